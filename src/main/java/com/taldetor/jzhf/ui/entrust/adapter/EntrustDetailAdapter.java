/*
 * Drives the list on the entrust detail screen, showing one of two row kinds that are fixed when
 * the adapter is built: the caseType values "1" and "2" select owner-house rows, and any other
 * value selects agent-house rows. Each bind fills a view holder from the house bean. It then
 * reveals ViewStub sections according to the shared agentInfo status fields and the house's own
 * status codes. Two inner helper classes inflate those stubs and wire their buttons. Button
 * actions call PublishdoneRepository; on success they patch local state, call notifyDataSetChanged
 * and ask the hosting EntrustDetailFragment to reload. Call setAgentInfo before the first row is
 * bound, because both bind paths read agentInfo.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CompHouseNumModel;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.entrust.EntrustDetailFragment;
import com.taldetor.jzhf.ui.entrust.EntrustPayActivity;
import com.taldetor.jzhf.ui.entrust.viewholder.HouseDetailViewHolder;
import com.taldetor.jzhf.ui.entrust.viewholder.HouseListViewHolder;
import com.taldetor.jzhf.ui.entrust.widget.AgentEvaluateDialog;
import com.taldetor.jzhf.ui.entrust.widget.AppealEditDialog;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.DateTimeHelper;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds exactly one of the two house lists, chosen in the constructor, and renders it with the
 * matching row layout. Per-row actions such as viewing, evaluating, paying, appealing and deleting
 * are handled through the enclosing Activity and Fragment.
 */
public class EntrustDetailAdapter extends BaseAdapter {
    /**
     * Screen width in pixels, read once in the constructor. Agent rows use it as the width of
     * their content area and as the right-hand edge of the delete tap zone.
     */
    private int widthPixels;
    /**
     * The HorizontalScrollView that last received ACTION_UP, shared by every agent row. A touch on
     * a different row scrolls this one back to 0, so only one row is left open at a time.
     */
    private View cacheView;
    private static final int AGENT_HOUSE = 0;//经纪人给的房源
    private static final int OWNER_HOUSE = 1;// 房东给的房源
    /**
     * Set once by getListType to OWNER_HOUSE or AGENT_HOUSE. getCount, getItem and getView all
     * branch on it.
     */
    private int listType;
    private Activity mContext;
    private final LayoutInflater inflater;
    /**
     * Created only in owner mode and filled by setOwnerHouse. In agent mode this list stays null,
     * which getCount allows for.
     */
    private List<EntrustDetailListBean.ListBean> ownerHouseList;
    /**
     * Created only in agent mode and filled by setAgentHouse. deleteHouse also removes entries
     * from it after a successful server call.
     */
    private List<EntrustDetailListBean.Detabean> agentHouseList;
    /**
     * Entrust-level record shared by every row. Its push, reward and require statuses choose which
     * stubs appear. Action methods read its ids, and the pay and evaluation buttons write a
     * recomInfoId into it before starting another screen.
     */
    private EntrustDetailListBean.EntrustUsersBean agentInfo;
    private Fragment mFragment;
    /**
     * Built lazily by the first appeal click and reused by later clicks, so its submit listener is
     * attached only once.
     */
    private AppealEditDialog appealEditDialog;
    /**
     * When true, every action button in the stubs shows a toast and returns without acting. The
     * listeners read this field at click time, so a new value takes effect even on rows that were
     * already bound.
     */
    private boolean isBlack;
    /**
     * Same guard as isBlack, with a different toast, checked second in each click handler. It is
     * also passed on when an agent-house detail screen is opened.
     */
    private boolean isReport;

    /**
     * The fragment must already be attached, because its Activity supplies the inflater, the
     * window manager and the context cast in later calls. getListType runs last because it reads
     * caseType, which is assigned above it.
     */
    public EntrustDetailAdapter(Fragment fragment, String caseType, boolean
            isBlack, boolean isReport,
                                CompHouseNumModel compHouseNumModel) {
        mContext = fragment.getActivity();
        this.mFragment = fragment;
        this.caseType = caseType;
        inflater = LayoutInflater.from(mContext);
        WindowManager wm = mContext.getWindowManager();
        // Uses the default display's width in pixels at construction time. The value is not read
        // again later, for example after a rotation.
        widthPixels = wm.getDefaultDisplay().getWidth();
        this.isBlack = isBlack;
        this.isReport = isReport;
        this.compHouseNumModel = compHouseNumModel;
        getListType();
    }

    /**
     * Stores the flag and redraws the rows. The click handlers test isBlack when they fire, so the
     * new value governs the next click.
     */
    public void setBlack(boolean black) {
        isBlack = black;
        notifyDataSetChanged();
    }

    /**
     * Only stores the reference and does not redraw. A later setAgentHouse, setOwnerHouse or
     * notifyDataSetChanged call is what shows the new statuses.
     */
    public void setAgentInfo(EntrustDetailListBean.EntrustUsersBean agentInfo) {
        this.agentInfo = agentInfo;
    }

    /**
     * Appends the batch only when the list does not already contain every element, comparing by
     * the bean's equals. An empty batch is always contained, so it changes nothing and triggers no
     * redraw.
     */
    public void setAgentHouse(List<EntrustDetailListBean.Detabean> genjinList) {
        if (!agentHouseList.containsAll(genjinList)) {
            agentHouseList.addAll(genjinList);
            notifyDataSetChanged();
        }

    }

    /**
     * Null input is ignored. Otherwise the rule matches setAgentHouse: the batch is appended and
     * the list redrawn unless every element is already present.
     */
    public void setOwnerHouse(List<EntrustDetailListBean.ListBean> extraDataList) {
        if (extraDataList == null)
            return;
        if (!ownerHouseList.containsAll(extraDataList)) {
            ownerHouseList.addAll(extraDataList);
            notifyDataSetChanged();
        }

    }

    /**
     * Compared with "1" and "2" in getListType to pick the row kind. In owner rows the value "2"
     * also selects the server-supplied price unit text.
     */
    private String caseType;
    /**
     * Not read for drawing. It is only handed to AgentEvaluateDialog when a house evaluation is
     * opened.
     */
    private CompHouseNumModel compHouseNumModel;

    // find out what data source.
    public void getListType() {
        // caseType must be non-null here, since equals is called on it. Only the list for the
        // chosen mode is allocated.
        if (caseType.equals("1") || caseType.equals("2")) {
            listType = OWNER_HOUSE;
            ownerHouseList = new ArrayList<>();
        } else {
            listType = AGENT_HOUSE;
            agentHouseList = new ArrayList<>();
        }

    }

