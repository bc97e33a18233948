/*
 * Lists the user's collected apartments as swipeable rows. Each row is a horizontal scroll view
 * whose content is stretched to screen width, with a delete panel to its right. setData replaces
 * the list and addData appends to it. getView fills in the thumbnail, title, source, rent and
 * coloured tags, then picks a touch handler based on house status. Rows with status "2" show a
 * shelves marker and toggle open or closed on release, and they delete the favourite if the
 * release lands over the delete panel while the row is open. All other rows open a detail screen.
 * cacheView and isShowDel are shared by every row.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.model.ApartmentDetailModel;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailHZActivity;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailZZActivity;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class CollectApartmentListAdapter extends BaseAdapter {
    private List<ApartmentListModel.ListBean> apartmentListData;
    private LayoutInflater inflater;
    /**
     * The context must be an Activity: the constructor casts it, and it is used to start detail
     * screens for a result.
     */
    private Activity mActivity;
    private DisplayMetrics outMetrics;
    /**
     * Screen width in pixels. It sets the width of each row's content and locates the delete area
     * by x coordinate.
     */
    private int widthPixels;
    /**
     * This flag is shared by all rows: it records whether the last released off-shelf row was
     * scrolled open.
     */
    private boolean isShowDel;//删除开关

    /**
     * Holds the scroll view of the last released row, so that touching a different row first
     * scrolls that one back shut.
     */
    private View cacheView;//缓存点击的View
    /**
     * Width of the delete panel, read from its layout params on every getView. It is also the
     * scroll offset that reveals the panel.
     */
    private int del_width;

    public CollectApartmentListAdapter(Context context) {
        // Throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;
        inflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        widthPixels = wm.getDefaultDisplay().getWidth();
    }

    /**
     * Appends, for example the next page, and creates the list on first use. Until then getCount
     * treats the null list as empty.
     */
    public void addData(List<ApartmentListModel.ListBean> apartmentListData) {
        if (this.apartmentListData == null)
            this.apartmentListData = new ArrayList<>();
        this.apartmentListData.addAll(apartmentListData);
        notifyDataSetChanged();
    }

    public void setData(List<ApartmentListModel.ListBean> apartmentListData) {
        if (this.apartmentListData == null)
            this.apartmentListData = new ArrayList<>();
        // Clears before adding so the list holds exactly the given items.
        this.apartmentListData.clear();
        this.apartmentListData.addAll(apartmentListData);
        notifyDataSetChanged();
    }

    /**
     * 标签 颜色
     */
    private int[] tagColorArray = {
            R.color.apartment_tag_1,
            R.color.apartment_tag_2,
            R.color.apartment_tag_3,
            R.color.apartment_tag_4,
            R.color.apartment_tag_5,
            R.color.apartment_tag_6,
            R.color.apartment_tag_7,
    };

    @Override
    public int getCount() {
        return null == apartmentListData ? 0 : apartmentListData.size();
    }

    @Override
    public ApartmentListModel.ListBean getItem(int i) {
        return apartmentListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, final ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collect_apartment, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ApartmentListModel.ListBean bean = getItem(i);

        // Glide loads the thumbnail through a custom size model. The empty-house drawable shows
        // while loading and on error.
        Glide.with(viewGroup.getContext())
                .load(new CustomImageSizeModelFutureStudio(bean.getThumbUrl()))
                .error(R.drawable.house_list_empty)
                .placeholder(R.drawable.house_list_empty)
                .into(holder.mImgHome);

        // The title is built only from non-empty parts. For example, section A, building B, 2
        // bedrooms, 1 living room and 1 toilet give "A B 2室1厅1卫 ". The room count is appended only
        // for rent type "2".
        StringBuilder titleStr = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getHftSectionName())) {
            titleStr.append(bean.getHftSectionName()).append(" ");
        }
        if (!TextUtils.isEmpty(bean.getHftBuildName())) {
            titleStr.append(bean.getHftBuildName()).append(" ");
        }

        if (!TextUtils.isEmpty(bean.getBedRoomNum())) {
            titleStr.append(bean.getBedRoomNum()).append("室");
        }
        if (!TextUtils.isEmpty(bean.getLivingRoomNum())) {
            titleStr.append(bean.getLivingRoomNum()).append("厅");
        }
        if (!TextUtils.isEmpty(bean.getToiletNum())) {
            titleStr.append(bean.getToiletNum()).append("卫").append(" ");
        }
        if ("2".equals(bean.getRentType())) {
            if (!TextUtils.isEmpty(bean.getRoomHouseNum())) {
                titleStr.append(bean.getRoomHouseNum()).append("房间");
            }
        }
        holder.mTxtTitle.setText(titleStr.toString());

        // Falls back to a fixed label when no apartment type name is present.
        if (!TextUtils.isEmpty(bean.getApartmentTypeName())) {
            holder.mTxSource.setText(bean.getApartmentTypeName());
        } else {
            holder.mTxSource.setText("其他公寓");
        }

        // Shows the rent with a per-month suffix, or clears the text so a recycled row doesn't
        // show the old amount.
        if (!TextUtils.isEmpty(bean.getMonthRent())) {
            holder.mTxtRentMoney.setText(bean.getMonthRent() + "元/月");
        } else {
            holder.mTxtRentMoney.setText("");
        }

        //init tag
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4, 4, 4, 4);

        // Old tags are removed first, because recycled rows still hold the previous item's tags.
        holder.mLayoutFlow.removeAllViews();
        if (!TextUtils.isEmpty(bean.getTags())) {
            String[] tags = bean.getTags().split(",");
            for (int j = 0; j < tags.length; j++) {
                // Tags are comma-separated, and their colour cycles through the seven entries by
                // index. For example, tag index 8 uses 8 % 7 = 1, the second colour.
                holder.mLayoutFlow.addView(buildTag(viewGroup.getContext(), tags[j], tagColorArray[j % tagColorArray.length]), lp);
            }
        }

        del_width = holder.mItemDelete.getLayoutParams().width;

        // The content is as wide as the screen, so the delete panel starts off-screen and is
        // revealed only by scrolling.
        final ViewGroup.LayoutParams itemLp = new LinearLayout.LayoutParams(widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.mItemContent.setLayoutParams(itemLp);
        final HorizontalScrollView horizontalScrollView = holder.mItemScrollView;

        // Status "2" rows get the tap-to-open delete handler. All other rows open details on
        // release.
        if ("2".equals(bean.getHouseStatus())) {// 下架标识
            holder.mImgShelves.setVisibility(View.VISIBLE);
            horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A press on a new row closes the previously opened row and returns
                            // false, leaving the event to default handling. A press on the same
                            // row, or the first press, is consumed.
                            if (cacheView != null && cacheView != view) {//防止滑动过的条目与点击的同一条记录
                                //将滑动过的条目滑动回来
                                HorizontalScrollView previousParent = (HorizontalScrollView) cacheView;
                                previousParent.smoothScrollTo(0, 0);
                                isShowDel = false;
                                return false;
                            } else {
                                return true;
                            }
                        case MotionEvent.ACTION_UP:
                            // With a 1080 px screen and a 200 px panel, a release at x 900 is past
                            // 880, so it counts as a tap on delete.
                            int x = (int) motionEvent.getX();//获取触摸点的x坐标
                            cacheView = view;
                            // If the row is open, delete when the release is over the panel, then
                            // close it either way. If the row is closed, any release scrolls it by
                            // del_width to open it.
                            if (isShowDel) {
                                if (x > widthPixels - del_width) {//触摸点按在删除图标上
                                    deleteHouse(bean);
                                }
                                horizontalScrollView.smoothScrollTo(0, 0);
                                isShowDel = false;

                            } else {
                                horizontalScrollView.smoothScrollTo(del_width, 0);
                                isShowDel = true;

                            }

                            return true;
                        // Moves are consumed, so the scroll view never scrolls by dragging.
                        // Opening and closing happen only on release.
                        case MotionEvent.ACTION_MOVE:

                            return true;
                        default:
                            break;
                    }
                    return false;
                }
            });
        } else {
            holder.mImgShelves.setVisibility(View.GONE);

            horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (cacheView != null && cacheView != view) {//防止滑动过的条目与点击的同一条记录
                                //将滑动过的条目滑动回来
                                HorizontalScrollView previousParent = (HorizontalScrollView) cacheView;
                                previousParent.smoothScrollTo(0, 0);
                                return false;
                            } else {
                                return true;
                            }

                        case MotionEvent.ACTION_UP:
                            // Releasing an ordinary row resets the shared open flag and opens that
                            // row's detail screen for a result with request code 520.
                            isShowDel = false;

                            //详情接口
                            if (TextUtils.isEmpty(bean.getSkipJudgeValue())) {
                                if ("1".equals(bean.getRentType())) {
                                    mActivity.startActivityForResult(ApartmentDetailZZActivity.getCallToApartmentDetail(mActivity, bean.getUuid(), bean.getRoomUuid(), bean.getSubscribeId()), 520);
                                } else {
                                    mActivity.startActivityForResult(ApartmentDetailHZActivity.getCallToApartmentHZDetail(mActivity, bean.getUuid(), bean.getRoomUuid(), bean.getSubscribeId()), 520);
                                }
                            } else {
                                // Skip values "1" and "3" go to ZZ, and "2" and "4" go to HZ. Any
                                // other value opens nothing.
                                switch (bean.getSkipJudgeValue()) {
                                    case "1":
                                    case "3":
                                        mActivity.startActivityForResult(ApartmentDetailZZActivity.getCallToApartmentDetail(mActivity, bean.getUuid(), bean.getRoomUuid(), bean.getSubscribeId()), 520);
                                        break;

                                    case "2":
                                    case "4":
                                        mActivity.startActivityForResult(ApartmentDetailHZActivity.getCallToApartmentHZDetail(mActivity, bean.getUuid(), bean.getRoomUuid(), bean.getSubscribeId()), 520);
                                        break;
                                }
                            }

                            return true;
                        case MotionEvent.ACTION_MOVE:

                            return true;
                        default:
                            break;
                    }
                    // Other actions, such as cancel, are consumed too, so these rows don't pass
                    // them on.
                    return true;
                }
            });
        }
        return convertView;
    }

    /**
     * 删除收藏接口
     *
     * @param bean
     */
    private void deleteHouse(final ApartmentListModel.ListBean bean) {
        // Calls the collect endpoint for this bean. The row is removed only when the response's
        // collect value is "0".
        ApartmentRepository.getInstance().collectApartment(bean.getRentType(), bean.getUuid())
                .subscribe(new DefaultSubscriber<ApartmentDetailModel>() {
                    @Override
                    public void onNext(ApartmentDetailModel model) {
                        super.onNext(model);
                        if ("0".equals(model.getCollect())) {
                            // Removes by object rather than by position, so the right entry goes
                            // even if positions changed while the request was running.
                            apartmentListData.remove(bean);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Not static, because the constructor reads the adapter's outMetrics.
     */
    class ViewHolder {
        @Bind(R.id.img_home)
        ImageView mImgHome;
        @Bind(R.id.txt_rent_money)
        TextView mTxtRentMoney;
        @Bind(R.id.tv_source)
        TextView mTxSource;
        @Bind(R.id.txt_image_size)
        TextView mTxtImageSize;
        @Bind(R.id.layout_flow)
        LabelFlowLayout mLayoutFlow;
        @Bind(R.id.txt_title)
        TextView mTxtTitle;
        @Bind(R.id.item_content)
        LinearLayout mItemContent;
        @Bind(R.id.item_delete)
        LinearLayout mItemDelete;
        @Bind(R.id.iv_shelves)
        ImageView mImgShelves;
        @Bind(R.id.item_scrollView)
        HorizontalScrollView mItemScrollView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams lp = mImgHome.getLayoutParams();
            // The image height is half the screen width plus 20 px; for example, a width of 1080
            // gives 560.
            lp.height = (outMetrics.widthPixels / 2) + 20;
            mImgHome.setLayoutParams(lp);
        }
    }

    /**
     * 创建标签
     *
     * @param ctx      上下文
     * @param text     标签文字
     * @param colorRes 文字颜色资源id
     * @return 标签视图
     */
    private TextView buildTag(Context ctx, String text, int colorRes) {
        // Builds a tag with a white fill, 2 dp corners and a 1 px border in the same colour as its
        // 11 sp text.
        int color = ContextCompat.getColor(ctx, colorRes);
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextSize(11);
        tv.setTextColor(color);
        tv.setPadding(5, 5, 5, 5);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0xFFFFFFFF);
        gd.setCornerRadius(ScreenHelper.dip2px(ctx, 2));
        gd.setStroke(1, color);
        tv.setBackgroundDrawable(gd);
        return tv;
    }

}
