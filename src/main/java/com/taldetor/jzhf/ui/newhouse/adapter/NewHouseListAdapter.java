/*
 * Binds a list of new-house projects to list rows: each row shows a photo or animated panorama
 * badge, its name, address, room and floor-area text, price, sale-status icon and up to four
 * coloured tags. The host appends pages with addData and may clear them with clearData; getView
 * rebuilds every row from its bean. In choose mode, rows carry a single-choice check box driven by
 * the position-keyed isSelected map, and the chosen bean is kept in checkHouseBean. Title colour
 * reflects a read-mark cache that clickItemUpd writes and getView reads. Panorama animations
 * started during binding are collected so that onDestory can stop them.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseListReadTagRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.NewHouseTagEnum;
import com.taldetor.jzhf.model.NewHouseTagModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.baiduroute.NewRouteTrackActivity;
import com.taldetor.jzhf.ui.newhouse.viewholder.NewHouseViewHolder;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Needs an Activity that is also a BaseActivity, because the car icon click and the progress-bar
 * calls cast it.
 */
public class NewHouseListAdapter extends BaseAdapter {

    /**
     * Backing rows; getView, getItem and the selection logic all index into it by list position.
     */
    private List<NewHouseListModel.NewHouseListBean> houstlist;

    /**
     * Keys are list positions; addData writes an entry for every position, and getView unboxes
     * these entries, so each bound position must have one.
     */
    private HashMap<Integer, Boolean> isSelected; // 用来控制CheckBox的选中状况
    private List<String> checkHouseList;
    /**
     * The single chosen project, or null; setChoseBuildBean can preset it before data arrives, and
     * addData then swaps it for the matching list instance.
     */
    private NewHouseListModel.NewHouseListBean checkHouseBean;
    private int checkedNum = 0;
    private LayoutInflater inflater;

    /**
     * Fixed at construction; when false, no check box or row click handler is bound and isSelected
     * is left empty.
     */
    private boolean isShowChoseItem;

    private Activity activity;
    /**
     * Scratch list shared by getView and setHouseTags: rebuilt for each row, consumed by
     * setHouseTags, then cleared there.
     */
    private List<NewHouseTagModel> mHouseListTag;
    private Context context;

    /**
     * Every panorama animation started in getView is added here, one entry per bind, and is
     * released only by onDestory.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    /**
     * isShowChose switches on the single-choice mode; the activity serves as inflater context and
     * as the context for the read-mark cache and colours.
     */
    public NewHouseListAdapter(Activity act, boolean isShowChose) {
        super();
        activity = act;
        houstlist = new ArrayList<NewHouseListModel.NewHouseListBean>();
        isSelected = new HashMap<Integer, Boolean>();
        checkHouseList = new ArrayList<String>();
        inflater = LayoutInflater.from(act);
        isShowChoseItem = isShowChose;
        context = act;
    }