    @Override
    public int getCount() {
        // Counts only the list for the current mode. A null list reports 0 rows.
        if (listType == OWNER_HOUSE)
            return ownerHouseList != null ? ownerHouseList.size() : 0;
        else if (listType == AGENT_HOUSE)
            return agentHouseList != null ? agentHouseList.size() : 0;
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        // position must lie within the current list's bounds, or List.get throws.
        if (listType == OWNER_HOUSE)
            return ownerHouseList.get(position);
        else if (listType == AGENT_HOUSE)
            return agentHouseList.get(position);
        else return null;

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycling is consistent because listType never changes for an adapter. Every convertView
        // therefore carries the same holder type in its tag as the one cast here.
        if (listType == OWNER_HOUSE) {
            HouseListViewHolder houseListViewHolder;
            if (convertView != null) {
                houseListViewHolder = (HouseListViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_entrust_detail_me, parent, false);
                houseListViewHolder = new HouseListViewHolder(convertView);
                convertView.setTag(houseListViewHolder);
            }
            // The row view itself is passed so that a tap anywhere on it can open the house
            // detail.
            setOwnerHouseInfo(houseListViewHolder, ownerHouseList.get(position), convertView);
        } else {
            HouseDetailViewHolder houseDetailViewHolder;
            if (convertView != null) {
                houseDetailViewHolder = (HouseDetailViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_entrust_detail, parent, false);
                houseDetailViewHolder = new HouseDetailViewHolder(convertView);
                convertView.setTag(houseDetailViewHolder);
            }
            // Agent rows get their click handling from a touch listener on the row's scroll view,
            // set inside setAgentHouseInfo.
            setAgentHouseInfo(houseDetailViewHolder, agentHouseList.get(position));
        }


        return convertView;
    }

    /**
     * Binds one owner-house row. It fills the image, time, title, usage, layout, area, price and
     * floor fields, and then picks status stubs from the shared agentInfo rather than from the
     * house. Text fields are written only when their source value is non-empty.
     */
    public void setOwnerHouseInfo(final HouseListViewHolder holder, final
    EntrustDetailListBean.ListBean
            ownerHouseInfo, final View view) {
        // Loads the thumbnail through the CustomImageSizeModelFutureStudio wrapper into the
        // holder's icon. The same drawable is used while loading and on failure, and
        // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
        Glide
                .with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(ownerHouseInfo.getThumbUrl()))
                .error(R.drawable.house_list_empty)
                .placeholder(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivIcon);

        if (!TextUtils.isEmpty(ownerHouseInfo.getInfoCreateTime()))
            holder.tvTime.setText(ownerHouseInfo.getInfoCreateTime());

        // The title currently holds only the building name. When that name is empty the title view
        // is left as it was.
        StringBuilder houseTitle = new StringBuilder();
        if (!TextUtils.isEmpty(ownerHouseInfo.getBuildName()))
            houseTitle.append(ownerHouseInfo.getBuildName());
        if (!TextUtils.isEmpty(houseTitle.toString()))
            holder.house_item_title.setText(houseTitle.toString());
        if (!TextUtils.isEmpty(ownerHouseInfo.getHouseUseageCn())) {
            holder.mTvHouseUse.setText(ownerHouseInfo.getHouseUseageCn());
        }
        // Usage "3" hides the room-layout view. Otherwise the parts present are joined, so room 2,
        // hall 1 and wei 1 give "2室-1厅-1卫", and an empty room with hall 1 gives "-1厅".
        if ("3".equals(ownerHouseInfo.getHouseUseage())) {
            holder.mTvHouseType.setVisibility(View.GONE);
        } else {
            holder.mTvHouseType.setVisibility(View.VISIBLE);
            StringBuilder houseTypeHx = new StringBuilder();
            if (!TextUtils.isEmpty(ownerHouseInfo.getHouseRoom()))
                houseTypeHx.append(ownerHouseInfo.getHouseRoom() + "室");
            if (!TextUtils.isEmpty(ownerHouseInfo.getHouseHall()))
                houseTypeHx.append("-" + ownerHouseInfo.getHouseHall() + "厅");
            if (!TextUtils.isEmpty(ownerHouseInfo.getHouseWei()))
                houseTypeHx.append("-" + ownerHouseInfo.getHouseWei() + "卫");
            if (!TextUtils.isEmpty(houseTypeHx.toString())) {
                holder.mTvHouseType.setText(houseTypeHx.toString());
            }
        }
        // The area is reformatted with the pattern "##0.#" before display, and its paint is set to
        // fake bold.
        if (!TextUtils.isEmpty(ownerHouseInfo.getHouseArea())) {
            holder.house_item_area.setText(NumberHelper.formatNumber(ownerHouseInfo.getHouseArea(), "##0.#"));
            holder.house_item_area.getPaint().setFakeBoldText(true);
        }
        if (!TextUtils.isEmpty(String.valueOf(ownerHouseInfo.getHouseTotalPrice()))) {
            String priceText = NumberHelper.formatNumber(String.valueOf(ownerHouseInfo.getHouseTotalPrice()), "##0.#");
            holder.house_item_price.setText(priceText);
        }
        // The unit comes from the house's own caseType when it is "1", and from the adapter's
        // caseType when that is "2". In any other case the unit view is not written.
        if ("1".equals(ownerHouseInfo.getCaseType())) {
            holder.house_item_price_unit.setText("万");
        } else if ("2".equals(caseType)) {
            if (!TextUtils.isEmpty(ownerHouseInfo.getPriceUnitCn()))
                holder.house_item_price_unit.setText(ownerHouseInfo.getPriceUnitCn());
        }

        // Produces "floor/floors", for example 5 and 18 give "5/18". With only the total the
        // result is "/18", and with neither it is an empty string, which is always written.
        StringBuilder floorText = new StringBuilder();
        if (!TextUtils.isEmpty(ownerHouseInfo.getHouseFloor()))
            floorText.append(ownerHouseInfo.getHouseFloor());
        if (!TextUtils.isEmpty(ownerHouseInfo.getHouseFloors()))
            floorText.append("/" + ownerHouseInfo.getHouseFloors());
        holder.TvFloors.setText(floorText.toString());

