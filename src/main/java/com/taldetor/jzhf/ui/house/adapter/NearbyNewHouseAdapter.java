/*
 * Feeds a list of rows below a new-house detail page, showing either nearby new-house projects or
 * houses for sale, never both. The constructor picks the mode from buildCate and takes the
 * matching list from the detail model, and every later call reads that single list. getView
 * inflates one of two row layouts, keeps its holder in the view tag, fills in text and price,
 * starts a looping panorama badge when the item has a panorama, and loads the thumbnail with
 * Glide. Each badge animation it starts is kept in a list, and onDestory stops them and empties
 * the list, so the host should call it when the page closes.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 新房详情配套设施下方适配器，两种显示新房楼盘、出售房源两种
 */

public class NearbyNewHouseAdapter extends BaseAdapter {
    /**
     * Used only to inflate the row layouts; Glide is given the application context instead.
     */
    Context mContext;
    private List<NewHouseListModel.NewHouseListBean> newHouseList;
    private List<HouseListBean> saleHouseDataArr;
    /**
     * Fixed in the constructor: true reads newHouseList with the new-house layout, false reads
     * saleHouseDataArr with the sale layout.
     */
    private boolean displayHouseView;
    /**
     * Grows on every bind of a panorama row, including rebinds of recycled rows, so the same
     * drawable can appear more than once; onDestory handles repeats through its isRunning check.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    /**
     * buildCate "6" selects new-house mode and "1" selects sale mode, and the chosen list is read
     * from the model once here. getCount and getItem read only that list, so the adapter expects
     * one of these two values.
     */
    public NearbyNewHouseAdapter(Context context, String buildCate, NewHouseDetailModel nearbyNewHouse) {
        this.mContext = context;
        if ("6".equals(buildCate)) {
            displayHouseView = true;
            newHouseList = nearbyNewHouse.getNewHouseList();
        } else if ("1".equals(buildCate)) {
            displayHouseView = false;
            saleHouseDataArr = nearbyNewHouse.getHouseList();
        }
    }

