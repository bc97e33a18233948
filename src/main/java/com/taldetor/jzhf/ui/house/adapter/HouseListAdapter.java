/*
 * Feeds a ListView of house listings, picking one of three row layouts for each item from its case
 * type and filling that row from a HouseListBean. Case types 1, 2, 3 and any other unrecognised
 * value use layout_item_house_info with ViewHolder. Type 6 uses the new-building layout with
 * NewHouseViewHolder, and type 9 is handed to HolidayHouseHolder. Callers fill and empty the list
 * through addData and cleanData. A tap records the item as read in HouseListReadTagRepository,
 * refreshes the list and opens a detail screen. Delisted rows instead reveal a delete button on a
 * horizontal swipe, which calls deleteHouse. VR frame animations started while binding are
 * collected so onDestory can stop them.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseListReadTagRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.NewHouseTagEnum;
import com.taldetor.jzhf.model.NewHouseTagModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.baiduroute.NewRouteTrackActivity;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.house.viewholder.HolidayHouseHolder;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.ui.newhouse.viewholder.NewHouseViewHolder;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：房屋列表
 */
public class HouseListAdapter extends BaseAdapter {

    /**
     * These values are the view-type indexes ListView uses to recycle rows. They must stay within
     * 0 to TYPE_COUNT - 1, and getView's casts of convertView's tag depend on each type always
     * receiving its own layout.
     */
    private static final int TYPE1 = 0;
    private static final int TYPE2 = 1;
    private static final int TYPE3 = 2;
    private static final int TYPE_COUNT = 3;
    private Context mContext;
    /**
     * When true, titles of items already in the read cache use the read colour, and taps record
     * the item's tag as read before refreshing.
     */
    private Boolean isShowHouseReadTag=true;
    /**
     * Passed through to HouseDetailsActivity when a second-hand row is tapped.
     */
    private boolean isShowCommunityHouseBtn = true;//楼盘列表下方是否显示小区房源和真房源按钮
    /**
     * case_type "3" skips the true-flag, tag, video and VR part of the second-hand row. The value
     * is also sent along with detail navigation and delete requests.
     */
    private String case_type;//区别售房，租房列表
    private String cityId;//具体房源所在城市ID
    private LayoutInflater inflater;
    private List<HouseListBean> houseList;
    private boolean isfromCollect;//是否从收藏页面进入
    private String brokerArchiveId;//记录前端保存的经纪人全职ID

