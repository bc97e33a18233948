/*
 * Supplies rows for a list of nearby properties, showing either new developments or resale homes
 * depending on the type given to the constructor. The constructor picks one list from
 * HouseDetailsModel and sets displayHouseView, which getCount, getItem and getView all branch on,
 * so one adapter never mixes the two kinds. getView inflates or reuses a row, fills its text,
 * loads the photo through Glide and, for items with a panorama, starts the badge animation and
 * records it in mAnimationDrawables. onDestory stops the recorded animations that are still
 * running and empties that list.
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
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近房产列表适配器
 */
public class NearbyHouseAdapter extends BaseAdapter {
  Context mContext;

  /**
   * Set only by the constructor; true selects newHouseList, false selects saleHouseDataArr.
   */
  private boolean displayHouseView;   //默认显示二手房列表，若为true则显示新楼盘

  private List<HouseListBean> saleHouseDataArr;

  private List<NewHouseListModel.NewHouseListBean> newHouseList;

  /**
   * Every badge animation started in getView is added here, including repeats when a recycled row
   * is bound again, so that onDestory can stop them.
   */
  private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();


  public NearbyHouseAdapter(Context context, String houseType, HouseDetailsModel houseDetailsModel) {
    this.mContext = context;

    // houseType "6" loads the new-development list and "1" loads the resale list. Any other value
    // leaves both lists null and displayHouseView false, so getCount would throw a
    // NullPointerException.
    if ("6".equals(houseType)) {
      this.displayHouseView = true; //新盘
      this.newHouseList = houseDetailsModel.getNewHouseList();
    } else if ("1".equals(houseType)) {
      this.displayHouseView = false; //二手房
      this.saleHouseDataArr = houseDetailsModel.getHouseList();
    }
  }

  @Override
  public int getCount() {
    return displayHouseView ? newHouseList.size() : saleHouseDataArr.size();

  }

