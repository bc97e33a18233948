/*
 * Shows browsed houses in a RecyclerView and fills each row one of three ways, chosen by the
 * model's case type: second-hand (1, 2, 3), new-house (6, 9) or apartment (7, 8). onBindViewHolder
 * resets the shared badges, dispatches to the matching fill method, then sets the view-time label
 * and hides it when the previous row has the same date. Each fill method routes row clicks to its
 * own PublishSubject, which callers reach through the getters; the new-house car badge has a
 * separate subject. Panorama animations started while binding are kept in mAnimationDrawables
 * until the owner calls onDestory.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseHistoryItemModel;
import com.taldetor.jzhf.model.NewHouseTagEnum;
import com.taldetor.jzhf.model.NewHouseTagModel;
import com.taldetor.jzhf.util.DateTimeHelper;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class BrowseHouseAdapter extends RecyclerView.Adapter<BrowseHouseAdapter.ViewHolder> {

    /**
     * Row data; setModels swaps in the caller's list by reference and may set null, which
     * getItemCount reports as zero rows.
     */
    private List<HouseHistoryItemModel> models = new ArrayList<>();
    /**
     * Text and background colour resources are paired by index: tag slot i uses tagColorArray[i]
     * for its text and backgroundTagColorArray[i] for its fill, so the two arrays must keep the
     * same length and order.
     */
    private int[] tagColorArray = new int[]{R.color.house_tag0, R.color.house_tag1, R.color.house_tag2, R.color.house_tag3};
    private int[] tagColorArrayForApart = new int[]{R.color.apartment_tag_1,R.color.apartment_tag_2,R.color.apartment_tag_3,R.color.apartment_tag_4,R.color.apartment_tag_5,R.color.apartment_tag_6,R.color.apartment_tag_7};
    private int[] backgroundTagColorArray = new int[]{R.color.house_tag0_bg, R.color.house_tag1_bg, R.color.house_tag2_bg, R.color.house_tag3_bg};
    /**
     * Every panorama AnimationDrawable started during binding is appended here, so onDestory can
     * stop the ones still running; the list is only emptied there.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    /**
     * A PublishSubject delivers a click only to subscribers present when it happens; nothing is
     * replayed to later subscribers.
     */
    private PublishSubject<HouseHistoryItemModel> onItemClickSecondHouse = PublishSubject.create();
    private PublishSubject<HouseHistoryItemModel> onItemClickNewHouse = PublishSubject.create();
    private PublishSubject<HouseHistoryItemModel> onItemClickApartment = PublishSubject.create();
    private PublishSubject<HouseHistoryItemModel> onFreeCarClick = PublishSubject.create();

    public PublishSubject<HouseHistoryItemModel> getOnItemClickSecondHouse() {
        return onItemClickSecondHouse;
    }

    public PublishSubject<HouseHistoryItemModel> getOnItemClickNewHouse() {
        return onItemClickNewHouse;
    }

    public PublishSubject<HouseHistoryItemModel> getOnItemClickApartment() {
        return onItemClickApartment;
    }

    public PublishSubject<HouseHistoryItemModel> getOnFreeCarClick() {
        return onFreeCarClick;
    }

    public void setModels(List<HouseHistoryItemModel> models) {
        this.models = models;
        // notifyDataSetChanged rebinds every row, which also re-runs the same-date check for the
        // time labels.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same layout whatever its case type; the fill methods decide on each
        // bind which views show.
        View inflate = layoutInflater.inflate(R.layout.item_browse_house, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseHistoryItemModel model = models.get(position);
        String caseType = model.getCaseType();
        // Holders are recycled, so these four badges are hidden first; only the new-house path
        // turns any of them back on, so rows of other types never show a badge left over from an
        // earlier new-house row.
        holder.mImgHotSaleHouse.setVisibility(View.GONE);
        holder.ivCar.setVisibility(View.GONE);
        holder.mImagState.setVisibility(View.GONE);
        holder.mImgHoliday.setVisibility(View.GONE);
        // A case type outside these seven values runs no fill method, so the row keeps the title,
        // price and tags it showed before.
        if ("1".equals(caseType) || "2".equals(caseType) || "3".equals(caseType)) {//二手房
            onViewHolderSecondHouseData(holder, model);
        } else if ("6".equals(caseType)||"9".equals(caseType)) {//新房
            onViewHolderNewHouseData(holder, model);
        } else if ("7".equals(caseType)||"8".equals(caseType)) {//公寓
            onViewHolderApartmentData(holder, model);
        }

        // 浏览时间
        if(!TextUtils.isEmpty(model.getViewTime())){
            // An empty view time leaves the label text as it was from the holder's previous use.
            holder.mTvTime.setText(DateTimeHelper.getSysTimeSecondMD(DateTimeHelper.parseToDate(model.getViewTime())));
        }


        // Shown by default so that the first row always carries its date; later rows show it only
        // when their calendar day differs from the row above. Example: views on the 3rd at 10:00
        // and on the 3rd at 09:00 put a label on the first of the two rows only.
        holder.mTvTime.setVisibility(View.VISIBLE);
        if (position >= 1 && models.size() >= 2){
            // Compares the formatted year-month-day of this row with that of the row before it; a
            // null ymd never matches, so the label then stays visible.
            String ymd = DateTimeHelper.getSysTimeSecondYMD(DateTimeHelper.parseToDate(model.getViewTime()));
            String beforeYmd = DateTimeHelper.getSysTimeSecondYMD(DateTimeHelper.parseToDate(models.get(position -1).getViewTime()));
            if (ymd != null && ymd.equals(beforeYmd)){
                holder.mTvTime.setVisibility(View.GONE);
            }else {
                holder.mTvTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe because setModels accepts whatever list the caller passes.
        return models != null ? models.size() : 0;
    }

    /**
     * Fields are package-private so the generated BrowseHouseAdapter$ViewHolder$$ViewBinder can
     * assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_item_image)
        ImageView mHouseItemImage;
        @BindView(R.id.house_item_video)
        ImageView mHouseItemVideo;
        @BindView(R.id.house_item_vr)
        ImageView mHouseItemVr;
        @BindView(R.id.house_item_title)
        TextView mHouseItemTitle;
        @BindView(R.id.house_item_info1)
        TextView mHouseItemInfo1;
        @BindView(R.id.img_true_flag)
        ImageView mImgTrueFlag;
        @BindView(R.id.house_tag)
        FlexboxLayout mHouseTag;
        @BindView(R.id.linear_tag)
        LinearLayout mLinearTag;
        @BindView(R.id.house_item_price)
        TextView mHouseItemPrice;
        @BindView(R.id.house_item_price_unit)
        TextView mHouseItemPriceUnit;
        @BindView(R.id.unit_price)
        TextView mUnitPrice;
        @BindView(R.id.linear_price)
        LinearLayout mLinearPrice;
        @BindView(R.id.rela_info)
        RelativeLayout mRelaInfo;
        @BindView(R.id.item_content)
        RelativeLayout mItemContent;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.tv_source)
        TextView mTxSource;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.img_hot_sale_house)
        ImageView mImgHotSaleHouse;
        @BindView(R.id.iv_car)
        TextView ivCar;
        @BindView(R.id.imag_state)
        ImageView mImagState;
        @BindView(R.id.img_holiday)
        ImageView mImgHoliday;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view through the generated binder, so a missing id
            // fails while the holder is being created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 公寓
     */
    private void onViewHolderApartmentData(final ViewHolder holder, final HouseHistoryItemModel model) {
        // Loads the apartment thumbnail and falls back to the empty-list drawable both while
        // loading and on error.
        Glide.with(MyApplication.getContext())
                .load(model.getGyThumbUrl()).placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .into(holder.mHouseItemImage);

        // The width and line limits are reset on each bind because the new-house path narrows this
        // same title to 8 ems and one line.
        holder.mHouseItemTitle.setMaxEms(100);
        holder.mHouseItemTitle.setMaxLines(2);
        //使用stringbuilder
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the title from section, building and layout parts and skips the empty ones.
        // Example: section A, building B and counts 2, 1, 1 give "A B 2室1厅1卫 "; a case type 8 row
        // with room count 3 then ends in "3房间".
        if (!TextUtils.isEmpty(model.getGyHftSectionName())) {
            stringBuilder.append(model.getGyHftSectionName());
            stringBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(model.getGyHftBuildName())) {
            stringBuilder.append(model.getGyHftBuildName());
            stringBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(model.getGyBedRoomNum())) {
            stringBuilder.append(model.getGyBedRoomNum());
            stringBuilder.append("室");
        }
        if (!TextUtils.isEmpty(model.getGyLivingRoomNum())) {
            stringBuilder.append(model.getGyLivingRoomNum());
            stringBuilder.append("厅");
        }
        if (!TextUtils.isEmpty(model.getGyToiletNum())) {
            stringBuilder.append(model.getGyToiletNum());
            stringBuilder.append("卫");
            stringBuilder.append(" ");
        }

        if ("8".equals(model.getCaseType())&& !TextUtils.isEmpty(model.getGyRoomHouseNum())) {
            stringBuilder.append(model.getGyRoomHouseNum());
            stringBuilder.append("房间");
        }



        holder.mHouseItemTitle.setMaxEms(100);
        // An empty builder sets null text, so none of the previous row's title remains.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            holder.mHouseItemTitle.setText(stringBuilder.toString());
        } else {
            holder.mHouseItemTitle.setText(null);
        }

        //房源类型
        if (!TextUtils.isEmpty(model.getGyAppIdCn())) {
            holder.mTxSource.setText(model.getGyAppIdCn());
        } else {
            // A missing source name falls back to a fixed label, so the source line is always
            // visible for apartments.
            holder.mTxSource.setText("其他公寓");
        }
        holder.mTxSource.setVisibility(View.VISIBLE);
        //房源标签
        int maxTagShowCount = 3;
        // Tags are the comma-separated room tags, at most three (maxTagShowCount), coloured by
        // position modulo the palette size. Example: "a,b,c,d" shows a, b and c in colour slots 0,
        // 1 and 2.
        LinearLayout.LayoutParams textTagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textTagLayoutParams.setMargins(4, 4, 4, 4);
        // Old tag views are removed first because the FlexboxLayout is reused across rows.
        holder.mHouseTag.removeAllViews();
        if (!TextUtils.isEmpty(model.getGyRoomTags())) {
            String[] tags = model.getGyRoomTags().split(",");
            holder.mHouseTag.setVisibility(View.VISIBLE);
            int length = tags.length >= maxTagShowCount ? maxTagShowCount : tags.length;
            for (int i = 0; i < length; i++) {
                int colorT = tagColorArray[i % tagColorArray.length];
                int colorBg = backgroundTagColorArray[i % tagColorArray.length];
                TextView tag = buildTag(tags[i], colorT, colorBg, holder.itemView.getContext());
                holder.mHouseTag.addView(tag, textTagLayoutParams);
            }
        } else {
            holder.mHouseTag.setVisibility(View.GONE);
        }


        //租金
        if (!TextUtils.isEmpty(model.getGyMonthRent())) {
            holder.mHouseItemPrice.setText(model.getGyMonthRent());
        } else {
            holder.mHouseItemPrice.setText(null);
        }
        // The unit is fixed to per month; an empty rent leaves only the unit text.
        holder.mHouseItemPriceUnit.setText("元/月");


        // Apartments use no info line, so it is hidden to drop text left by a recycled second-hand
        // or new-house row.
        holder.mHouseItemInfo1.setVisibility(View.GONE);

        // A click emits the bound model on onItemClickApartment; model is final so that the
        // anonymous listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickApartment.onNext(model);
            }
        });
    }

    /**
     * 二手房
     */
    private void onViewHolderSecondHouseData(final ViewHolder holder, final HouseHistoryItemModel model) {
        // Loads the listing thumbnail with the same placeholder and error drawable as the other
        // types.
        Glide.with(MyApplication.getContext())
                .load(model.getThumbUrl()).placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .into(holder.mHouseItemImage);

        holder.mHouseItemTitle.setMaxEms(100);
        holder.mHouseItemTitle.setMaxLines(2);
        //标题
        if (!TextUtils.isEmpty(model.getSubject())) {
            holder.mHouseItemTitle.setText(model.getSubject());
        } else {
            holder.mHouseItemTitle.setText(null);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // room and hall become "-" when empty or when StringUtil.parseInteger gives a value that
        // is not positive; parts equal to "-" are skipped below.
        String room = !TextUtils.isEmpty(model.getRoom()) && StringUtil.parseInteger(model.getRoom()) > 0 ? model.getRoom() : "-";
        String hall = !TextUtils.isEmpty(model.getHall()) && StringUtil.parseInteger(model.getHall()) > 0 ? model.getHall() : "-";
        String area = !TextUtils.isEmpty(model.getArea()) ? model.getArea() : "";
        String houseDirectCn = !TextUtils.isEmpty(model.getHouseDirectCn()) ? model.getHouseDirectCn() : "";
        String buildName = !TextUtils.isEmpty(model.getBuildName()) ? model.getBuildName() : "";
        // Room and hall are left out when houseUseage is 3, 4, 5, 6 or 7. Example: room 3, hall 2,
        // area 89, a direction and a building name give "3室-2厅 89㎡  <direction>  <building>"; with
        // hall "0" the text starts "3室 89㎡".
        if (!"3".equals(model.getHouseUseage()) && !"4".equals(model.getHouseUseage()) && !"5".equals(model.getHouseUseage()) && !"6".equals(model.getHouseUseage()) && !"7".equals(model.getHouseUseage()) ) {
            if (!"-".equals(room)) {
                stringBuilder.append(room);
                stringBuilder.append("室");
            }
            if (!"-".equals(hall)) {
                stringBuilder.append("-");
                stringBuilder.append(hall);
                stringBuilder.append("厅");
            }
        }
        if (!TextUtils.isEmpty(area)) {
            stringBuilder.append(" ");
            stringBuilder.append(area);
            stringBuilder.append("㎡  ");
        }
        if (!TextUtils.isEmpty(houseDirectCn)) {
            stringBuilder.append(houseDirectCn);
            stringBuilder.append("  ");
        }

        if (!TextUtils.isEmpty(buildName)) {
            stringBuilder.append(buildName);
        }

        // Shown explicitly because the apartment and new-house paths may have hidden this line.
        holder.mHouseItemInfo1.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            holder.mHouseItemInfo1.setText(stringBuilder.toString());
        } else {
            holder.mHouseItemInfo1.setText(null);
        }

        // 如果有单价，并且不为委托房源则显示单价
        if (!TextUtils.isEmpty(model.getHouseUnitPrice()) && !("2".equals(model.getCaseType())) && !("3".equals(model.getCaseType()))) {
            // Formatted with the pattern ##0.# before the per-square-metre suffix is added.
            String price = NumberHelper.formatNumber(String.valueOf(model.getHouseUnitPrice()), "##0.#");
            holder.mUnitPrice.setText(price + "元/㎡");
        } else {
            holder.mUnitPrice.setText(null);
        }

        //售价
        if (!TextUtils.isEmpty(model.getTotalPrice()) && Double.valueOf(model.getTotalPrice()) > 0) {
            holder.mHouseItemPrice.setText(model.getTotalPrice());
            if (!TextUtils.isEmpty(model.getPriceUnitCn())) {
                holder.mHouseItemPriceUnit.setText(model.getPriceUnitCn());
            } else {
                holder.mHouseItemPriceUnit.setText("");
            }
            holder.mHouseItemPrice.getPaint().setFakeBoldText(true);
        } else {
            holder.mHouseItemPrice.setText("");
            holder.mHouseItemPriceUnit.setText("面议");
        }

        // Case type 3 hides the true-flag, tag, video and VR views.
        if (!"3".equals(model.getCaseType())) {
            // Only the value "1" shows the true-listing flag.
            if ("1".equals(model.getTrueFlag())) {//真房源
                holder.mImgTrueFlag.setVisibility(View.VISIBLE);
            } else {
                holder.mImgTrueFlag.setVisibility(View.GONE);
            }
            //房源标签
            holder.mHouseTag.removeAllViews();
            if (!TextUtils.isEmpty(model.getHouseTagDesc())) {
                // Tags are pipe-separated; at most three are shown, because a length of four or
                // more is capped at 3.
                String[] tags = model.getHouseTagDesc().split("\\|");
                holder.mHouseTag.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams textTagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textTagLayoutParams.setMargins(4, 4, 4, 4);
                int length = tags.length >= 4 ? 3 : tags.length;

                //是否增加特殊标签
                boolean hasSpecialTag = false;
                int currIndex = 0;
                // A leading "房租月付" tag gets the special colour pair, the loop starts at index 1,
                // and hasSpecialTag shifts later colour slots down by one. Example: tags special,
                // A, B, C show special, then A in slot 0 and B in slot 1.
                if ("房租月付".equals(tags[0])) {
                    TextView tag = buildTag(tags[0], R.color.house_spe, R.color.house_spe_bg, holder.itemView.getContext());
                    holder.mHouseTag.addView(tag, textTagLayoutParams);
                    currIndex = 1;
                    hasSpecialTag = true;
                }
                for (int i = currIndex; i < length; i++) {
                    // A "业主房源" tag at any shown position also gets the special colours; the tag
                    // after it still takes its slot from its own index.
                    if ("业主房源".equals(tags[i])) {
                        TextView tag = buildTag(tags[i], R.color.house_spe, R.color.house_spe_bg, holder.itemView.getContext());
                        holder.mHouseTag.addView(tag, textTagLayoutParams);
                    } else {
                        // 有特殊标签时，其后的标签颜色下标前移一位
                        int colorT = tagColorArray[hasSpecialTag ? (i-1) : (i % tagColorArray.length)];
                        int colorBg = backgroundTagColorArray[hasSpecialTag ? (i-1) : (i % tagColorArray.length)];

                        TextView tag = buildTag(tags[i], colorT, colorBg, holder.itemView.getContext());
                        holder.mHouseTag.addView(tag, textTagLayoutParams);
                    }
                }
            } else {
                holder.mHouseTag.setVisibility(View.GONE);
            }

            // The video badge follows isHasVideo, but a panorama below hides it again.
            if (model.isHasVideo()) {
                holder.mHouseItemVideo.setVisibility(View.VISIBLE);
            } else {
                holder.mHouseItemVideo.setVisibility(View.GONE);
            }

            // A panorama replaces the video badge: the VR view gets an animated background chosen
            // by hadDecorationVR, which is started and kept for onDestory.
            if (!TextUtils.isEmpty(model.getHasPanorama()) && model.getHasPanorama().equals("1")) {
                holder.mHouseItemVideo.setVisibility(View.GONE);
                holder.mHouseItemVr.setBackgroundResource(model.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
                AnimationDrawable mAnimationDrawable = (AnimationDrawable) holder.mHouseItemVr.getBackground();
                if (null != mAnimationDrawable) {
                    mAnimationDrawable.start(); // 开始动画
                    mAnimationDrawables.add(mAnimationDrawable);
                }
                holder.mHouseItemVr.setVisibility(View.VISIBLE);
            } else {
                holder.mHouseItemVr.setVisibility(View.GONE);
                // Hiding the VR view stops an animation held as its image drawable, if one is set.
                AnimationDrawable mAnimationDrawable = (AnimationDrawable) holder.mHouseItemVr.getDrawable();
                if (null != mAnimationDrawable) {
                    mAnimationDrawable.stop(); // 停止动画
                }
            }

        } else {
            holder.mImgTrueFlag.setVisibility(View.GONE);
            holder.mHouseTag.setVisibility(View.GONE);
            holder.mHouseItemVideo.setVisibility(View.GONE);
            holder.mHouseItemVr.setVisibility(View.GONE);
        }

        // A click emits the model on onItemClickSecondHouse.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickSecondHouse.onNext(model);
            }
        });

        // Runs last so that, for isAbove rows, it overrides every price text set above with the
        // no-price label.
        if (model.isAbove()) {
            holder.mUnitPrice.setText(null);
            holder.mHouseItemPrice.setText("暂无价格");
            holder.mHouseItemPriceUnit.setText(null);
            holder.mHouseItemPrice.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * 新房
     */
    private void onViewHolderNewHouseData(final ViewHolder holder, final HouseHistoryItemModel model) {
        final String coverImageUrl;
        // coverImageUrl is the panorama thumbnail when hasPanorama is "1" and the project photo
        // otherwise; it is loaded only after this choice.
        if ("1".equals(model.getHasPanorama())) {
            coverImageUrl = model.getPanoramaThumbUrl();
            holder.mHouseItemVr.setVisibility(View.GONE);
            // The VR view is hidden, given its animated background and shown again, and the
            // started animation is registered in mAnimationDrawables as in the second-hand path.
            holder.mHouseItemVr.setBackgroundResource(model.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) holder.mHouseItemVr.getBackground();
            if (null != mAnimationDrawable) {
                mAnimationDrawable.start(); // 开始动画
                mAnimationDrawables.add(mAnimationDrawable);
            }
            holder.mHouseItemVr.setVisibility(View.VISIBLE);
        } else {
            coverImageUrl = model.getXfPhotoAddr();
            holder.mHouseItemVr.setVisibility(View.GONE);
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) holder.mHouseItemVr.getDrawable();
            if (null != mAnimationDrawable) {
                mAnimationDrawable.stop(); // 停止动画
            }
        }

        Glide.with(MyApplication.getContext())
                .load(coverImageUrl).placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .into(holder.mHouseItemImage);

        // New-house titles are the building name, limited to 8 ems on one line; the other paths
        // widen the title again on their own binds.
        holder.mHouseItemTitle.setMaxEms(8);
        holder.mHouseItemTitle.setMaxLines(1);

        //楼盘名称
        if (!TextUtils.isEmpty(model.getXfBuildName())) {
            holder.mHouseItemTitle.setText(model.getXfBuildName());
        } else {
            holder.mHouseItemTitle.setText(null);
        }

        //标签
        List<NewHouseTagModel> newHouseTagList = new ArrayList<>();
        // Case type 6 collects build tags, then build types, then fitment values, each
        // comma-separated, so that order decides which tags come first; case type 9 shows the
        // holiday badge and uses project spec values instead.
        if ("6".equals(model.getCaseType())) {
            holder.mImgHoliday.setVisibility(View.GONE);

            String xfBuildTag = model.getXfBuildTag();
            if (!TextUtils.isEmpty(xfBuildTag)) {
                String[] xfBuildTagArray = xfBuildTag.split(",");
                if (xfBuildTagArray.length > 0) {
                    for (int i = 0; i < xfBuildTagArray.length; i++) {
                        // The int passed differs by source (2 here, 0 for types, 1 for fitment);
                        // the colouring below depends only on position, not on this value.
                        NewHouseTagModel newHouseTagModel2 = new NewHouseTagModel(xfBuildTagArray[i], 2);
                        newHouseTagList.add(newHouseTagModel2);
                    }
                }
            }
            String xfBuildType = model.getXfBuildType();
            if (!TextUtils.isEmpty(xfBuildType)) {
                String[] xfBuildTypeArray = xfBuildType.split(",");
                if (xfBuildTypeArray.length > 0) {
                    for (int i = 0; i < xfBuildTypeArray.length; i++) {
                        NewHouseTagModel newHouseTagModel1 = new NewHouseTagModel(xfBuildTypeArray[i], 0);
                        newHouseTagList.add(newHouseTagModel1);
                    }
                }
            }
            String xfBuildFitment = model.getXfBuildFitment();
            if (!TextUtils.isEmpty(xfBuildFitment)) {
                String[] xfBuildFitmentArray = xfBuildFitment.split(",");
                if (xfBuildFitmentArray.length > 0) {
                    for (int i = 0; i < xfBuildFitmentArray.length; i++) {
                        NewHouseTagModel newHouseTagModel = new NewHouseTagModel(xfBuildFitmentArray[i], 1);
                        newHouseTagList.add(newHouseTagModel);
                    }
                }
            }
        } else if("9".equals(model.getCaseType())){
            holder.mImgHoliday.setVisibility(View.VISIBLE);
            String xfProjectSpec = model.getXfProjectSpec();
            if (!TextUtils.isEmpty(xfProjectSpec)) {
                String[] array = xfProjectSpec.split(",");
                if (array.length > 0){
                    for (int i = 0; i <  array.length; i++) {
                        NewHouseTagModel newHouseTagModel2 = new NewHouseTagModel(array[i], 2);
                        newHouseTagList.add(newHouseTagModel2);
                    }
                }
            }
        }

        // The list is cut to six, then only the first three are drawn. Example: two build tags,
        // two types and one fitment value draw both build tags and the first type.
        if (newHouseTagList.size() >= 6) {
            newHouseTagList = newHouseTagList.subList(0, 6);
        }
        holder.mHouseTag.removeAllViews();
        int length = newHouseTagList.size() >= 3 ? 3 : newHouseTagList.size();


        LinearLayout.LayoutParams textTagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textTagLayoutParams.setMargins(4, 4, 4, 4);

        for (int i = 0; i < length; i++) {
            NewHouseTagModel newHouseTagModel = newHouseTagList.get(i);
            TextView textViewTag = new TextView(holder.itemView.getContext());
            textViewTag.setText(newHouseTagModel.getHouseTag());
            textViewTag.setTextSize(11);
            textViewTag.setPadding(8, 3, 8, 3);

            // Colours come from NewHouseTagEnum by position modulo 4; with at most three tags,
            // only slots 0 to 2 occur.
            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setCornerRadius(24);
            if ("租房月付".equals(newHouseTagModel.getHouseTag())) {
                gdDefault.setColor(ContextCompat.getColor(textViewTag.getContext(), NewHouseTagEnum.getBackground(i % 4)));//背景颜色
                textViewTag.setBackgroundDrawable(gdDefault);
                textViewTag.setTextColor(ContextCompat.getColor(textViewTag.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            } else {
                gdDefault.setColor(ContextCompat.getColor(textViewTag.getContext(), NewHouseTagEnum.getBackground(i % 4)));//背景颜色
                textViewTag.setBackgroundDrawable(gdDefault);
                textViewTag.setTextColor(ContextCompat.getColor(textViewTag.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            }

            holder.mHouseTag.addView(textViewTag, textTagLayoutParams);
        }
        newHouseTagList.clear();

        // The unit slot is cleared because the price text carries its own wording; an empty price
        // text shows "价格待定".
        holder.mHouseItemPriceUnit.setText(null);
        if (!TextUtils.isEmpty(model.getXfPriceText())) {

            if("价格待定".equals(model.getXfPriceText())){
                holder.mHouseItemPrice.setText("价格待定");
            }else {
                holder.mHouseItemPrice.setText(model.getXfPriceText());
            }

        } else {
            holder.mHouseItemPrice.setText("价格待定");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickNewHouse.onNext(model);
            }
        });

        // The address fills the info line, which is hidden when the address is empty.
        if (!TextUtils.isEmpty(model.getXfBuildAddr())) {
            holder.mHouseItemInfo1.setVisibility(View.VISIBLE);
            holder.mHouseItemInfo1.setText(model.getXfBuildAddr());
        } else {
            holder.mHouseItemInfo1.setVisibility(View.GONE);
        }


        if ("1".equals(model.getXfHotSaleHouse())) {
            holder.mImgHotSaleHouse.setVisibility(View.VISIBLE);
        } else {
            holder.mImgHotSaleHouse.setVisibility(View.GONE);
        }

        // Only status "1" shows the car badge and attaches its listener, which emits on
        // onFreeCarClick; the row-wide listener stays on itemView.
        if ("1".equals(model.getXfUsecarStatus())) {
            holder.ivCar.setVisibility(View.VISIBLE);
            holder.ivCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFreeCarClick.onNext(model);
                }
            });
        } else {
            holder.ivCar.setVisibility(View.GONE);
        }
        //开盘状态
        if (!TextUtils.isEmpty(model.getXfBuildStatus())) {
            // Status values 1 to 5 each pick a badge image; any other non-empty value keeps the
            // view visible with its current image.
            holder.mImagState.setVisibility(View.VISIBLE);
            String stateType = model.getXfBuildStatus();
            switch (stateType) {
                case "1":
                    holder.mImagState.setImageResource(R.drawable.daishou);
                    break;
                case "2":
                    holder.mImagState.setImageResource(R.drawable.zaishou);
                    break;
                case "3":
                    holder.mImagState.setImageResource(R.drawable.shouwan);
                    break;
                case "4":
                    holder.mImagState.setImageResource(R.drawable.icon_newhouse_attract_sale);
                    break;
                case "5":
                    holder.mImagState.setImageResource(R.drawable.icon_newhouse_attract_rent);
                    break;
            }
        } else {
            holder.mImagState.setVisibility(View.GONE);
        }
    }

    /**
     * colorT and colorBg are colour resource ids, resolved through context; the tag is 11sp text
     * on a rounded fill with 24-pixel corners and pixel padding.
     */
    private TextView buildTag(String name, int colorT, int colorBg, Context context) {
        int color = ContextCompat.getColor(context, colorT);

        TextView textViewTag = new TextView(context);
        textViewTag.setText(name);
        textViewTag.setTextSize(11);
        textViewTag.setTextColor(color);
        textViewTag.setPadding(8, 3, 8, 3);

        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(ContextCompat.getColor(context, colorBg));//背景颜色
        gdDefault.setCornerRadius(24);
        textViewTag.setBackgroundDrawable(gdDefault);

        return textViewTag;
    }

    /**
     * Stops each collected animation that is still running and empties the list; the owning screen
     * must call it, since this adapter stops them nowhere else.
     */
    public void onDestory() {
        for (AnimationDrawable animationDrawable : mAnimationDrawables) {
            if (null != animationDrawable && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        mAnimationDrawables.clear();
    }

}