    /**
     * Each time a VR row is bound with a panorama, its started animation is appended here,
     * including repeat binds of the same row. onDestory walks this list to stop them.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();//VR帧动画

    /**
     * Leaves isShowCommunityHouseBtn at its default of true. The list starts empty until addData
     * is called.
     */
    public HouseListAdapter(Context context, String case_type, String cityId) {
        mContext = context;
        this.case_type = case_type;
        this.cityId = cityId;
        houseList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 是否隐藏房源相关按钮
     *
     * @param isShowCommunityHouseBtn false 隐藏 true显示
     */
    public HouseListAdapter(Context context, String case_type, String cityId, boolean isShowCommunityHouseBtn) {
        // Same setup as the three-argument constructor, plus the flag that HouseDetailsActivity
        // receives when a second-hand row is tapped.
        mContext = context;
        this.case_type = case_type;
        this.cityId = cityId;
        this.isShowCommunityHouseBtn = isShowCommunityHouseBtn;
        houseList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置经纪人全职ID
     * @param brokerArchiveId
     */
    public void setBrokerArchiveId(String brokerArchiveId) {
        // Sent to HouseDetailsActivity on each second-hand row tap. It stays null until this
        // setter runs.
        this.brokerArchiveId = brokerArchiveId;
    }

    public void setCase_type(String case_type){
        // Changing the case type affects rows bound after the next refresh, the detail navigation
        // and deleteHouse, because all of them read this field at the time they run.
        this.case_type = case_type;
    }

    public void setIsfromCollect(boolean b){
        this.isfromCollect = b;
    }

    @Override
    public int getCount() {
        // Reports zero for a null list. The constructors always create one, so in practice this is
        // the list size.
        return houseList == null ? 0 : houseList.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check is made, so an out-of-range position throws from List.get.
        return houseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever an earlier item is removed, for
        // example by deleteHouse.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: caseType "6" gives TYPE2 and "9" gives TYPE3. "1", "2", "3", null or any other
        // value such as "4" gives TYPE1, because the equals checks are made on the literals.
        String caseType = houseList.get(position).getCaseType();
        if ("1".equals(caseType) || "2".equals(caseType) || "3".equals(caseType)) {
            return TYPE1;
        } else if ("6".equals(caseType)) {
            return TYPE2;
        } else if ("9".equals(caseType)) {
            return TYPE3;
        } else {
            return TYPE1;
        }
    }

    /**
     * Scratch list rebuilt during each TYPE2 bind and emptied again by setHouseTags at the end of
     * that bind, so it carries no data between rows.
     */
    private List<NewHouseTagModel> mHouseListTag;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // Each branch reuses convertView and its tagged holder when ListView supplies one. It then
        // overwrites the views it manages, because a recycled row still shows the previous item.
        final int itemViewType = getItemViewType(position);
        if (TYPE1 == itemViewType) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_item_house_info, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // This view is forced visible on every bind, whatever state the recycled row left it
            // in.
            holder.view.setVisibility(View.VISIBLE);
            view = convertView;
            final HouseListBean houseListBean = houseList.get(position);

            ImageView house_item_iamge = holder.house_item_iamge;
            // A null or empty thumbnail becomes "", and backslashes are turned into forward
            // slashes. For example, "img\\a.jpg" loads as "img/a.jpg". A failed or empty load
            // shows house_list_empty.
            String url = !TextUtils.isEmpty(houseListBean.getThumbUrl()) ? houseListBean.getThumbUrl() : "";
            String thumbUrl = url.replace("\\","/");
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(thumbUrl))
                    .placeholder(R.drawable.house_list_empty)
                    .error(R.drawable.house_list_empty)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(house_item_iamge);

            // An empty subject leaves the title text as it was on the recycled row.
            if (!TextUtils.isEmpty(houseListBean.getHouseSubject())) {
                holder.house_item_title.setText(houseListBean.getHouseSubject());
            }
            // The title colour is chosen on every bind, so a row switches correctly between read
            // and unread items.
            if (isShowHouseReadTag && HouseListReadTagRepository.getInstance(mContext).queryLevelCache(houseListBean.getTag(), mContext)) {
                holder.house_item_title.setTextColor(ContextCompat.getColor(mContext, R.color.hou_list_test_true));
            } else {
                holder.house_item_title.setTextColor(ContextCompat.getColor(mContext, R.color.hou_list_test_false));
            }
            String houseUse = "";
            if (!TextUtils.isEmpty(houseListBean.getHouseUseageCn())) {
                houseUse = houseListBean.getHouseUseageCn();
            }


            String houseRoom = "";
            // A room count counts only when it parses to a number above zero; otherwise "-" marks
            // it as absent for the summary below. Hall is handled the same way.
            if (!TextUtils.isEmpty(houseListBean.getHouseRoom()) && StringUtil.parseInteger(houseListBean.getHouseRoom()) > 0) {
                houseRoom = houseListBean.getHouseRoom();
            }else{
                houseRoom="-";
            }

            String houseHall = "";
            if (!TextUtils.isEmpty(houseListBean.getHouseHall()) && StringUtil.parseInteger(houseListBean.getHouseHall()) > 0) {
                houseHall = houseListBean.getHouseHall();
            }else{
                houseHall="-";
            }

            String houseWei = "";
            if (!TextUtils.isEmpty(houseListBean.getHouseWei()) && StringUtil.parseInteger(houseListBean.getHouseWei()) > 0) {
                houseWei = houseListBean.getHouseWei();
            }

            String houseArea = "";
            if (!TextUtils.isEmpty(houseListBean.getHouseArea())) {
                houseArea = houseListBean.getHouseArea();
            }
            String houseDirectCn = "";
            if (!TextUtils.isEmpty(houseListBean.getHouseDirectCn())) {
                houseDirectCn = houseListBean.getHouseDirectCn();
            }
            String regionName = "";
            if (!TextUtils.isEmpty(houseListBean.getRegionName())) {
                regionName = houseListBean.getRegionName();
            }

            String houseFloor = "";
            if (!TextUtils.isEmpty(houseListBean.getHouseFloor())) {
                houseFloor = houseListBean.getHouseFloor();
            }
            String houseFloors = "";
            if (!TextUtils.isEmpty(houseListBean.getHouseFloors())) {
                houseFloors = houseListBean.getHouseFloors();
            }
            String buildName = "";
            if (!TextUtils.isEmpty(houseListBean.getBuildName())) {
                buildName = houseListBean.getBuildName();
            }


            StringBuilder houseInfo1 = new StringBuilder();
            // The room and hall summary is skipped for usage codes 3 to 7. Example: room "3" and
            // hall "2" give "3室-2厅". Room "0" becomes "-" and drops the room part, leaving "-2厅".
            if(!"3".equals(houseListBean.getHouseUseage())&&!"4".equals(houseListBean.getHouseUseage())&&!"5".equals(houseListBean.getHouseUseage())&&!"6".equals(houseListBean.getHouseUseage())&&!"7".equals(houseListBean.getHouseUseage())) {
                if(!"-".equals(houseRoom)){
                    houseInfo1.append(houseRoom).append("室");
                }
                if(!"-".equals(houseHall)){
                    houseInfo1.append("-").append(houseHall).append("厅");
                }
            }
            holder.mTvHouseRoom.setText(houseInfo1);
            // Area, orientation and building name each hide their separator view when empty and
            // clear their text, so no stale value or dangling divider remains.
            if(!TextUtils.isEmpty(houseArea)){
                holder.mTvHouseArea.setText(houseArea + "㎡");
                holder.mLineHouseArea.setVisibility(View.VISIBLE);
            }else{
                holder.mTvHouseArea.setText("");
                holder.mLineHouseArea.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(houseDirectCn)){
                holder.mTvHouseHouseDirectCn.setText(houseDirectCn);
                holder.mLineHouseDirectCn.setVisibility(View.VISIBLE);
            }else{
                holder.mTvHouseHouseDirectCn.setText("");
                holder.mLineHouseDirectCn.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(buildName)){
                holder.mTvHouseBuildName.setText(buildName);
                holder.mLineHouseBuildName.setVisibility(View.VISIBLE);
            }else{
                holder.mTvHouseBuildName.setText("");
                holder.mLineHouseBuildName.setVisibility(View.GONE);
            }

            //单价
            if(!TextUtils.isEmpty(houseListBean.getHouseUnitPrice())){
                // The pattern "##0.#" keeps at most one decimal digit. Without a unit price the
                // field is cleared.
                String housePrice = NumberHelper.formatNumber(String.valueOf(houseListBean.getHouseUnitPrice()), "##0.#");
                holder.unit_price.setText(housePrice + "元/㎡");
            } else {
                holder.unit_price.setText(null);
            }


            // isAbove is checked first and also clears the unit price set just above. Otherwise a
            // total above 0 is shown with its unit name. A total of "0" or an empty total falls to
            // "面议". A non-empty total must parse as a double, or Double.valueOf throws
            // NumberFormatException.
            if (houseListBean.isAbove()) {
                holder.house_item_price.setText("暂无价格");
                holder.house_item_price_unit.setText(null);
                holder.unit_price.setText(null);
                holder.house_item_price.getPaint().setFakeBoldText(true);
            } else if (!TextUtils.isEmpty(houseListBean.getHouseTotalPrice()) && Double.valueOf(houseListBean.getHouseTotalPrice()) > 0) {
                holder.house_item_price.setText(houseListBean.getHouseTotalPrice());
                if (!TextUtils.isEmpty(houseListBean.getPriceUnitCn())) {
                    holder.house_item_price_unit.setText(houseListBean.getPriceUnitCn());
                } else {
                    holder.house_item_price_unit.setText("");
                }
                holder.house_item_price.getPaint().setFakeBoldText(true);
            } else {
                holder.house_item_price.setText("");
                holder.house_item_price_unit.setText("面议");
            }



            //判断是否是下架房源
            if (!TextUtils.isEmpty(houseListBean.getHouseStatus()) && "1".equals(houseListBean.getHouseStatus())) {
                holder.iv_shelves.setVisibility(View.VISIBLE);
            } else {
                holder.iv_shelves.setVisibility(View.GONE);
            }


            //判断是否优先房源
            if (!TextUtils.isEmpty(houseListBean.getCompetePriceFlag())&&"1".equals(houseListBean.getCompetePriceFlag())) {
                holder.overhead.setVisibility(View.VISIBLE);
            } else {
                holder.overhead.setVisibility(View.GONE);
            }


            //是否必看
            if (1 == houseListBean.getMustBuyAGoodHouse()) {
                holder.mImgMustLook.setVisibility(View.VISIBLE);
            } else {
                holder.mImgMustLook.setVisibility(View.GONE);
            }

            // For case_type "3" this whole block is skipped, so the true-flag, tag, video and VR
            // views keep whatever state the recycled row had.
            if(!"3".equals(case_type)) {
                // 1是真房源
                if ("1".equals(houseListBean.getTrueFlag())) {
                    holder.mImgTrueFlag.setVisibility(View.VISIBLE);
                } else {
                    holder.mImgTrueFlag.setVisibility(View.GONE);
                }

                // Old tag views are removed first because the FlexboxLayout belongs to a recycled
                // row.
                holder.mHouseTag.removeAllViews();
                if (!TextUtils.isEmpty(houseListBean.getHouseTagDesc())) {
                    // The split uses an escaped pipe because split takes a regex. At most three
                    // tags are shown: for example "a|b|c|d" has length 4, so size is 3, and a list
                    // of two tags shows both.
                    String[] houseTags = houseListBean.getHouseTagDesc().split("\\|");
                    holder.mHouseTag.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = 4;
                    layoutParams.rightMargin = 4;
                    layoutParams.topMargin = 4;
                    layoutParams.bottomMargin = 4;
                    int size = houseTags.length >= 4 ? 3 : houseTags.length;
                    int isZuFang = 0;
                    for (int i = 0; i < size; i++) {
                        // "房租月付" gets the grey style only at index 0. isZuFang then shifts later
                        // colour indexes down by one: i = 1 uses index 0 and i = 2 uses index 1.
                        // Without it, the index is i % 4.
                        if (i == 0 && "房租月付".equals(houseTags[i])) {
                            isZuFang = 1;
                            holder.mHouseTag.addView(buildTag(houseTags[i], R.color.color_7991a6, R.color.color_edf0f3), layoutParams);
                            continue;
                        }
                        if ("业主房源".equals(houseTags[i])) {
                            holder.mHouseTag.addView(buildTag(houseTags[i], R.color.color_7991a6, R.color.color_edf0f3), layoutParams);
                        } else {
                            holder.mHouseTag.addView(buildTag(houseTags[i], tagColorArray[isZuFang != 0 ? (i - 1) : (i % (tagColorArray.length))], backgroundTagColorArray[isZuFang != 0 ? (i - 1) : (i % (tagColorArray.length))]), layoutParams);
                        }
                    }
                } else {
                    holder.mHouseTag.setVisibility(View.GONE);
                }

                if (houseListBean.isHasVideo()) {
                    holder.house_item_video.setVisibility(View.VISIBLE);
                } else {
                    holder.house_item_video.setVisibility(View.GONE);
                }

                // A panorama hides the video icon even when the item has video. The background
                // drawable chosen must be an animation-list, because it is cast to
                // AnimationDrawable and started.
                if (!TextUtils.isEmpty(houseListBean.getHasPanorama()) && houseListBean.getHasPanorama().equals("1")) {
                    holder.house_item_video.setVisibility(View.GONE);
                    holder.house_item_vr.setBackgroundResource(houseListBean.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
                    AnimationDrawable anim = (AnimationDrawable) holder.house_item_vr.getBackground();
                    if (anim != null) {
                        anim.start();
                        mAnimationDrawables.add(anim);
                    }
                    holder.house_item_vr.setVisibility(View.VISIBLE);
                } else {
                    holder.house_item_vr.setVisibility(View.GONE);
                    AnimationDrawable anim = (AnimationDrawable) holder.house_item_vr.getDrawable();
                    if (anim != null) {
                        anim.stop();
                    }
                }
            }
            // The delete width is read from the delete button's layout params and kept in an
            // adapter field that every row's touch listener shares.
            del_width = holder.mTvDelete.getLayoutParams().width;
            // Stretching the content to the full screen width pushes the delete button past the
            // right edge, so it only appears when the row is scrolled by del_width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.linear_content.setLayoutParams(params);
            final HorizontalScrollView horizontalScrollView = holder.horizontalScrollView;
            // Status "1" rows show the delete button and get the swipe listener; all other rows
            // get the tap-to-open listener.
            if(!TextUtils.isEmpty(houseListBean.getHouseStatus()) && "1".equals(houseListBean.getHouseStatus())) {
                holder.mTvDelete.setVisibility(View.VISIBLE);
                // Example with a screen width of 1080 and del_width 240: the first lift scrolls by
                // 240 and sets isShowDel. The next lift at x 900 passes the check 900 > 840 and
                // deletes; a lift anywhere else just scrolls back. In every case the row closes
                // and the flag resets.
                holder.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_UP:
                                int x = (int) event.getX();
                                // cacheView remembers the last row lifted on, so a later press on
                                // another row can close it.
                                cacheView = v;
                                if (isShowDel) {
                                    if (x > ScreenUtil.screenWidth - del_width) {

                                        deleteHouse(houseListBean, position);

                                    }
                                    horizontalScrollView.smoothScrollTo(0, 0);
                                    isShowDel = false;
                                } else {
                                    horizontalScrollView.smoothScrollTo(del_width, 0);
                                    isShowDel = true;
                                }
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                // 慢慢滑动
                                return true;
                            // A press on a different row closes the remembered one and returns
                            // false, so the scroll view still receives the event. A press on the
                            // same row, or with none remembered, is consumed.
                            case MotionEvent.ACTION_DOWN:

                                if(cacheView != null && (cacheView != v)) {
                                    ((HorizontalScrollView) cacheView).smoothScrollTo(0, 0);
                                    isShowDel = false;
                                } else {
                                    return true;
                                }
                                break;
                        }
                        return false;
                    }


                });
            }else {
                holder.mTvDelete.setVisibility(View.GONE);
                // On normal rows every event is consumed, so scrolling never moves the row; only a
                // lift opens the item. Any exception thrown inside the handler returns false.
                holder.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        try {
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    // A press here closes a different row that had been swiped
                                    // open, but unlike the delete listener it does not reset
                                    // isShowDel on the press.
                                    if (cacheView != null && (cacheView != v)) {
                                        ((HorizontalScrollView) cacheView).smoothScrollTo(0, 0);
                                    } else {
                                        return true;
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:

                                    isShowDel = false;
                                    if (isShowHouseReadTag) {
                                        HouseListReadTagRepository.getInstance(mContext).addLevelCache(houseListBean.getTag(), mContext);
                                        notifyDataSetChanged();
                                    }
                                    // Opens the second-hand detail with this adapter's case_type
                                    // and flags plus the item's own house id, source, city and
                                    // platform type.
                                    HouseDetailsActivity.houseListJumpToHouseDetail(mContext, case_type, houseListBean.getHouseId(), houseListBean.getReSource(), isShowCommunityHouseBtn, true, true,brokerArchiveId,houseListBean.getCityId(),houseListBean.getPlateformType());
                                    return true;
                            }
                            return true;
                        } catch (Exception e) {
                            return false;
                        }

                    }
                });
            }
        } else if (TYPE2 == itemViewType) {
            // New-building row bound through NewHouseViewHolder from the same HouseListBean fields
            // used by the other row types.
            final NewHouseViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_newhouse_info, parent, false);
                holder = new NewHouseViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NewHouseViewHolder) convertView.getTag();
            }
            view = convertView;
            final HouseListBean houseListBean = houseList.get(position);

            String url;
            // With a panorama, the panorama thumbnail is preferred over the ordinary thumbnail
            // when it is present, and the VR animation is started and recorded for onDestory.
            if ("1".equals(houseListBean.getHasPanorama())) {
                if (!TextUtils.isEmpty(houseListBean.getPanoramaThumbUrl())) {
                    url = houseListBean.getPanoramaThumbUrl();
                } else {
                    url = houseListBean.getThumbUrl();
                }
                holder.mItemVr.setVisibility(View.GONE);
                holder.mItemVr.setBackgroundResource(houseListBean.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
                AnimationDrawable anim = (AnimationDrawable) holder.mItemVr.getBackground();
                if (anim != null) {
                    anim.start();
                    mAnimationDrawables.add(anim);
                }
                holder.mItemVr.setVisibility(View.VISIBLE);
            } else {
                url = houseListBean.getThumbUrl();
                // 隐藏VR图片
                holder.mItemVr.setVisibility(View.GONE);
                AnimationDrawable anim = (AnimationDrawable) holder.mItemVr.getDrawable();
                if (anim != null) {
                    anim.stop();
                }
            }
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(url))
                    .placeholder(R.drawable.house_list_empty)
                    .error(R.drawable.house_list_empty)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.houseItemImage);

            // The car icon click casts mContext to BaseActivity, so the adapter must be built with
            // a BaseActivity context or the click throws ClassCastException.
            if ("1".equals(houseListBean.getUsecarStatus())) {
                holder.ivCar.setVisibility(View.VISIBLE);
                holder.ivCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) mContext).showAdvertisementDialog("31",true);
                    }
                });
            } else {
                holder.ivCar.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(houseListBean.getBuildName())) {
                holder.houseItemTitle.setText(houseListBean.getBuildName());
            }
            if (isShowHouseReadTag && HouseListReadTagRepository.getInstance(mContext).queryLevelCache(houseListBean.getNweTag(), mContext)) {
                holder.houseItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.hou_list_test_true));
            } else {
                holder.houseItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.hou_list_test_false));
            }

            // Only statuses "1" to "5" set an image. Any other value leaves the status image the
            // recycled row had.
            if (!TextUtils.isEmpty(houseListBean.getBuildStatus())) {
                switch (houseListBean.getBuildStatus()) {
                    case "1":
                        holder.imagState.setImageResource(R.drawable.daishou);
                        break;
                    case "2":
                        holder.imagState.setImageResource(R.drawable.zaishou);
                        break;
                    case "3":
                        holder.imagState.setImageResource(R.drawable.shouwan);
                        break;
                    case "4":
                        holder.imagState.setImageResource(R.drawable.icon_newhouse_attract_sale);
                        break;
                    case "5":
                        holder.imagState.setImageResource(R.drawable.icon_newhouse_attract_rent);
                        break;
                }
            }

            if (!TextUtils.isEmpty(houseListBean.getBuildAddr())) {
                holder.houseItemInfo1.setText(houseListBean.getBuildAddr());
            }

            // Room text gets a "室" suffix, or "--室" when empty.
            if (!TextUtils.isEmpty(houseListBean.getRoomText())) {
                holder.houseItemInfo2.setText(houseListBean.getRoomText() + "室");
            } else {
                holder.houseItemInfo2.setText("--室");
            }
            // The area range shows only when both ends exist. For example, low "80" and high "120"
            // give "80-120㎡" with its divider visible.
            if(!TextUtils.isEmpty(houseListBean.getAreaLow()) && !TextUtils.isEmpty(houseListBean.getAreaHigh())
                    ){
                holder.viewSpilt.setVisibility(View.VISIBLE);
                holder.houseItemInfo3.setText(houseListBean.getAreaLow() + "-" + houseListBean.getAreaHigh() + "㎡");
            }else {
                holder.viewSpilt.setVisibility(View.GONE);
                holder.houseItemInfo3.setText("");
            }
            // The middle line is hidden only when the room text is empty and the area range is
            // incomplete.
            if(TextUtils.isEmpty(houseListBean.getRoomText()) && (TextUtils.isEmpty(houseListBean.getAreaLow()) || TextUtils.isEmpty(houseListBean.getAreaHigh()))){
                holder.mRelMidlle.setVisibility(View.GONE);
            }else {
                holder.mRelMidlle.setVisibility(View.VISIBLE);
            }
            // An empty price text and the literal "价格待定" both render as "价格待定" in grey; any other
            // text uses the price colour.
            if (!TextUtils.isEmpty(houseListBean.getPriceText())) {
                if ("价格待定".equals(houseListBean.getPriceText())) {
                    holder.houseItemPrice.setText("价格待定");
                    holder.houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
                } else {
                    holder.houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.house_item_price));
                    holder.houseItemPrice.setText(houseListBean.getPriceText());
                }
            } else {
                holder.houseItemPrice.setText("价格待定");
                holder.houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));

            }
            // Tags are gathered in a fixed order: build tags as type 2, then build types as type
            // 0, then fitment as type 1. Because setHouseTags shows only the first four, this
            // order decides which tags appear.
            mHouseListTag = new ArrayList<>();
            String houseTags = houseListBean.getBuildTag();
            if (!TextUtils.isEmpty(houseTags)) {
                String[] tags = houseTags.split(",");
                if (tags.length > 0) {
                    for (String tag : tags) {
                        mHouseListTag.add(new NewHouseTagModel(tag, 2));
                    }
                }
            }
            String houseTags2 = houseListBean.getBuildType();
            if (!TextUtils.isEmpty(houseTags2)) {
                String[] tags = houseTags2.split(",");
                if (tags.length > 0) {
                    for (String tag : tags) {
                        mHouseListTag.add(new NewHouseTagModel(tag, 0));
                    }
                }
            }
            String houseTags3 = houseListBean.getHouseFitmentCn();
            if (!TextUtils.isEmpty(houseTags3)) {
                String[] tags = houseTags3.split(",");
                if (tags.length > 0) {
                    for (String tag : tags) {
                        mHouseListTag.add(new NewHouseTagModel(tag, 1));
                    }
                }
            }
            setHouseTags(holder.mLayoutHouseTags);

            holder.view.setVisibility(View.VISIBLE);
            // The whole row opens the new-building detail. The read mark uses getNweTag, the same
            // key queried when choosing the title colour above.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowHouseReadTag) {
                        HouseListReadTagRepository.getInstance(mContext).addLevelCache(houseListBean.getNweTag(), mContext);
                        notifyDataSetChanged();
                    }
                    mContext.startActivity(NewHouseDetailActivity.callToDetail(mContext, houseListBean.getBuildId(),null,houseListBean.getPlateformType()));
                }
            });

        }else if (TYPE3 == itemViewType){
            final HolidayHouseHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_holiday_room_base, parent, false);
                holder = new HolidayHouseHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HolidayHouseHolder) convertView.getTag();
            }
            view = convertView;
            HouseListBean item = houseList.get(position);
            // Holiday rows delegate all binding, including the read-state display, to
            // HolidayHouseHolder.
            holder.bindData(isShowHouseReadTag,item,position);
        }
        return view;
    }

    /**
     * Colours arrive as resource ids and are resolved here. Padding and corner radius are raw
     * pixel values, so their on-screen size varies with screen density.
     */
    private TextView buildTag(String houseTag, int textColor, int bgColor) {
        int tagColor = ContextCompat.getColor(mContext, textColor);
        TextView textView = new TextView(mContext);
        textView.setText(houseTag);
        textView.setTextSize(11);
        textView.setTextColor(tagColor);
        textView.setPadding(8, 3, 8, 3);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(ContextCompat.getColor(mContext, bgColor));
        gd.setCornerRadius(5);
        textView.setBackgroundDrawable(gd);
        return textView;
    }

    /**
     * Both arrays hold four entries, matching the i % 4 indexing and the at most three tags shown
     * per second-hand row.
     */
    private int[] tagColorArray = {R.color.color_7991a6, R.color.color_7991a6, R.color.color_7991a6, R.color.color_7991a6};
    private int[] backgroundTagColorArray = {R.color.color_edf0f3, R.color.color_edf0f3, R.color.color_edf0f3, R.color.color_edf0f3};

    /**
     * 向List里添加数据
     *
     * @param houseList
     */
    public void addData(List<HouseListBean> houseList) {
        // A batch is appended only when it contains at least one item not already in the list,
        // judged by equals. If any item is new, the whole batch is added, including ones already
        // present. An empty batch is ignored because containsAll is then true.
        if (!this.houseList.containsAll(houseList)) {
            this.houseList.addAll(houseList);
            notifyDataSetChanged();
        }
    }

    public List<HouseListBean> getData() {
        return this.houseList;
    }

    /**
     * 清空列表数据
     */
    public void cleanData() {
        // Clears the list in place, so the List returned earlier by getData is emptied as well.
        houseList.clear();
        notifyDataSetChanged();
    }

    /**
     * Together with cacheView and isShowDel, this is adapter-wide state, so only one row's
     * swipe-open state is tracked at a time.
     */
    private int del_width = 0;

    public View cacheView;

    private boolean isShowDel;

    /**
     * Takes effect for rows bound after the next refresh.
     */
    public void setShowHouseReadTag(Boolean isShowHouseReadTag) {
        this.isShowHouseReadTag = isShowHouseReadTag;
    }

    /**
     * The constructor binds these fields through ButterKnife; every id must exist in
     * layout_item_house_info with a matching view type, or construction throws.
     */
    static class ViewHolder {
        @BindView(R.id.tv_house_room)
        TextView mTvHouseRoom;
        @BindView(R.id.line_house_area)
        TextView mLineHouseArea;
        @BindView(R.id.tv_house_area)
        TextView mTvHouseArea;
        @BindView(R.id.line_houseDirectCn)
        TextView mLineHouseDirectCn;
        @BindView(R.id.tv_house_houseDirectCn)
        TextView mTvHouseHouseDirectCn;
        @BindView(R.id.line_house_buildName)
        TextView mLineHouseBuildName;
        @BindView(R.id.tv_house_buildName)
        TextView mTvHouseBuildName;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.house_item_image)
        ImageView house_item_iamge;
        @BindView(R.id.house_item_title)
        TextView house_item_title;
        @BindView(R.id.house_item_price)
        TextView house_item_price;
        @BindView(R.id.house_item_price_unit)
        TextView house_item_price_unit;
        @BindView(R.id.unit_price)
        TextView unit_price;
        @BindView(R.id.img_must_look)
        ImageView mImgMustLook;
        @BindView(R.id.img_true_flag)
        ImageView mImgTrueFlag;
        @BindView(R.id.house_tag)
        FlexboxLayout mHouseTag;
        @BindView(R.id.house_item_video)
        ImageView house_item_video;
        @BindView(R.id.house_item_vr)
        ImageView house_item_vr;
        @BindView(R.id.iv_shelves)
        ImageView iv_shelves;
        @BindView(R.id.overhead)
        TextView overhead;
        @BindView(R.id.item_scrollView)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.item_content)
        RelativeLayout linear_content;
        @BindView(R.id.item_delete)
        TextView mTvDelete;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Binding works the same way as in ViewHolder, through ButterKnife in the constructor.
     */
    static class HolidayRoomHolder {
        @BindView(R.id.house_item_image)
        ImageView houseItemImage;
        @BindView(R.id.house_item_title)
        TextView houseTitle;
        @BindView(R.id.house_address)
        TextView houseAddress;
        @BindView(R.id.house_item_tag_isOwner)
        TextView houseItemTagIsOwner;
        @BindView(R.id.house_item_tag1)
        TextView houseItemTag1;
        @BindView(R.id.house_item_tag2)
        TextView houseItemTag2;
        @BindView(R.id.house_item_tag3)
        TextView houseItemTag3;
        @BindView(R.id.house_item_tag4)
        TextView houseItemTag4;
        @BindView(R.id.house_item_price)
        TextView houseItemPrice;
        @BindView(R.id.overhead)
        TextView overhead;
        @BindView(R.id.img_state)
        ImageView mStatus;

        public HolidayRoomHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * 显示房源标签
     */
    private void setHouseTags(final FlexboxLayout layoutHouseTags) {
        // Clears old tag views before the empty check, so a recycled row with no tags ends up
        // empty. At most four tags are shown: for example, 6 collected tags show 4. Colours come
        // from NewHouseTagEnum by i % 4.
        layoutHouseTags.removeAllViews();
        if (mHouseListTag == null || mHouseListTag.isEmpty()) {
            return;
        }
        int size = mHouseListTag.size() >= 5 ? 4 : mHouseListTag.size();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 4;
        layoutParams.rightMargin = 4;
        layoutParams.topMargin = 4;
        layoutParams.bottomMargin = 4;
        for (int i = 0; i < size; i++) {
            NewHouseTagModel houseTagModel = mHouseListTag.get(i);
            TextView textView = new TextView(mContext);
            textView.setText(houseTagModel.getHouseTag());
            textView.setTextSize(11);
            textView.setPadding(8, 3, 8, 3);

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(5);
            if ("租房月付".equals(houseTagModel.getHouseTag())) {
                gd.setColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getBackground(i % 4)));
                textView.setBackgroundDrawable(gd);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            } else {
                gd.setColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getBackground(i % 4)));
                textView.setBackgroundDrawable(gd);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            }
            layoutHouseTags.addView(textView, layoutParams);
        }
        // Emptying the shared list stops one row's tags from leaking into the next TYPE2 bind.
        mHouseListTag.clear();
    }

    public interface AdapterItemOnclickListener{

    }

    /**
     * Stops every recorded VR animation that is still running and forgets them; the host should
     * call this when its screen is torn down.
     */
    public void onDestory() {
        for (AnimationDrawable anim : mAnimationDrawables) {
            if (anim != null && anim.isRunning()) anim.stop();
        }
        mAnimationDrawables.clear();
    }

    private void deleteHouse(HouseListBean houseListBean, int position) {
        ((BaseActivity) mContext).showProgressBar();
        PublishdoneRepository.getInstance().collectOwnerHouse(cityId,
                PersonalRepository.getInstance().getUserInfos().getUserId(), houseListBean.getHouseId(),case_type,
                houseListBean.getReSource(),
                null).subscribe(new DefaultSubscriber<EntrustResultModel>() {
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
            public void onNext(EntrustResultModel entrustResultModel) {
                super.onNext(entrustResultModel);
                // A true collect flag in the reply means the removal did not take, so a failure
                // toast is shown. Otherwise the item at the position captured when the listener
                // was attached is removed and the list refreshes.
                if (entrustResultModel.getCollect()) {
                    PromptUtil.showToast("删除失败，请重试");
                } else {
                    PromptUtil.showToast("删除成功");
                    houseList.remove(position);
                    notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Asks for the car-call status while showing the progress bar, then starts route navigation to
     * the building.
     */
    private void getCallCarStatus(HouseListBean houseListBean) {
        ((BaseActivity) mContext).showProgressBar();
        NewHouseRepository.getInstance().getCallCarStatus(null).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<CallCarStatusModel>>() {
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
            public void onNext(ResultDataWithInfoModel<CallCarStatusModel> model) {
                super.onNext(model);
                // Navigation needs both building coordinates; if either is empty, a toast is shown
                // instead of starting NewRouteTrackActivity.
                if (!TextUtils.isEmpty(houseListBean.getBuildPositionx()) && !TextUtils.isEmpty(houseListBean.getBuildPositiony())) {
                    NewHouseDetailModel newHouseDetailModel = new NewHouseDetailModel();
                    newHouseDetailModel.setBuildId(houseListBean.getBuildId());
                    newHouseDetailModel.setBuildName(houseListBean.getBuildName());
                    newHouseDetailModel.setPositionX(houseListBean.getBuildPositionx());
                    newHouseDetailModel.setPositionY(houseListBean.getBuildPositiony());

                    mContext.startActivity(NewRouteTrackActivity.navigationToNewRouteTrackActivity(mContext, model.getData(), newHouseDetailModel));
                } else {
                    Toast.makeText(mContext, "目标楼盘坐标异常！", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