    @Override
    public int getCount() {
        int count;
        if (displayHouseView) {
            // Row count is the size of the list the constructor chose; for example, three nearby
            // projects in mode "6" give three rows.
            count = newHouseList.size();
        } else {
            count = saleHouseDataArr.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object item;
        if (displayHouseView) {
            item = newHouseList.get(position);
        } else {
            item = saleHouseDataArr.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, since items carry no stable key of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 两种样式
        SaleViewHolder saleViewHolder = null;
        NewViewHolder newViewHolder = null;
        // Because displayHouseView never changes, a recycled convertView always holds the holder
        // type of the current mode, so the casts of getTag below match.
        if (convertView == null) {
            if (!displayHouseView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_sale_house, parent, false);
                saleViewHolder = new SaleViewHolder(convertView);
                convertView.setTag(saleViewHolder);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_newhouse, parent, false);
                newViewHolder = new NewViewHolder(convertView);
                convertView.setTag(newViewHolder);
            }
        } else {
            if (!displayHouseView) {
                saleViewHolder = (SaleViewHolder) convertView.getTag();
            } else {
                newViewHolder = (NewViewHolder) convertView.getTag();
            }
        }

        if (displayHouseView) {
            // An empty name or address clears the text view, so a recycled row drops its earlier
            // text there.
            if (!TextUtils.isEmpty(newHouseList.get(position).getBuildName())) {
                newViewHolder.mTvHouseName.setText(newHouseList.get(position).getBuildName());
            } else {
                newViewHolder.mTvHouseName.setText("");
            }
            if (!TextUtils.isEmpty(newHouseList.get(position).getBuildAddr())) {
                newViewHolder.mTvHouseAdres.setText(newHouseList.get(position).getBuildAddr());
            } else {
                newViewHolder.mTvHouseAdres.setText("");
            }
            // A missing price shows the fixed text "价格待定" rather than an empty cell.
            if (!TextUtils.isEmpty(newHouseList.get(position).getPriceText())) {
                newViewHolder.mTvHouseMoney.setText(newHouseList.get(position).getPriceText());
            } else {
                newViewHolder.mTvHouseMoney.setText("价格待定");
            }

            String houseUrl;
            // Only the string "1" counts as having a panorama. In that case the image comes from
            // the panorama thumbnail and the badge is shown; otherwise the plain photo is used and
            // the badge is hidden.
            if ("1".equals(newHouseList.get(position).getHasPanorama())) {
                houseUrl = newHouseList.get(position).getPanoramaThumbUrl();
                // The badge is hidden while its background is swapped and the animation is
                // started, and it is shown again a few lines below.
                newViewHolder.mItemVr.setVisibility(View.GONE);
                // Items with a decoration VR get the renovation panorama badge; all other panorama
                // items get the plain panorama badge.
                newViewHolder.mItemVr.setBackgroundResource(newHouseList.get(position).hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
                // The background set just above is read back as an AnimationDrawable so that it
                // can be started and stored for onDestory.
                AnimationDrawable animationDrawable = (AnimationDrawable) newViewHolder.mItemVr.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.start();
                    mAnimationDrawables.add(animationDrawable);
                }
                newViewHolder.mItemVr.setVisibility(View.VISIBLE);
            } else {
                houseUrl = newHouseList.get(position).getPhotoAddr();
                newViewHolder.mItemVr.setVisibility(View.GONE);
                AnimationDrawable animationDrawable = (AnimationDrawable) newViewHolder.mItemVr.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }
            // Both the placeholder and the error image are house_list_empty, so a row shows the
            // same picture while loading and after a failed load. DiskCacheStrategy.ALL keeps both
            // the source image and the resized result on disk.
            Glide.with(MyApplication.getContext()).
                    load(new CustomImageSizeModelFutureStudio(houseUrl))
                    .placeholder(R.drawable.house_list_empty)
                    .error(R.drawable.house_list_empty)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(newViewHolder.mIvHouseImg);
        } else {
            // Sale rows fill the same kinds of slots as new-house rows, with a title in place of
            // the name and a layout summary in place of the address.
            if (!TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseSubject())) {
                saleViewHolder.mTvOldHouseName.setText(saleHouseDataArr.get(position).getHouseSubject());
            } else {
                saleViewHolder.mTvOldHouseName.setText("");
            }
            // The summary needs both room and hall counts; for example, room "3", hall "2" and
            // area "89" give "3室2厅/89㎡".
            if (!TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseRoom())
                    && !TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseHall())) {
                saleViewHolder.mTvOldHouseAdres.setText(saleHouseDataArr.get(position).getHouseRoom() + "室" + saleHouseDataArr.get(position).getHouseHall() + "厅" + "/" + saleHouseDataArr.get(position).getHouseArea() + "㎡");
            } else {
                saleViewHolder.mTvOldHouseAdres.setText("");
            }

            // When isAbove is set, the price reads "暂无价格" and the unit-price line is cleared,
            // whatever the stored prices are.
            boolean isAbove = saleHouseDataArr.get(position).isAbove();
            if (isAbove) {
                saleViewHolder.mTvOldHouseMoney.setText("暂无价格");
                saleViewHolder.mTvOldHouseSquare.setText(null);
            } else {
                // An empty total, or one that parses to zero or less, shows "面议" with no unit
                // price; for example, "0" gives "面议".
                if (TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseTotalPrice()) || !(Double.valueOf(saleHouseDataArr.get(position).getHouseTotalPrice()) > 0)) {
                    saleViewHolder.mTvOldHouseSquare.setText("");
                    saleViewHolder.mTvOldHouseMoney.setText("面议");
                } else {
                    if (!TextUtils.isEmpty(saleHouseDataArr.get(position).getPriceUnitCn())) {
                        // The total is shown as stored, followed by the unit text if there is one;
                        // for example, "320" with the unit "万" shows "320万".
                        saleViewHolder.mTvOldHouseMoney.setText(saleHouseDataArr.get(position).getHouseTotalPrice() + saleHouseDataArr.get(position).getPriceUnitCn());
                    } else {
                        saleViewHolder.mTvOldHouseMoney.setText(saleHouseDataArr.get(position).getHouseTotalPrice());
                    }
                    // The unit price is first turned to a string and formatted by NumberHelper
                    // with the pattern "##0.#", then shown with "元/㎡" after it.
                    String formatSquareNum = NumberHelper.formatNumber(String.valueOf(saleHouseDataArr.get(position).getHouseUnitPrice()), "##0.#");
                    saleViewHolder.mTvOldHouseSquare.setText(formatSquareNum + "元/㎡");
                }
            }
            // The panorama badge follows the same steps as in new-house rows: hide it, pick the
            // badge, start and store the animation, then show it.
            if ("1".equals(saleHouseDataArr.get(position).getHasPanorama())) {
                saleViewHolder.mItemVr.setVisibility(View.GONE);
                saleViewHolder.mItemVr.setBackgroundResource(saleHouseDataArr.get(position).hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
                AnimationDrawable animationDrawable = (AnimationDrawable) saleViewHolder.mItemVr.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.start();
                    mAnimationDrawables.add(animationDrawable);
                }
                saleViewHolder.mItemVr.setVisibility(View.VISIBLE);
            } else {
                saleViewHolder.mItemVr.setVisibility(View.GONE);
                AnimationDrawable animationDrawable = (AnimationDrawable) saleViewHolder.mItemVr.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }
            // The thumbnail is loaded through the same sizing model and cache settings as
            // new-house rows.
            Glide.with(MyApplication.getContext()).
                    load(new CustomImageSizeModelFutureStudio(saleHouseDataArr.get(position).getThumbUrl())).
                    placeholder(R.drawable.house_list_empty).
                    error(R.drawable.house_list_empty).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(saleViewHolder.mIvOldHouseImg);

        }
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife through the SaleViewHolder binder and must match the
     * ids in item_nearby_sale_house.
     */
    static class SaleViewHolder {
        @BindView(R.id.iv_oldhouse_img)
        ImageView mIvOldHouseImg;
        @BindView(R.id.tv_oldhouse_name)
        TextView mTvOldHouseName;
        @BindView(R.id.tv_oldhouse_adrses)
        TextView mTvOldHouseAdres;
        @BindView(R.id.tv_oldhouse_money)
        TextView mTvOldHouseMoney;
        @BindView(R.id.tv_oldhouse_square)
        TextView mTvOldHouseSquare;
        @BindView(R.id.house_item_vr)
        ImageView mItemVr;

        public SaleViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its fields are filled by ButterKnife through the NewViewHolder binder and must match the ids
     * in item_nearby_newhouse.
     */
    static class NewViewHolder {
        @BindView(R.id.iv_house_img)
        ImageView mIvHouseImg;
        @BindView(R.id.tv_house_name)
        TextView mTvHouseName;
        @BindView(R.id.tv_house_adrses)
        TextView mTvHouseAdres;
        @BindView(R.id.tv_house_money)
        TextView mTvHouseMoney;
        @BindView(R.id.house_item_vr)
        ImageView mItemVr;

        public NewViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stops every stored animation that is still running and then empties the list. A later
     * getView call on a panorama row starts and stores its animation again, so the host should
     * call this once the list is no longer shown.
     */
    public void onDestory() {
        for (AnimationDrawable animationDrawable : mAnimationDrawables) {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        mAnimationDrawables.clear();
    }
}