        // Push status "0" hides the viewing and service-evaluation stubs. All other stub decisions
        // sit in the else branch.
        if ("0".equals(agentInfo.getPushStatus())) {
            holder.stubHouseLook.setVisibility(View.GONE);
            holder.stubServiceEvaluation.setVisibility(View.GONE);
        } else {
            // The helper holds no state of its own; a fresh one per bind only groups the
            // stub-inflating methods.
            final ownerDynamicLoadAdapter adapter = new ownerDynamicLoadAdapter();
            // Reward status "2" or "3" shows only the bounty stub, and the push- and require-based
            // stubs below are skipped for this bind.
            if ("2".equals(agentInfo.getRewardStatus()) //投诉中
                    || "3".equals(agentInfo.getRewardStatus())) {//投诉处理完毕
                adapter.setBountyEntrust(holder.stubBountyEntrust, agentInfo.getRewardStatus(), agentInfo.getIsAppeal());
            } else {
                // Only push status "4" offers the agree and refuse viewing buttons directly. For
                // statuses 5, 7 and 9, showProgressHint may reveal the same stub when time data is
                // missing.
                if ("4".equals(agentInfo.getPushStatus())) {
                    adapter.whetherLookHouse(holder.stubHouseLook, ownerHouseInfo, agentInfo);
                } else {
                    holder.stubHouseLook.setVisibility(View.GONE);
                }
                // These six push statuses get a progress line. Its wording, and the status bar
                // step on the Activity, are worked out in showProgressHint.
                if ("2".equals(agentInfo.getPushStatus())
                        || "3".equals(agentInfo.getPushStatus())
                        || "5".equals(agentInfo.getPushStatus())
                        || "6".equals(agentInfo.getPushStatus())
                        || "7".equals(agentInfo.getPushStatus())
                        || "9".equals(agentInfo.getPushStatus())) {
                    adapter.showProgressHint(holder.stubProgressHint, agentInfo.getPushStatus(), holder.stubHouseLook, ownerHouseInfo, agentInfo, adapter);
                } else {
                    holder.stubProgressHint.setVisibility(View.GONE);
                }
                // The evaluation button appears only when require status is "2" and isEvaluate is
                // "0".
                if ("2".equals(agentInfo.getRequireStatus()) && "0".equals(agentInfo.getIsEvaluate())) {
                    adapter.serviceEvaluation(holder.stubServiceEvaluation, ownerHouseInfo);
                } else {
                    holder.stubServiceEvaluation.setVisibility(View.GONE);
                }
            }
        }