    /**
     * Appends a page and notifies; in choose mode it then resets every flag to false, so selection
     * survives paging only through checkHouseBean's build id.
     */
    public void addData(final List<NewHouseListModel.NewHouseListBean> data) {
        if(!this.houstlist.contains(data)) {
            this.houstlist.addAll(data);
            notifyDataSetChanged();
        }

        if(isShowChoseItem) {
            for (int i = 0; i < this.houstlist.size(); i++) {
                isSelected.put(i, false);
            }

            // Matching is by build id, so a bean preset by setChoseBuildBean is re-found after
            // each page load. For example, if its id equals the row at position 3, position 3
            // becomes true and checkHouseBean becomes that row's object.
            if(null != checkHouseBean){
                for (int i = 0; i < this.houstlist.size(); i++){
                    if(checkHouseBean.getBuildId().equals(this.houstlist.get(i).getBuildId())){
                        checkHouseBean = this.houstlist.get(i);
                        isSelected.put(i, true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only the rows are cleared; isSelected and checkHouseBean keep their values until the next
     * addData rebuilds the flags.
     */
    public void clearData() {
        houstlist.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return houstlist == null ? 0 : houstlist.size();
    }

    @Override
    public Object getItem(int position) {
        return houstlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the row view when it carries a NewHouseViewHolder tag and inflates a new one
     * otherwise, then overwrites every field that depends on the bean.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewHouseViewHolder holder;
        final NewHouseListModel.NewHouseListBean newHouseModel = houstlist.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_newhouse_info, parent, false);
            holder = new NewHouseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewHouseViewHolder) convertView.getTag();
            if (holder == null) {
                convertView = inflater.inflate(R.layout.item_newhouse_info, parent, false);
                holder = new NewHouseViewHolder(convertView);
                convertView.setTag(holder);
            }
        }
        String panoramaThumbUrl;
        // With a panorama, the thumbnail comes from the panorama URL and the badge gets an
        // animated background, decorated or plain. Without one, the ordinary photo is used and the
        // badge is hidden.
        if ("1".equals(newHouseModel.getHasPanorama())) {
            panoramaThumbUrl = newHouseModel.getPanoramaThumbUrl();
            holder.mItemVr.setVisibility(View.GONE);
            if(newHouseModel.hadDecorationVR()){
                holder.mItemVr.setBackgroundResource(R.drawable.icon_house_detail_renovation_panorama);
            } else {
                holder.mItemVr.setBackgroundResource(R.drawable.icon_house_detail_panorama);
            }
            // The background is cast to AnimationDrawable and started, and is recorded so that
            // onDestory can stop it later.
            AnimationDrawable anim = (AnimationDrawable) holder.mItemVr.getBackground();
            if(anim != null){
                anim.start();
                mAnimationDrawables.add(anim);
            }
            holder.mItemVr.setVisibility(View.VISIBLE);
        } else {
            panoramaThumbUrl = newHouseModel.getPhotoAddr();
            holder.mItemVr.setVisibility(View.GONE);
            // This reads the image drawable, not the background set above, and stops it only if
            // one is present.
            AnimationDrawable anim = (AnimationDrawable) holder.mItemVr.getDrawable();
            if (anim != null) {
                anim.stop();
            }
        }

        // The same drawable serves as placeholder while loading and as the image on failure.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(panoramaThumbUrl))
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .into(holder.houseItemImage);

        // Only status "1" shows the car icon; tapping it asks the BaseActivity host for its
        // advertisement dialog.
        if ("1".equals(newHouseModel.getUsecarStatus())) {
            holder.ivCar.setVisibility(View.VISIBLE);
            holder.ivCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).showAdvertisementDialog("31", true);
                }
            });
        } else {
            holder.ivCar.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(newHouseModel.getBuildName())) {
            holder.houseItemTitle.setText(newHouseModel.getBuildName());
        }

        // A build tag found in the read-mark cache gives the title the "read" colour; clickItemUpd
        // adds the tag to that cache.
        boolean hasView = HouseListReadTagRepository.getInstance(context).queryLevelCache(newHouseModel.getNweTag(), context);
        if(hasView){
            holder.houseItemTitle.setTextColor(ContextCompat.getColor(context, R.color.hou_list_test_true));
        } else {
            holder.houseItemTitle.setTextColor(ContextCompat.getColor(context, R.color.hou_list_test_false));
        }

