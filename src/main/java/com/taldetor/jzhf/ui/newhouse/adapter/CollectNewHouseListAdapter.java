/*
 * Lists favourited new-house projects with two row layouts: items whose caseType is "9" use a
 * HolidayHouseHolder that binds itself, and all others are filled here with a photo, a status
 * icon, rooms and area, a price and tags. Each regular row sits in a HorizontalScrollView whose
 * content is widened to the screen width, so the delete button lies just past the right edge. For
 * rows without isYouyouFlag, a touch slides the row open to show that button, and a second release
 * on the button cancels the favourite on the server. Rows with the flag open the detail page
 * instead. cacheView and isShowDel are shared by all rows, so only the last-touched row is tracked
 * as open.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.ui.house.viewholder.HolidayHouseHolder;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.ui.newhouse.viewholder.CollectNewHouseViewHolder;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class CollectNewHouseListAdapter extends BaseAdapter{
    /**
     * Equals 1, so together with getViewTypeCount of 2 the types are 0 and 1, which keeps them
     * inside the 0..count-1 range that the ListView requires.
     */
    private static final int TYPE_HOLIDAY_HOUSE = 0x01;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal means a null caseType falls through to 0. For example, "9"
        // gives 1 and "1" gives 0.
        NewHouseListModel.NewHouseListBean newHouseModel = getItem(position);
        if ("9".equals(newHouseModel.getCaseType())) {
            return TYPE_HOLIDAY_HOUSE;
        }
        //普通房源
        return 0;
    }

    private List<NewHouseListModel.NewHouseListBean> houstlist;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Whether the last-touched row is currently slid open; one flag is shared by all rows.
     */
    private boolean isShowDel;

    /**
     * Delete button width, read again from the holder on each bind; it is both the distance the
     * row slides and the width of the zone that counts as a delete tap.
     */
    private int del_width;
    private int widthPixels;
    /**
     * Scroll view of the row that last got ACTION_UP; an ACTION_DOWN on another row scrolls this
     * one back to 0.
     */
    private View cacheView;

    public CollectNewHouseListAdapter(Activity activity1) {
        activity = activity1;
        houstlist = new ArrayList<NewHouseListModel.NewHouseListBean>();
        inflater = LayoutInflater.from(activity1);
        // Screen width in pixels, read once here; it is used as the row content width and as the
        // right edge of the delete zone.
        widthPixels = activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    public void addData(List<NewHouseListModel.NewHouseListBean> data) {
        // Appends to the end; clearData must be called first to replace the contents.
        if (!houstlist.contains(data)) {
            houstlist.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        houstlist.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return houstlist == null ? 0 : houstlist.size();
    }

    @Override
    public NewHouseListModel.NewHouseListBean getItem(int position) {
        return houstlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holiday rows return early, and their holder does all of their binding.
        int type=getItemViewType(position);
        if(type==TYPE_HOLIDAY_HOUSE){
            HolidayHouseHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_holiday_room_white, parent, false);
                holder = new HolidayHouseHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HolidayHouseHolder) convertView.getTag();
            }
            holder.bindData(houstlist.get(position),position);
            return convertView;
        }
        // The holder cast matches the layout because the ListView only passes a convertView that
        // was made for the same view type.
        CollectNewHouseViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collect_newhouse_detail, parent, false);
            holder = new CollectNewHouseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectNewHouseViewHolder) convertView.getTag();
        }

        final NewHouseListModel.NewHouseListBean newHouseModel = houstlist.get(position);

        // Photo, placeholder and error image all share one empty-house drawable fallback, and the
        // full disk cache keeps the resized image.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(newHouseModel.getPhotoAddr()))
                .placeholder(R.drawable.house_list_empty).error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.houseItemImage);

        if (!TextUtils.isEmpty(newHouseModel.getBuildName())) {
            holder.houseItemTitle.setText(newHouseModel.getBuildName());
        }
        if (!TextUtils.isEmpty(newHouseModel.getBuildStatus())) {
            // Status codes map to icons: "1" for sale pending, "2" on sale, "3" sold out, "4" and
            // "5" the two attract icons; other codes leave the image untouched.
            switch (newHouseModel.getBuildStatus()) {
                case "1":
                    holder.imagState.setImageResource(R.drawable.daishou);//待售
                    break;
                case "2":
                    holder.imagState.setImageResource(R.drawable.zaishou);//在售
                    break;
                case "3":
                    holder.imagState.setImageResource(R.drawable.shouwan);//售完
                    break;
                case "4":
                    holder.imagState.setImageResource(R.drawable.icon_newhouse_attract_sale);
                    break;
                case "5":
                    holder.imagState.setImageResource(R.drawable.icon_newhouse_attract_rent);
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(newHouseModel.getBuildAddr())) {
            holder.houseItemInfo1.setText(newHouseModel.getBuildAddr());
        }
        // Room text gets a "室" suffix, and an empty value shows "--室".
        if (!TextUtils.isEmpty(newHouseModel.getRoomText())) {
            holder.houseItemInfo2.setText(newHouseModel.getRoomText()+"室");
        } else {
            holder.houseItemInfo2.setText("--室");
        }

        // The area range appears only when both ends are present, for example "89" and "120" give
        // "89-120㎡", and the separator view follows it.
        if (!TextUtils.isEmpty(newHouseModel.getAreaLow()) && !TextUtils.isEmpty(newHouseModel.getAreaHigh())) {
            holder.viewSpilt.setVisibility(View.VISIBLE);
            holder.houseItemInfo3.setText(newHouseModel.getAreaLow()+"-"+newHouseModel.getAreaHigh()+"㎡");
        } else {
            holder.viewSpilt.setVisibility(View.GONE);
            holder.houseItemInfo3.setText("");
        }
        // The middle row is hidden only when the room text and a complete area range are both
        // missing.
        if ((!TextUtils.isEmpty(newHouseModel.getRoomText())) || (!TextUtils.isEmpty(newHouseModel.getAreaLow()) && !TextUtils.isEmpty(newHouseModel.getAreaHigh()))) {
            holder.mRelMidlle.setVisibility(View.VISIBLE);
        } else {
            holder.mRelMidlle.setVisibility(View.GONE);
        }

        // Gray is used both for an explicit "价格待定" and for a missing price, which then shows that
        // same text; any other price uses the price colour.
        if (!TextUtils.isEmpty(newHouseModel.getPriceText())) {
            if ("价格待定".equals(newHouseModel.getPriceText())) {
                holder.houseItemPrice.setText("价格待定");
                holder.houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
            } else {
                holder.houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.house_item_price));
                holder.houseItemPrice.setText(newHouseModel.getPriceText());
            }
        } else {
            holder.houseItemPrice.setText("价格待定");
            holder.houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
        }

        // Each of the three tags is shown with its text only when non-empty, and hidden otherwise.
        if (!TextUtils.isEmpty(newHouseModel.getBuildType())) {
            holder.houseItemTag1.setVisibility(View.VISIBLE);
            holder.houseItemTag1.setText(newHouseModel.getBuildType());
        } else {
            holder.houseItemTag1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(newHouseModel.getBuildFitment())) {
            holder.houseItemTag2.setVisibility(View.VISIBLE);
            holder.houseItemTag2.setText(newHouseModel.getBuildFitment());
        } else {
            holder.houseItemTag2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(newHouseModel.getBuildTag())) {
            holder.houseItemTag3.setVisibility(View.VISIBLE);
            holder.houseItemTag3.setText(newHouseModel.getBuildTag());
        } else {
            holder.houseItemTag3.setVisibility(View.GONE);
        }

        // Set visible on every bind, whatever state a recycled row had.
        holder.view.setVisibility(View.VISIBLE);

        // Making the content exactly as wide as the screen places the delete view just off screen,
        // so smoothScrollTo(del_width, 0) shows it in full.
        del_width = holder.itemDelete.getLayoutParams().width;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.itemContent.setLayoutParams(params);

        final HorizontalScrollView horizontalScrollView = holder.itemScrollView;
        // Rows without the youyou flag show ivShelves and get swipe-to-delete; rows with it hide
        // ivShelves and open the detail page on release.
        if(!newHouseModel.isYouyouFlag()){
            holder.ivShelves.setVisibility(View.VISIBLE);
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press on a row other than the last one closes that older row and
                        // returns false, so this press does not go on to the release handling
                        // below.
                        if (cacheView != null && cacheView != v) { //如果上次使用的view和这一次的不一样，则点击时让原来的view回归原状
                            HorizontalScrollView view = (HorizontalScrollView) cacheView;
                            view.smoothScrollTo(0, 0);
                            return false;
                        }
                        break;
                    // The first release opens the delete area. The next release on the same row
                    // deletes if it lands in the button zone, and closes the row either way; a
                    // release on another row opens that row instead.
                    case MotionEvent.ACTION_UP:
                        // Worked example: with a screen 1080 pixels wide and del_width 200, a
                        // release at x 950 on an open row gives 950 > 880 and deletes, while x 500
                        // only closes the row.
                        int firstX = (int) event.getX();
                        boolean sameRow = cacheView == v;
                        // cacheView is updated before the check so that the next press can tell
                        // whether it lands on this same row.
                        cacheView = v;
                        if (isShowDel && sameRow) {
                            if (firstX > widthPixels - del_width) {
                                deleteHouse(newHouseModel, position);
                            }
                            horizontalScrollView.smoothScrollTo(0, 0);
                            isShowDel = false;
                        } else {
                            horizontalScrollView.smoothScrollTo(del_width, 0);
                            isShowDel = true;
                        }
                        break;
                    // Returning true for moves consumes them, so the scroll view cannot be dragged
                    // by hand; it only moves through smoothScrollTo.
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // Other actions, such as cancel, return false and are left to the scroll view.
                    default:
                        return false;
                }
                return true;
            }
        });
        }else{
            holder.ivShelves.setVisibility(View.GONE);
            horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (cacheView != null && cacheView != v) { //如果上次使用的view和这一次的不一样，则点击时让原来的view回归原状
                                HorizontalScrollView view = (HorizontalScrollView) cacheView;
                                view.smoothScrollTo(0, 0);
                                return false;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // Opens the detail page for the item at the position captured at bind
                            // time, using request code 520, and resets the shared open flag.
                            isShowDel = false;
                            NewHouseListModel.NewHouseListBean item = getItem(position);
                            activity.startActivityForResult(NewHouseDetailActivity.callToDetail(activity, item.getBuildId(), null, item.getPlateformType()), 520);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            });
        }

        // The hot-sale badge is set in both branches so that a recycled row does not keep an old
        // badge.
        if (newHouseModel.isHotSaleHouse()) {
            holder.mImgHotSaleHouse.setVisibility(View.VISIBLE);
        } else {
            holder.mImgHotSaleHouse.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Cancels the favourite on the server. On success the row's item is removed from the list.
     */
    private void deleteHouse(final NewHouseListModel.NewHouseListBean houseListModel, final int postion) {

        // The stored user's id is sent as the token argument of the cancel request.
        String token_id = PersonalRepository.getInstance().getUserInfos().getUserId();

        /*
        取消收藏
        */
        final String dataCityId = houseListModel.getDataCityId();
        // Cancels the favourite for the building id. onError only defers to the default
        // subscriber, so on failure the row stays in the list.
        PublishdoneRepository.getInstance()
                .collectOwnerHouse(dataCityId, token_id, houseListModel.getBuildId(), "6", "6", null)
                .subscribe(new DefaultSubscriber<EntrustResultModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(EntrustResultModel entrustResultModel) {
                        // remove(Object) relies on the bean's equals, and if the item is no longer
                        // present, nothing is removed.
                        super.onNext(entrustResultModel);
                        // Removal is by item, not by index, so a list changed meanwhile is safe.
                        houstlist.remove(houseListModel);
                        // The redraw rebinds every visible row, which sets each row's widths and
                        // touch listeners again.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });


    }
}