        // A new listener is attached on every bind, so a recycled row always opens the house it
        // currently shows. The house's caseType, vipCaseId and cityId are passed with the fixed
        // value "4".
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseDetailsActivity.entrustSaleLeaseHezuJumpToHouseDetail(mContext,
                        ownerHouseInfo.getCaseType(), ownerHouseInfo.getVipCaseId(),
                        "4", ownerHouseInfo.getCityId());
            }
        });

    }

    /**
     * Width of the delete area in the most recently bound agent row, taken from its layout params.
     * The swipe listener reads it when touched, not when bound.
     */
    private int del_width;
    /**
     * True while the row in cacheView has been scrolled to show its delete area. It is shared by
     * all rows and reset when ACTION_UP lands on a row other than cacheView.
     */
    private boolean isShowDel;

    /**
     * Binds one agent-house row. It fills the picture, badges, info line, prices and tags, then
     * uses pushStatus and the house's recommend and see statuses to choose the stamp and operation
     * stubs. Last, it sizes the row for swiping and attaches the touch behaviour.
     */
    public void setAgentHouseInfo(final HouseDetailViewHolder holder, final EntrustDetailListBean.Detabean agentHouseInfo) {

        Glide
                .with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(agentHouseInfo.getThumbUrl()))
                .error(R.drawable.house_list_empty)
                .placeholder(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.houseItemImage);
        // Empty building name is the gate, but the text written is the house subject.
        if (!TextUtils.isEmpty(agentHouseInfo.getBuildName()))
            holder.houseItemTitle.setText(agentHouseInfo.getHouseSubject());
        // The video and VR badges are set to visible or gone on every bind, so a recycled row
        // never keeps the previous house's badges.
        if (agentHouseInfo.isHasVideo())
            holder.houseItemVideo.setVisibility(View.VISIBLE);
        else
            holder.houseItemVideo.setVisibility(View.GONE);
        if ("1".equals(agentHouseInfo.getHasPanorama()))
            holder.houseItemVr.setVisibility(View.VISIBLE);
        else
            holder.houseItemVr.setVisibility(View.GONE);

        // Builds one line from the parts present. Room 3, hall 2, area 120, direction 南 and
        // building X give "3室2厅 120㎡  南  X"; usage "3" drops the room and hall parts.
        StringBuilder houseTypeHx = new StringBuilder();
        if (!"3".equals(agentHouseInfo.getHouseUseage())) {
            if (!TextUtils.isEmpty(agentHouseInfo.getHouseRoom()))
                houseTypeHx.append(agentHouseInfo.getHouseRoom() + "室");
            if (!TextUtils.isEmpty(agentHouseInfo.getHouseHall()))
                houseTypeHx.append(agentHouseInfo.getHouseHall() + "厅 ");
        }
        if (!TextUtils.isEmpty(agentHouseInfo.getHouseArea()))
            houseTypeHx.append(agentHouseInfo.getHouseArea() + "㎡  ");
        if (!TextUtils.isEmpty(agentHouseInfo.getHouseDirectCn()))
            houseTypeHx.append(agentHouseInfo.getHouseDirectCn() + "  ");
        if (!TextUtils.isEmpty(agentHouseInfo.getBuildName()))
            houseTypeHx.append(agentHouseInfo.getBuildName());
        holder.houseItemInfo1.setText(houseTypeHx.toString());

        if (!TextUtils.isEmpty(String.valueOf(agentHouseInfo.getHouseTotalPrice()))) {
            String priceText = NumberHelper.formatNumber(String.valueOf(agentHouseInfo.getHouseTotalPrice()), "##0.#");
            holder.houseItemPrice.setText(priceText);
        }

        // A missing unit price clears the text. Otherwise "元/㎡" is appended to the number
        // formatted with "##0.#".
        if (!TextUtils.isEmpty(agentHouseInfo.getHouseUnitPrice())) {
            String unitPriceText = NumberHelper.formatNumber(String.valueOf(agentHouseInfo.getHouseUnitPrice()), "##0.#");
            holder.houseItemUnitPrice.setText(unitPriceText + "元/㎡");
        } else {
            holder.houseItemUnitPrice.setText(null);
        }

        holder.houseItemPriceUnit.setText(agentHouseInfo.getPriceUnitCn());

        // For caseType "hezu" the three tag views are not touched on this bind.
        if (!"hezu".equals(agentHouseInfo.getCaseType())) {
            TextView tabTextView[] = {holder.houseItemTag2, holder.houseItemTag3, holder.houseItemTag4};
            String tabString = agentHouseInfo.getTagIds();
            if (!TextUtils.isEmpty(tabString)) {
                // split takes a regex, so the bar must be escaped. Only the first three tags fill
                // the three tag views. Example: "a|b|c|d" shows a, b and c, and an empty segment
                // leaves its view hidden.
                String[] tags = tabString.split("\\|");
                // All three tags are hidden first, so a recycled row does not keep tags from an
                // earlier house.
                for (int i = 0; i < tabTextView.length; i++) {
                    tabTextView[i].setVisibility(View.GONE);
                }
                // Shows at most three tags: a two-element split fills two views, and a
                // five-element split fills only the first three.
                for (int i = 0; i < (tags.length >= 3 ? 3 : tags.length); i++) {
                    if (!TextUtils.isEmpty(tags[i])) {
                        tabTextView[i].setText(tags[i]);
                        tabTextView[i].setVisibility(View.VISIBLE);
                    }
                }
            } else {
                for (int i = 0; i < tabTextView.length; i++) {
                    tabTextView[i].setVisibility(View.GONE);
                }
            }

        }
        if ("1".equals(agentHouseInfo.getTrueFlag())) {
            holder.imgTrueFlag.setVisibility(View.VISIBLE);
        } else {
            holder.imgTrueFlag.setVisibility(View.GONE);
        }
        // Checks run in order. Push status "0" hides every stub whatever the house status is.
        // Recommend statuses 1 to 7 each show their stamp image and hide the stubs. Only "0" shows
        // operation stubs chosen by seeStatus, and any other value leaves the stamp and stubs as
        // the recycled view had them.
        if ("0".equals(agentInfo.getPushStatus())) {
            hideOperationLayout(holder);
        } else if ("1".equals(agentHouseInfo.getRecomHouseStatus())) {//拒绝房源 状态
            holder.ivShelves.setVisibility(View.VISIBLE);
            holder.ivShelves.setImageResource(R.drawable.refuse_house);
            hideOperationLayout(holder);
        } else if ("2".equals(agentHouseInfo.getRecomHouseStatus())) {//虚假房源 状态
            holder.ivShelves.setVisibility(View.VISIBLE);
            holder.ivShelves.setImageResource(R.drawable.fake_house);
            hideOperationLayout(holder);
        } else if ("3".equals(agentHouseInfo.getRecomHouseStatus())) {//不合格房源
            holder.ivShelves.setVisibility(View.VISIBLE);
            holder.ivShelves.setImageResource(R.drawable.inappropriate_house);
            hideOperationLayout(holder);
        } else if ("4".equals(agentHouseInfo.getRecomHouseStatus())) {//已下架
            holder.ivShelves.setVisibility(View.VISIBLE);
            holder.ivShelves.setImageResource(R.drawable.down_house);
            hideOperationLayout(holder);
        } else if ("5".equals(agentHouseInfo.getRecomHouseStatus())) {//报备
            holder.ivShelves.setVisibility(View.VISIBLE);
            holder.ivShelves.setImageResource(R.drawable.icon_status_report);
            hideOperationLayout(holder);
        } else if ("6".equals(agentHouseInfo.getRecomHouseStatus())) {//已售出
            holder.ivShelves.setVisibility(View.VISIBLE);
            holder.ivShelves.setImageResource(R.drawable.icon_status_sold_out);
            hideOperationLayout(holder);
        }else if ("7".equals(agentHouseInfo.getRecomHouseStatus())) {//虚假房源
            holder.ivShelves.setVisibility(View.VISIBLE);
            holder.ivShelves.setImageResource(R.drawable.icon_status_false_housing);
            hideOperationLayout(holder);
        } else if ("0".equals(agentHouseInfo.getRecomHouseStatus())) {//房源已上架
            holder.ivShelves.setVisibility(View.GONE);
            // seeStatus picks the stubs. The value "3" has two outcomes split by brokerMoney, and
            // every stub that is not chosen is set to gone.
            final agentDynamicLoadAdapter adapter = new agentDynamicLoadAdapter();
            if ("0".equals(agentHouseInfo.getSeeStatus())) { //待看房
                adapter.whetherLookHouse(holder.stubHouseLook, agentHouseInfo);
            } else {
                holder.stubHouseLook.setVisibility(View.GONE);
            }
            if ("1".equals(agentHouseInfo.getSeeStatus())) { //待经纪人跟进
                adapter.awaitLookHouse(holder.stubStatusInfo);
            } else {
                holder.stubStatusInfo.setVisibility(View.GONE);
            }
            // Also moves the Activity's status bar to step 3, but only when the context is an
            // EntrustDetailActivity.
            if ("2".equals(agentHouseInfo.getSeeStatus())) { //待房客评价
                adapter.houseEvaluation(holder.stubHouseEvaluation, agentHouseInfo);
                if(mContext instanceof EntrustDetailActivity) {
                    ((EntrustDetailActivity) mContext).setStatusbarEndNode(3);
                }
            } else {
                holder.stubHouseEvaluation.setVisibility(View.GONE);
            }
            // An exact brokerMoney of -1 offers setting the brokerage, and any value above -1
            // offers payment. For example, 500.0 shows the pay stub, and a value below -1 shows
            // neither.
            if ("3".equals(agentHouseInfo.getSeeStatus()) && -1.000000 == agentHouseInfo.getBrokerMoney()) {//待设置佣金
                adapter.setBrokerage(holder.stubSetPrice);
            } else {
                holder.stubSetPrice.setVisibility(View.GONE);
            }
            if ("3".equals(agentHouseInfo.getSeeStatus()) && -1.000000 < agentHouseInfo.getBrokerMoney()) {//待缴纳佣金
                adapter.commissionPayments(holder.stubPay, agentHouseInfo);
            } else {
                holder.stubPay.setVisibility(View.GONE);
            }
            if ("4".equals(agentHouseInfo.getSeeStatus()) && !agentHouseInfo.getIsEvaluate()) { //待评价经纪人
                adapter.serviceEvaluation(holder.stubServiceEvaluation, agentHouseInfo);
            } else {
                holder.stubServiceEvaluation.setVisibility(View.GONE);
            }
        }
        // Read on each bind. This shared field therefore holds the width from the last row drawn.
        del_width = holder.itemDelete.getLayoutParams().width;
        // The content area is made exactly one screen wide, so the delete area sits off-screen to
        // its right and appears only when the row scrolls.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPixels, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.itemContent.setLayoutParams(params);
        final HorizontalScrollView horizontalScrollView = holder.itemScrollView;
        // Rows with a recommend status other than "0" get swipe-to-delete on tap. Rows with "0"
        // instead open the house detail on a tap without horizontal movement.
        if (!"0".equals(agentHouseInfo.getRecomHouseStatus())) {
            horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Touching a different row while another one is open scrolls the open
                            // row back and returns false, so the scroll view still handles this
                            // event itself.
                            if (null != cacheView && cacheView != v) {
                                ((HorizontalScrollView) cacheView).smoothScrollTo(0, 0);
                                return false;
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:

                            break;
                        // Each ACTION_UP toggles the row. With widthPixels 1080 and del_width 200,
                        // the first up scrolls it open. A second up on the same row at x greater
                        // than 880 deletes the house, and either way the row scrolls closed.
                        case MotionEvent.ACTION_UP:
                            int upX = (int) event.getX();

                            // Lifting on a row other than the last one resets the shared open
                            // flag, so the first ACTION_UP on a new row always opens it.
                            if (cacheView != v) {
                                isShowDel = false;
                            }
                            cacheView = v;
                            if (isShowDel) {
                                if (upX > widthPixels - del_width) {
                                    deleteHouse(agentHouseInfo);
                                }
                                horizontalScrollView.smoothScrollTo(0, 0);
                                isShowDel = false;
                            } else {
                                // The target is twice the delete width. HorizontalScrollView
                                // limits smooth scrolls to its scroll range, so the row stops at
                                // its right end.
                                horizontalScrollView.smoothScrollTo(del_width * 2, 0);
                                isShowDel = true;
                            }
                            // Consumes the up event, so the scroll view does not apply its own
                            // fling or settle after the programmatic scroll.
                            return true;
                        default:
                            return false;
                    }
                    return true;
                }
            });
        } else {
            horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                // mUpX keeps the x of ACTION_DOWN, and mUpY keeps the x of ACTION_UP. The detail
                // screen opens only when the two are equal.
                private int mUpX;
                private int mUpY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Recorded before any other row is closed, so the tap test compares
                            // against where this touch began.
                            mUpX = (int) event.getX();
                            // Another row that is still open is scrolled shut. Unlike the swipe
                            // listener, this one does not return early here.
                            if (null != cacheView && cacheView != v) {
                                ((HorizontalScrollView) cacheView).smoothScrollTo(0, 0);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:

                            break;
                        case MotionEvent.ACTION_UP:
                            mUpY = (int) event.getX();
                            // Only a touch that lifts at exactly its starting x counts as a tap.
                            // Down at 300 and up at 300 opens the detail; up at 305 does nothing.
                            if (mUpX == mUpY) {
                                // Maps the house caseType to the value the detail screen receives:
                                // "2" and "4" become "2", "1" and "3" become "1", and any other
                                // value stays "".
                                String caseType = "";
                                if ("2".equals(
                                        agentHouseInfo.getCaseType())
                                        || "4".equals(
                                        agentHouseInfo.getCaseType())
                                        ) {
                                    caseType = "2";
                                } else if ("1".equals(
                                        agentHouseInfo.getCaseType())
                                        ||
                                        "3".equals(agentHouseInfo.getCaseType())
                                        ) {
                                    caseType = "1";
                                }
                                // The bean and the shared agentInfo are passed as well, together
                                // with false and the current isReport flag.
                                HouseDetailsActivity
                                        .entrustNeedBuyOrNeedRentJumpToHouseDetail(mContext,
                                                caseType, agentHouseInfo.getHouseId(),
                                                agentHouseInfo.getReSource(),
                                                agentHouseInfo, agentInfo, false, isReport);
                            }
                            // Every action returns true. That includes the default case through
                            // the return after the switch, so the scroll view never receives
                            // touches and these rows cannot be swiped.
                            return true;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Sends the house's recomInfoId and isVip to the delete call. Only onNext changes state: it
     * shows the server's message, removes the bean by equals and redraws, without a fragment
     * reload.
     */
    private void deleteHouse(final EntrustDetailListBean.Detabean houseBean) {
        PublishdoneRepository.getInstance(
                                )
                .detaleBrokerRecomHouse(houseBean.getRecomInfoId(),houseBean.getIsVip())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    // The completion and error overrides only delegate to DefaultSubscriber and
                    // leave the list unchanged.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> data) {
                        super.onNext(data);
                        PromptUtil.showToast(data.getInfo());
                        agentHouseList.remove(houseBean);
                        EntrustDetailAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Hides every operation stub, service evaluation included.
     */
    private void hideOperationLayout(HouseDetailViewHolder holder) {
        holder.stubHouseLook.setVisibility(View.GONE); //看房安排
        holder.stubStatusInfo.setVisibility(View.GONE);  //房源已上架状态信息
        holder.stubHouseEvaluation.setVisibility(View.GONE); //房源评价
        holder.stubSetPrice.setVisibility(View.GONE); //设置佣金
        holder.stubPay.setVisibility(View.GONE);  //支付佣金
        holder.stubServiceEvaluation.setVisibility(View.GONE);
    }

    /**
     * 显示申诉Window
     */
    private void showAppealPopupWindow() {
        // The first call builds the dialog, shows it and attaches the submit handler. Later calls
        // show the same instance again. An empty or blank reason shows a toast and leaves the
        // dialog open.
        if (appealEditDialog == null) {
            appealEditDialog = new AppealEditDialog(mContext);
            appealEditDialog.show();
            appealEditDialog.setNegativeButton("提交申诉", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String reason_ = appealEditDialog.getInputText().trim();
                    if (TextUtils.isEmpty(reason_)) {
                        PromptUtil.showToast("请填写申诉理由");
                        return;
                    }
                    appeal(reason_);
                }
            });
        } else {
            appealEditDialog.show();
        }
    }

    /**
     * 申诉
     *
     * @param reason:申诉原因
     */
    private void appeal(String reason) {
        ((BaseActivity) mContext).showProgressBar();
        // The context must be a BaseActivity, because it is cast to show and hide the progress
        // bar. The appeal is filed against agentInfo's complaintId. The bar is dismissed on
        // completion or on error, and on success the fragment reloads and the dialog closes.
        PublishdoneRepository.getInstance(
                )
                .appeal(agentInfo.getComplaintId(), reason)
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ((BaseActivity) mContext).dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((BaseActivity) mContext).dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> data) {
                        super.onNext(data);
                        PromptUtil.showToast(data.getInfo());
                        refreshAllData();
                        appealEditDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the push log id, the logged-in user's id, isVip and brokerArchiveId. On success,
     * pushStatus is set to "5" locally, so the redraw takes the progress-hint path before the
     * reload arrives.
     */
    private void agreeToHouseProspect() {
        PublishdoneRepository.getInstance(
                )
                .agreeLookHouse(agentInfo.getPushLogId(),
                        PersonalRepository.getInstance().getUserInfos().getUserId(),
                        agentInfo.getIsVip(),
                        agentInfo.getBrokerArchiveId())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> data) {
                        super.onNext(data);
                        // The step is changed only when the Activity really is an
                        // EntrustDetailActivity.
                        if(mContext instanceof EntrustDetailActivity) {
                            ((EntrustDetailActivity) mContext).setStatusbarEndNode(2);
                        }
                        agentInfo.setPushStatus("5");
                        notifyDataSetChanged();
                        refreshAllData();
                    }
                });
    }

    /**
     * isCancel chooses the confirmation wording: a string resource when true, a literal refusal
     * prompt when false. On confirmation the refusal is sent, and success finishes the whole
     * Activity instead of refreshing the list.
     */
    private void notAgreeToHouseProspect(boolean isCancel) {
        final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(mContext);
        centerTipsDialog.show();
        if (isCancel) {
            centerTipsDialog.setContents(mContext.getString(R.string.cancel_angent_look_house_info));
        } else {
            centerTipsDialog.setContents("确定拒绝看房吗？");
        }
        centerTipsDialog.setNegative("取消");
        centerTipsDialog.setPositive("确定");
        centerTipsDialog.setContentCenter();
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                PublishdoneRepository.getInstance(
                        )
                        .refuseLookHouse(agentInfo.getPushLogId(), PersonalRepository.getInstance().
                                        getUserInfos().
                                        getUserId(),
                                agentInfo.getBrokerArchiveId(), agentInfo.getIsVip())
                        .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                            @Override
                            public void onNext(ResultDataWithInfoModel<Object> data) {
                                super.onNext(data);
                                mContext.finish();
                            }
                        });
            }
        });


    }

    /**
     * Sends the city id of the current location together with the house's own cityId, vipCaseId,
     * caseType, hezu and VIP flags, the user id and both reason strings. Success finishes the
     * Activity.
     */
    private void cancelEntrust(String otherReason, String consultReason, final EntrustDetailListBean.ListBean ownerHouseInfo) {
        PublishdoneRepository.getInstance(
                )
                .cancelEntrust(CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        ownerHouseInfo.getVipCaseId(),
                        ownerHouseInfo.getCaseType(),
                        PersonalRepository.getInstance().getUserInfos().getUserId(),
                        otherReason,
                        consultReason,
                        ownerHouseInfo.getIsHezu(),
                        ownerHouseInfo.getIsVip(),
                        ownerHouseInfo.getCityId())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> data) {
                        super.onNext(data);
                        mContext.finish();
                    }
                });
    }

    /**
     * Sends the house's recomInfoId, the user id and isVip. On success seeStatus is set to "1", so
     * the row immediately switches from the viewing buttons to the waiting stub, and a full reload
     * follows.
     */
    private void agreeToSeeHouse(final EntrustDetailListBean.Detabean houseBean) {
        PublishdoneRepository.getInstance(
                )
                .agreeLookHouseOfCustomer(houseBean.getRecomInfoId(), PersonalRepository.getInstance().getUserInfos().getUserId(),
                        houseBean.getIsVip())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> data) {
                        super.onNext(data);
                        PromptUtil.showToast(data.getInfo());
                        houseBean.setSeeStatus("1");// 设置为经纪人跟进状态
                        notifyDataSetChanged();
                        refreshAllData();
                    }
                });
    }

    /**
     * The dialog closes before the request goes out. On success, recommend status "1" is set
     * locally, so the redraw shows the refused stamp and hides every operation stub.
     */
    private void notAgreeToSeeHouse(final EntrustDetailListBean.Detabean houseBean) {
        final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(mContext);
        centerTipsDialog.show();
        centerTipsDialog.setContents("确定不看该房吗？");
        centerTipsDialog.setNegative("取消");
        centerTipsDialog.setPositive("确定");
        centerTipsDialog.setContentCenter();
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                centerTipsDialog.dismiss();
                PublishdoneRepository.getInstance(
                        )
                        .noLookHouseOfCustomer(houseBean.getRecomInfoId(), houseBean.getIsVip())
                        .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                            @Override
                            public void onNext(ResultDataWithInfoModel<Object> data) {
                                super.onNext(data);
                                PromptUtil.showToast(data.getInfo());
                                houseBean.setRecomHouseStatus("1");
                                notifyDataSetChanged();
                                refreshAllData();
                            }
                        });
            }
        });
    }

    /**
     * Has an effect only when the hosting fragment is an EntrustDetailFragment; any other fragment
     * makes this a no-op.
     */
    private void refreshAllData() {
        if (mFragment instanceof EntrustDetailFragment) {
            ((EntrustDetailFragment) mFragment).getEntrustDetailData();
        }
    }

    //房源经纪人接口动态加载adapter
    class agentDynamicLoadAdapter {

        /**
         * Every method in this helper follows one pattern. ViewStub.inflate succeeds only once,
         * and later calls throw. The catch then makes the stub visible, which a ViewStub passes on
         * to its inflated view, and takes that view back from the stub's tag. Listeners are
         * attached again on each bind so they point at the row's current bean.
         */
        void whetherLookHouse(ViewStub stubHouseLook, final EntrustDetailListBean.Detabean houseBean) {
            View viewHouseLook = null;
            try {
                viewHouseLook = stubHouseLook.inflate();
                stubHouseLook.setTag(viewHouseLook);
            } catch (Exception e) {
                stubHouseLook.setVisibility(View.VISIBLE);
                viewHouseLook = (View) stubHouseLook.getTag();
            } finally {
                if (viewHouseLook != null) {
                    Button btnLooKHouse = (Button) viewHouseLook.findViewById(R.id.btn_look_house);
                    Button btnNoLookHouse = (Button) viewHouseLook.findViewById(R.id.btn_no_look_house);
                    btnLooKHouse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                return;
                            }
                            agreeToSeeHouse(houseBean);
                        }
                    });
                    btnNoLookHouse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                return;
                            }
                            notAgreeToSeeHouse(houseBean);
                        }
                    });
                }
            }
        }

        /**
         * Only makes the waiting section visible. It has no buttons, so nothing is wired.
         */
        void awaitLookHouse(ViewStub stubStatusInfo) {
            View viewStatusInfo = null;
            try {
                viewStatusInfo = stubStatusInfo.inflate();
                stubStatusInfo.setTag(viewStatusInfo);
            } catch (Exception e) {
                stubStatusInfo.setVisibility(View.VISIBLE);
                viewStatusInfo = (View) stubStatusInfo.getTag();
            }
        }

        /**
         * The Intent is built only to read back its "intent_params_agent" extra for the dialog.
         * The fragment's Activity must be an EntrustDetailActivity, because it is cast twice here.
         */
        void houseEvaluation(ViewStub stubHouseEvaluation, final EntrustDetailListBean.Detabean houseBean) {
            View viewHouseEvaluation = null;
            try {
                viewHouseEvaluation = stubHouseEvaluation.inflate();
                stubHouseEvaluation.setTag(viewHouseEvaluation);
            } catch (Exception e) {
                stubHouseEvaluation.setVisibility(View.VISIBLE);
                viewHouseEvaluation = (View) stubHouseEvaluation.getTag();
            } finally {
                if (viewHouseEvaluation != null) {
                    Button btnHouseEvaluation = (Button) viewHouseEvaluation.findViewById(R.id.house_evaluation);
                    btnHouseEvaluation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                return;
                            }
                            if (mFragment != null) {
                                Intent info = EntrustDetailActivity.getCallHouseEvaluation(((EntrustDetailActivity) mFragment.getActivity()), houseBean);
                                EntrustListModel.ListBean.EntrustUsersBean param = (EntrustListModel.ListBean.EntrustUsersBean) info.getSerializableExtra("intent_params_agent");
                                AgentEvaluateDialog agentEvaluateDialog = new AgentEvaluateDialog(((EntrustDetailActivity) mFragment.getActivity()), param, houseBean,compHouseNumModel);
                                agentEvaluateDialog.setCommitListener(new AgentEvaluateDialog.onCommitListener() {
                                    @Override
                                    public void onEvaluateCommit(String recomInfoId, boolean trueFlag) {
                                        if (mFragment instanceof EntrustDetailFragment) {
                                            Intent intent = new Intent();
                                            intent.putExtra("houseId", recomInfoId);
                                            intent.putExtra("trueFlag", trueFlag);
                                            mFragment.onActivityResult(Integer.parseInt("2"), Activity.RESULT_OK, intent);
                                        }
                                    }
                                });
                                agentEvaluateDialog.show();
                            }


                        }
                    });
                }
            }


        }

        /**
         * Only shows the section; no listener is set here.
         */
        void setBrokerage(ViewStub stubSetPrice) {
            View viewSetPrice = null;
            try {
                viewSetPrice = stubSetPrice.inflate();
                stubSetPrice.setTag(viewSetPrice);
            } catch (Exception e) {
                stubSetPrice.setVisibility(View.VISIBLE);
                viewSetPrice = (View) stubSetPrice.getTag();
            }
        }


        /**
         * Before starting, the house's recomInfoId is written into the shared agentInfo.
         * Intent.setClass changes and returns the Activity's own Intent, so that object is
         * retargeted to the pay screen with all its extras plus the agent record.
         */
        void commissionPayments(ViewStub stubPay, final EntrustDetailListBean.Detabean houseBean) {
            View viewPay = null;
            try {
                viewPay = stubPay.inflate();
                stubPay.setTag(viewPay);
            } catch (Exception e) {
                stubPay.setVisibility(View.VISIBLE);
                viewPay = (View) stubPay.getTag();
            } finally {
                if (viewPay != null) {
                    Button btnPay = (Button) viewPay.findViewById(R.id.button_pay);
                    btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                return;
                            }
                            agentInfo.setRecomInfoId(houseBean.getRecomInfoId());
                            Intent intent = mContext.getIntent().setClass(mContext, EntrustPayActivity.class);
                            intent.putExtra("intent_params_agent", agentInfo);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }


        }

        /**
         * Copies the house's recomInfoId into the shared agentInfo first, so the evaluation screen
         * refers to this house, and passes true as its flag.
         */
        void serviceEvaluation(ViewStub stubServiceEvaluation, final EntrustDetailListBean.Detabean houseBean) {
            View viewServiceEvaluation = null;
            try {
                viewServiceEvaluation = stubServiceEvaluation.inflate();
                stubServiceEvaluation.setTag(viewServiceEvaluation);
            } catch (Exception e) {
                stubServiceEvaluation.setVisibility(View.VISIBLE);
                viewServiceEvaluation = (View) stubServiceEvaluation.getTag();
            } finally {
                if (viewServiceEvaluation != null) {
                    Button btnServiceEvaluate = (Button) viewServiceEvaluation.findViewById(R.id.btn_service_evaluate);
                    btnServiceEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                return;
                            }
                            agentInfo.setRecomInfoId(houseBean.getRecomInfoId());
                            mContext.startActivity(EntrustDetailActivity.getCallToServiceEvaluation
                                    (mContext, agentInfo, true));
                        }
                    });
                }
            }


        }
    }

    //房东接口动态加载adapter
    class ownerDynamicLoadAdapter {
        /**
         * The stub's layout matches the agent viewing section, so both button labels are rewritten
         * on every bind. The refuse handler checks isVip on the adapter's field. Otherwise reward
         * statuses 1, 2 and 4, read from the parameter, choose the cancel wording, and any other
         * value chooses plain refusal.
         */
        void whetherLookHouse(ViewStub stubHouseLook, final EntrustDetailListBean.ListBean ownerHouseInfo, final EntrustDetailListBean.EntrustUsersBean agentInfo) {
            View viewHouseLook = null;
            try {
                viewHouseLook = stubHouseLook.inflate();
                stubHouseLook.setTag(viewHouseLook);
            } catch (Exception e) {
                stubHouseLook.setVisibility(View.VISIBLE);
                viewHouseLook = (View) stubHouseLook.getTag();
            } finally {
                if (viewHouseLook != null) {
                    Button btnLooKHouse = (Button) viewHouseLook.findViewById(R.id.btn_look_house);
                    Button btnNoLookHouse = (Button) viewHouseLook.findViewById(R.id.btn_no_look_house);
                    btnLooKHouse.setText("同意看房");
                    btnNoLookHouse.setText("拒绝看房");
                    btnLooKHouse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                return;
                            }
                            agreeToHouseProspect();
                        }
                    });
                    btnNoLookHouse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                return;
                            }
                            if ("1".equals(EntrustDetailAdapter.this.agentInfo.getIsVip())) {
                                notAgreeToHouseProspect(false);
                            } else if ("1".equals(agentInfo.getRewardStatus())
                                    || "2".equals(agentInfo.getRewardStatus())
                                    || "4".equals(agentInfo.getRewardStatus())) {
                                notAgreeToHouseProspect(true);
                            } else {
                                notAgreeToHouseProspect(false);
                            }

                        }
                    });
                }
            }

        }

        /**
         * Push status "2" is read from the adapter's field, while 3, 5, 7 and 9 come from
         * pushStatus. Status 6 matches no branch and leaves the text as it was. For 5, 7 and 9 the
         * context must be an EntrustDetailActivity, since it is cast without a check.
         */
        public void showProgressHint(ViewStub progressStub, String pushStatus, ViewStub stubHouseLook, EntrustDetailListBean.ListBean ownerHouseInfo,
                              EntrustDetailListBean.EntrustUsersBean agentInfo, ownerDynamicLoadAdapter adapter) {
            View viewProgressHint = null;
            try {
                viewProgressHint = progressStub.inflate();
                progressStub.setTag(viewProgressHint);
            } catch (Exception e) {
                progressStub.setVisibility(View.VISIBLE);
                viewProgressHint = (View) progressStub.getTag();
            } finally {
                if (viewProgressHint != null) {
                    TextView tvProgressHint = (TextView) viewProgressHint.findViewById(R.id.tv_progress_hint);
                    if ("2".equals(EntrustDetailAdapter.this.agentInfo.getPushStatus())) {
                        tvProgressHint.setText("正在火速赶来为您服务，请耐心等待");
                    } else if ("3".equals(pushStatus)) {//沟通中
                        tvProgressHint.setText("沟通中");
                    } else if ("5".equals(pushStatus)
                            || "7".equals(pushStatus)
                            || "9".equals(pushStatus)) {

                        Date fangkanTime = null;
                        Date interestTime = null;
                        Date interviewTime = null;

                        // interestTime can be non-null only when the shift-house time string is
                        // non-empty, so the shift-time checks in the branches below follow from
                        // which dates parsed.
                        if (!TextUtils.isEmpty(agentInfo.getShiftHouseTime()))
                            interestTime = DateTimeHelper.parseToDate(agentInfo.getShiftHouseTime());
                        if (!TextUtils.isEmpty(ownerHouseInfo.getFangkanTime()))
                            fangkanTime = DateTimeHelper.parseToDate(ownerHouseInfo.getFangkanTime());
                        if (!TextUtils.isEmpty(ownerHouseInfo.getServiceTime()))
                            interviewTime = DateTimeHelper.parseToDate(ownerHouseInfo.getServiceTime());

                        // With one date or neither: only the shift time present moves the bar to
                        // step 1 and shows the viewing buttons. Only the survey time present gives
                        // step 3 or step 2 depending on the shift string, and neither present
                        // again gives step 1 with the buttons.
                        if (interestTime == null || fangkanTime == null) {
                            if (interestTime != null) {
                                ((EntrustDetailActivity) mContext).setStatusbarEndNode(1);
                                tvProgressHint.setText("");
                                adapter.whetherLookHouse(stubHouseLook, ownerHouseInfo, agentInfo);
                            } else if (fangkanTime != null) {
                                if (!TextUtils.isEmpty(agentInfo.getShiftHouseTime())) {
                                    tvProgressHint.setText("正在为您介绍客户，请耐心等待");
                                    ((EntrustDetailActivity) mContext).setStatusbarEndNode(3);
                                } else {
                                    tvProgressHint.setText("房勘申请通过，即将联系您现场勘察");
                                    ((EntrustDetailActivity) mContext).setStatusbarEndNode(2);
                                }
                            } else {
                                ((EntrustDetailActivity) mContext).setStatusbarEndNode(1);
                                tvProgressHint.setText("");
                                adapter.whetherLookHouse(stubHouseLook, ownerHouseInfo, agentInfo);
                            }

                        } else {
                            // When both dates exist, a shift time later than the survey time
                            // always gives the introducing message and step 3. The shift string is
                            // necessarily non-empty on this path.
                            if (interestTime.getTime() > fangkanTime.getTime()) {
                                if (!TextUtils.isEmpty(agentInfo.getShiftHouseTime())) {
                                    tvProgressHint.setText("正在为您介绍客户，请耐心等待");
                                    ((EntrustDetailActivity) mContext).setStatusbarEndNode(3);
                                } else {
                                    tvProgressHint.setText("房勘申请通过，即将联系您现场勘察");
                                    ((EntrustDetailActivity) mContext).setStatusbarEndNode(2);
                                }
                            } else {
                                // Otherwise the service time must be at least 86,400,000 ms after
                                // the survey time. Survey at 10:00 with service at 09:00 the next
                                // day is 23 hours and gives step 2; service at 10:00 the next day
                                // gives step 3.
                                if (interviewTime != null && interviewTime.getTime() - fangkanTime.getTime() >= 24 * 60 * 60 * 1000) {
                                    tvProgressHint.setText("正在为您介绍客户，请耐心等待");
                                    ((EntrustDetailActivity) mContext).setStatusbarEndNode(3);
                                } else {
                                    tvProgressHint.setText("房勘申请通过，即将联系您现场勘察");
                                    ((EntrustDetailActivity) mContext).setStatusbarEndNode(2);
                                }
                            }
                        }
                    }
                }
            }

        }

        /**
         * Opens the lease and sale evaluation screen with the shared agentInfo and this row's
         * house. Unlike the agent version, it writes nothing into agentInfo.
         */
        void serviceEvaluation(ViewStub stubServiceEvaluation, final EntrustDetailListBean.ListBean ownerHouseInfo) {
            View viewServiceEvaluation = null;
            try {
                viewServiceEvaluation = stubServiceEvaluation.inflate();
                stubServiceEvaluation.setTag(viewServiceEvaluation);
            } catch (Exception e) {
                stubServiceEvaluation.setVisibility(View.VISIBLE);
                viewServiceEvaluation = (View) stubServiceEvaluation.getTag();
            } finally {
                if (viewServiceEvaluation != null) {
                    Button btnServiceEvaluate = (Button) viewServiceEvaluation.findViewById(R.id.btn_service_evaluate);
                    btnServiceEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                return;
                            }

                            mContext.startActivity(EntrustDetailActivity.getCallLeaseSaleEvaluation(mContext, agentInfo, ownerHouseInfo));
                        }
                    });
                }
            }
        }

        /**
         * Reward status "2" shows the appeal link. An isAppeal value of "1" only shows a toast,
         * and any other value opens the appeal dialog. Status "3" just sets the closing
         * description and leaves the link's visibility as the view already had it.
         */
        void setBountyEntrust(ViewStub stubBountyEntrust, final String rewardStatus, final String isAppeal) {
            View viewBountyEntrust = null;
            try {
                viewBountyEntrust = stubBountyEntrust.inflate();
                stubBountyEntrust.setTag(viewBountyEntrust);
            } catch (Exception e) {
                stubBountyEntrust.setVisibility(View.VISIBLE);
                viewBountyEntrust = (View) stubBountyEntrust.getTag();
            } finally {
                if (viewBountyEntrust != null) {
                    TextView tvBountyEntrustDesc = (TextView) viewBountyEntrust.findViewById(R.id.tv_bounty_entrust_desc);
                    TextView tvAppeal = (TextView) viewBountyEntrust.findViewById(R.id.tv_appeal);
                    if ("2".equals(rewardStatus)) {
                        tvAppeal.setVisibility(View.VISIBLE);
                        tvBountyEntrustDesc.setText("正向您发起投诉，如果疑问可进行申诉");
                        tvAppeal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isBlack) {
                                    PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                                    return;
                                }
                                if (isReport) {
                                    PromptUtil.showToast("举报期暂时不能联系该经纪人");
                                    return;
                                }
                                if ("1".equals(isAppeal)) {
                                    PromptUtil.showToast("您已提交申诉，客服会尽快联系您。");
                                } else {
                                    showAppealPopupWindow();
                                }
                            }
                        });
                    } else if ("3".equals(rewardStatus)) {
                        tvBountyEntrustDesc.setText("投诉处理完毕，奖励金已退还经纪人");
                    }
                }

            }

        }
    }


}