        if (!TextUtils.isEmpty(newHouseModel.getBuildStatus())) {
            switch (newHouseModel.getBuildStatus()){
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

        if (!TextUtils.isEmpty(newHouseModel.getBuildAddr())) {
            holder.houseItemInfo1.setText(newHouseModel.getBuildAddr());
        }

        // For example, room text "2,3" becomes "2,3室"; empty text shows "--室".
        if (!TextUtils.isEmpty(newHouseModel.getRoomText())) {
            holder.houseItemInfo2.setText(newHouseModel.getRoomText() + "室");
        } else {
            holder.houseItemInfo2.setText("--室");
        }

        // Both bounds are needed. Low "89" and high "140" give "建面89-140㎡" and show the divider;
        // if either is empty, the text is blanked and the divider hidden.
        if (!TextUtils.isEmpty(newHouseModel.getAreaLow()) && !TextUtils.isEmpty(newHouseModel.getAreaHigh())) {
            holder.houseItemInfo3.setText("建面" + newHouseModel.getAreaLow() + "-" + newHouseModel.getAreaHigh() + "㎡");
            holder.viewSpilt.setVisibility(View.VISIBLE);
        } else {
            holder.viewSpilt.setVisibility(View.GONE);
            holder.houseItemInfo3.setText("");
        }

        // The middle row is hidden only when both the room text and a complete area range are
        // missing.
        if(TextUtils.isEmpty(newHouseModel.getRoomText()) && (TextUtils.isEmpty(newHouseModel.getAreaLow()) || TextUtils.isEmpty(newHouseModel.getAreaHigh()))){
            holder.mRelMidlle.setVisibility(View.GONE);
        } else {
            holder.mRelMidlle.setVisibility(View.VISIBLE);
        }

        // Any non-empty price text is shown as is; an empty one falls back to "价格待定".
        if (!TextUtils.isEmpty(newHouseModel.getPriceText())) {
            if ("价格待定".equals(newHouseModel.getPriceText())) {
                holder.houseItemPrice.setText("价格待定");
            } else {
                holder.houseItemPrice.setText(newHouseModel.getPriceText());
            }
        } else {
            holder.houseItemPrice.setText("价格待定");
        }

        //新房标签
        mHouseListTag = new ArrayList<>();
        // Tags are gathered in a fixed order: build tags, then build types, then fitment, each
        // split on commas and given type 2, 0 and 1 respectively.
        String buildTags = newHouseModel.getBuildTag();
        if(!TextUtils.isEmpty(buildTags)) {
            String[] tagArray = buildTags.split(",");
            if (tagArray.length > 0) {
                for (String s : tagArray
                        ) {
                    mHouseListTag.add(new NewHouseTagModel(s, 2));
                }
            }
        }

        String buildTypes = newHouseModel.getBuildType();
        if(!TextUtils.isEmpty(buildTypes)) {
            String[] typeArray = buildTypes.split(",");
            if (typeArray.length > 0) {
                for (String s : typeArray
                        ) {
                    mHouseListTag.add(new NewHouseTagModel(s, 0));
                }
            }
        }

        String buildFitment = newHouseModel.getBuildFitment();
        if(!TextUtils.isEmpty(buildFitment)) {
            String[] fitmentArray = buildFitment.split(",");
            if (fitmentArray.length > 0) {
                for (String s : fitmentArray
                        ) {
                    mHouseListTag.add(new NewHouseTagModel(s, 1));
                }
            }
        }
        // The cap keeps the first six. For example, 3 tags, 2 types and 2 fitments make 7 entries,
        // trimmed to 6, of which setHouseTags shows 4.
        if (mHouseListTag != null && mHouseListTag.size() >= 6) {
            mHouseListTag = mHouseListTag.subList(0, 6);
        }

        // Must run right after the list is built, because setHouseTags reads and then clears the
        // shared field.
        setHouseTags(holder.mLayoutHouseTags);

        holder.view.setVisibility(View.VISIBLE);

        // Removing the car listener here means the car icon does nothing when tapped in choose
        // mode.
        if (isShowChoseItem) {
            holder.ivCar.setOnClickListener(null);
            // Projects that can't use the car get a fixed "cannot select" background instead of
            // the check-box selector.
            if(!newHouseModel.getCanUsecar()) {
                holder.cxChoose.setBackgroundResource(R.drawable.imag_cannot_setlect);
            }else{
                holder.cxChoose.setBackgroundResource(R.drawable.house_chose_selector);
            }
            holder.cxChoose.setVisibility(View.VISIBLE);
            if (isSelected.get(position)) {
                holder.cxChoose.setChecked(true);
            }

            // Tapping a row a project that can't use the car only toasts its message. Otherwise
            // the tap toggles that row, clears all other flags so that at most one is true,
            // redraws and updates checkHouseBean.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!newHouseModel.getCanUsecar()) {
                        PromptUtil.showToast(newHouseModel.getCallMsg());
                        return;
                    }
                    // Read before the reset loop, because that loop sets this position to false
                    // too.
                    boolean flag = !isSelected.get(position);

                    for (Integer key : isSelected.keySet()) {
                        isSelected.put(key, false);
                    }

                    isSelected.put(position, flag);
                    notifyDataSetChanged();
                    if (flag) {
                        checkHouseBean = houstlist.get(position);
                    } else {
                        checkHouseBean = null;
                    }
                }
            });

            // Sets the state both ways, so a recycled row that was checked is unchecked when this
            // position is not selected.
            holder.cxChoose.setChecked(isSelected.get(position));

        }

        if(newHouseModel.isHotSaleHouse()){
            holder.mImgHotSaleHouse.setVisibility(View.VISIBLE);
        }else {
            holder.mImgHotSaleHouse.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Returns the first id in checkHouseList, or "" when that list is empty.
     */
    public String getCheckedHouseId() {
        if(checkHouseList.size() > 0 ) {
            return checkHouseList.get(0);
        }
        return "";
    }

    /**
     * A null bean is ignored, so it can't clear an existing choice; the next addData links the
     * bean to its row by build id.
     */
    public void setChoseBuildBean(NewHouseListModel.NewHouseListBean bean){
        if(null != bean) {
            checkHouseBean = bean;
        }
    }

    /**
     * Shows the progress bar and hides it on either completion or error. On a result, it opens the
     * route-tracking screen for the project, built from its id, name and coordinates.
     */
    private void getCallCarStatus(final NewHouseListModel.NewHouseListBean newHouseModel) {
        ((BaseActivity) activity).showProgressBar();
        NewHouseRepository.getInstance().getCallCarStatus(null)
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<CallCarStatusModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ((BaseActivity) activity).dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((BaseActivity) activity).dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<CallCarStatusModel> mResultDataWithInfoModel) {
                        super.onNext(mResultDataWithInfoModel);
                        // Both coordinates must be non-empty; otherwise no screen opens and a
                        // short toast about the bad coordinates is shown.
                        if (!TextUtils.isEmpty(newHouseModel.getPositionX()) && !TextUtils.isEmpty(newHouseModel.getPositionY())) {
                                NewHouseDetailModel newHouseDetailModel = new NewHouseDetailModel();
                                newHouseDetailModel.setBuildId(newHouseModel.getBuildId());
                                newHouseDetailModel.setBuildName(newHouseModel.getBuildName());
                                newHouseDetailModel.setPositionX(newHouseModel.getPositionX());
                                newHouseDetailModel.setPositionY(newHouseModel.getPositionY());
                                activity.startActivity(NewRouteTrackActivity.navigationToNewRouteTrackActivity(activity, mResultDataWithInfoModel.getData(), newHouseDetailModel));
                        } else {
                            Toast.makeText(activity, "目标楼盘坐标异常！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 点击点亮数据
     * @param position
     */
    public void clickItemUpd(int position) {
        // Records the row's build tag in the read-mark cache and redraws, so the title switches to
        // the "read" colour on the next bind.
        HouseListReadTagRepository.getInstance(context).addLevelCache(houstlist.get(position).getNweTag(), context);
        notifyDataSetChanged();
    }

    public NewHouseListModel.NewHouseListBean getCheckedHouseBean(){
        return  checkHouseBean;
    }

    /**
     * 设置标签
     *
     * @param houseTags
     */
    private void setHouseTags(FlexboxLayout houseTags) {
        // Views are cleared first so that a recycled row never keeps tags from its previous
        // project.
        houseTags.removeAllViews();
        if (mHouseListTag == null || mHouseListTag.isEmpty()) {
            return;
        }
        int showTagCount;
        // At most four tags are drawn. Five or six entries give 4, while 1 to 4 entries are all
        // shown, for example 3 gives 3.
        if (mHouseListTag.size() >= 5) {
            showTagCount = 4;
        } else {
            showTagCount = mHouseListTag.size();
        }

        // Margins, padding and corner radius are raw pixel values; text size 11 is in scaled
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 4;
        params.rightMargin = 4;
        params.topMargin = 4;
        params.bottomMargin = 4;
        for (int i = 0; i < showTagCount; i++) {
            NewHouseTagModel item = mHouseListTag.get(i);
            TextView textView = new TextView(houseTags.getContext());
            textView.setText(item.getHouseTag());
            textView.setTextSize(11f);
            textView.setPadding(8, 3, 8, 3);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(5f);
            // Both branches pick colours by index modulo 4, so the tags cycle through four
            // background and text-colour pairs: indexes 0 to 3 map to slots 0 to 3.
            if ("租房月付".equals(item.getHouseTag())) {
                drawable.setColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getBackground(i % 4)));
                textView.setBackgroundDrawable(drawable);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            } else {
                drawable.setColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getBackground(i % 4)));
                textView.setBackgroundDrawable(drawable);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            }
            houseTags.addView(textView, params);
        }
        // Empties the shared list once drawing is done, ready for the next row's getView to
        // rebuild it.
        mHouseListTag.clear();

    }

    /**
     * 停止并清空全景动画
     */
    public void onDestory() {
        // Meant for the host's teardown. It stops only animations still running, then drops every
        // reference, including ones already stopped.
        for (AnimationDrawable animationDrawable : mAnimationDrawables) {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        mAnimationDrawables.clear();
    }
}