  @Override
  public Object getItem(int position) {
    // Reads from whichever list is active; a position outside it throws IndexOutOfBoundsException.
    return displayHouseView ? newHouseList.get(position) : saleHouseDataArr.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    // Only the holder that matches displayHouseView gets assigned; the other stays null and is not
    // touched in that branch.
    NearbyNewHouseAdapter.SaleViewHolder saleViewHolder = null;
    NearbyNewHouseAdapter.NewViewHolder newViewHolder = null;

    // A null view means a new row, so the layout for the current mode is inflated and its holder
    // stored as the tag. Otherwise the tag is cast back, which relies on every recycled view
    // having been created in this same mode.
    if (view == null) {
      if (displayHouseView == false) { //二手房列表
        view = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_sale_house, parent, false);
        saleViewHolder = new NearbyNewHouseAdapter.SaleViewHolder(view);
        view.setTag(saleViewHolder);
      } else { //新盘
        view = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_newhouse, parent, false);
        newViewHolder = new NearbyNewHouseAdapter.NewViewHolder(view);
        view.setTag(newViewHolder);
      }
    } else {
      if (displayHouseView == false) { //二手房列表
        saleViewHolder = (NearbyNewHouseAdapter.SaleViewHolder) view.getTag();
      } else { //新盘
        newViewHolder = (NearbyNewHouseAdapter.NewViewHolder) view.getTag();
      }
    }

    if (displayHouseView) { //新盘
      // Empty names and addresses are set to "" explicitly, so a reused row does not keep the
      // previous item's text.
      if (!TextUtils.isEmpty(newHouseList.get(position).getBuildName()))
        newViewHolder.mTvHouseName.setText(newHouseList.get(position).getBuildName()); //楼盘名称
      else
        newViewHolder.mTvHouseName.setText("");

      if (!TextUtils.isEmpty(newHouseList.get(position).getBuildAddr()))
        newViewHolder.mTvHouseAdres.setText(newHouseList.get(position).getBuildAddr()); //地址
      else
        newViewHolder.mTvHouseAdres.setText("");

      // A missing price shows the fixed price-pending text instead.
      if (!TextUtils.isEmpty(newHouseList.get(position).getPriceText()))
        newViewHolder.mTvHouseMoney.setText(newHouseList.get(position).getPriceText()); //价格
      else
        newViewHolder.mTvHouseMoney.setText("价格待定");

      String url = "";
      // Items flagged "1" use the panorama thumbnail as the photo; all others use the normal photo
      // address.
      if ("1".equals(newHouseList.get(position).getHasPanorama())) {
        url = newHouseList.get(position).getPanoramaThumbUrl();
        newViewHolder.mItemVr.setVisibility(View.GONE);
        // The badge background is the renovation-panorama or plain-panorama image depending on
        // hadDecorationVR. The cast below requires that drawable to be an AnimationDrawable.
        newViewHolder.mItemVr.setBackgroundResource(newHouseList.get(position).hadDecorationVR() ?
            R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);

        AnimationDrawable drawable = ((AnimationDrawable) newViewHolder.mItemVr.getBackground());
        if (drawable != null) {
          drawable.start();
          mAnimationDrawables.add(drawable);
        }
        newViewHolder.mItemVr.setVisibility(View.VISIBLE);

      } else {
        url = newHouseList.get(position).getPhotoAddr();
        // Hiding the badge stops a recycled row from showing the previous item's panorama marker.
        newViewHolder.mItemVr.setVisibility(View.GONE);
        AnimationDrawable drawable = ((AnimationDrawable) newViewHolder.mItemVr.getDrawable());
        if (drawable != null) {
          drawable.stop();
        }
      }

      // Loads through the application context with full disk caching, and shows the same
      // placeholder both while loading and on error.
      Glide.with(MyApplication.getContext())
          .load(new CustomImageSizeModelFutureStudio(url))
          .placeholder(R.drawable.house_list_empty)
          .error(R.drawable.house_list_empty)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(newViewHolder.mIvHouseImg); //图片地址

    } else {
      if (!TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseSubject()))
        saleViewHolder.mTvOldHouseName.setText(saleHouseDataArr.get(position).getHouseSubject());//名称
      else
        saleViewHolder.mTvOldHouseName.setText("");

      // The layout text needs both the room and hall counts; for example room "3", hall "2" and
      // area "89" give "3室2厅/89㎡". The area is appended as returned, without a check.
      if (!TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseRoom()) && !TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseHall()))
        saleViewHolder.mTvOldHouseAdres.setText(saleHouseDataArr.get(position).getHouseRoom() + "室"
            + saleHouseDataArr.get(position).getHouseHall() + "厅" + "/"
            + saleHouseDataArr.get(position).getHouseArea() + "㎡"); //户型/面积
      else
        saleViewHolder.mTvOldHouseAdres.setText("");

      // Three price cases are tried in order. isAbove shows the no-price text and clears the unit
      // price. A positive total shows the total with optional unit text plus the per-square-metre
      // price. Anything else, including a zero or negative total, shows the negotiable text.
      if (saleHouseDataArr.get(position).isAbove()) {
        saleViewHolder.mTvOldHouseMoney.setText("暂无价格");
        saleViewHolder.mTvOldHouseSquare.setText(null);
      } else if (!TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseTotalPrice()) && ((Double.valueOf(saleHouseDataArr.get(position).getHouseTotalPrice())) > 0)) {
        if (!TextUtils.isEmpty(saleHouseDataArr.get(position).getPriceUnitCn()))
          saleViewHolder.mTvOldHouseMoney.setText(saleHouseDataArr.get(position).getHouseTotalPrice() + saleHouseDataArr.get(position).getPriceUnitCn());//价格
        else
          saleViewHolder.mTvOldHouseMoney.setText(saleHouseDataArr.get(position).getHouseTotalPrice());//价格

        if (!TextUtils.isEmpty(saleHouseDataArr.get(position).getHouseUnitPrice())) {
          // NumberHelper reformats the unit-price string with the pattern "##0.#" before "元/㎡" is
          // appended.
          String unitPrice = NumberHelper.formatNumber(String.valueOf(saleHouseDataArr.get(position).getHouseUnitPrice()), "##0.#");
          saleViewHolder.mTvOldHouseSquare.setText(unitPrice + "元/㎡");
        } else {
          saleViewHolder.mTvOldHouseSquare.setText("");
        }
      } else {
        saleViewHolder.mTvOldHouseSquare.setText("");
        saleViewHolder.mTvOldHouseMoney.setText("面议");
      }

      // Uses the same badge handling as the new-development branch, driven by this item's
      // getHasPanorama and hadDecorationVR.
      if ("1".equals(saleHouseDataArr.get(position).getHasPanorama())) {
        saleViewHolder.mItemVr.setVisibility(View.GONE);
        saleViewHolder.mItemVr.setBackgroundResource(saleHouseDataArr.get(position).hadDecorationVR() ?
            R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
        AnimationDrawable drawable = ((AnimationDrawable) saleViewHolder.mItemVr.getBackground());
        if (drawable != null) {
          drawable.start();
          mAnimationDrawables.add(drawable);
        }
        saleViewHolder.mItemVr.setVisibility(View.VISIBLE);

      } else {
        saleViewHolder.mItemVr.setVisibility(View.GONE);
        AnimationDrawable drawable = ((AnimationDrawable) saleViewHolder.mItemVr.getDrawable());
        if (drawable != null) {
          drawable.stop();
        }
      }
      // Resale rows always load getThumbUrl, with the same placeholder, error image and caching as
      // new developments.
      Glide.with(MyApplication.getContext())
          .load(new CustomImageSizeModelFutureStudio(saleHouseDataArr.get(position).getThumbUrl()))
          .placeholder(R.drawable.house_list_empty)
          .error(R.drawable.house_list_empty)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(saleViewHolder.mIvOldHouseImg); //图片地址
    }

    return view;
  }

  /**
   * Holds the six views of a resale row; ButterKnife.bind fills the fields from the row by their
   * ids.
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
    ImageView mItemVr;    // vr标识

    public SaleViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Holds the five views of a new-development row, filled by ButterKnife.bind in the same way.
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
    ImageView mItemVr;    // vr标识

    public NewViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }


  /**
   * Stops each recorded animation that is still running, then empties the list. getView can add
   * more afterwards if rows are bound again.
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
