/*
 * Fills the surrounding-facilities section with a title, an optional indented subtitle and a
 * horizontal carousel of pictures from the model's list. paddingData pads the inner RecyclerView
 * so one 118 dp item can sit centered, and snaps scrolling to single items. It also attaches a
 * scroll listener that is given ImageTransformer and the item width. Tapping an item scrolls it to
 * the center, and once posted work runs, the carousel moves to item 1.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.ui.newhouse.adapter.HolidayHouseSupportAdapter;
import com.taldetor.jzhf.ui.newhouse.widget.DefaultAvatarScrollListener;
import com.taldetor.jzhf.ui.widget.ImageFlow.ImageFlowView;

import java.util.List;

/**
 * 项目周边配套ViewHolder
 */

public class HolidayHousePeripheralSupportViewHolder {

    private static final String TAG = "HolidayHousePeripheralS";
    TextView mTitle;
    TextView mSubtitle;
    ImageFlowView mSupportRecycler;

    public HolidayHousePeripheralSupportViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void paddingData(final Context context, HolidayBuildDetailModel data) {
        String title = data.getAddCaseTitle();
        mTitle.setText(title);
        if (TextUtils.isEmpty(data.getAddCaseDesc())) {
            mSubtitle.setVisibility(View.GONE);
        } else {
            String des = "\t\t" + data.getAddCaseDesc();
            mSubtitle.setText(des);
        }
        final List<HolidayBuildDetailModel.HouseSupport> cirPicList = data.getCirPicList();
        // A null or empty list hides the carousel and leaves the RecyclerView unconfigured.
        if (cirPicList == null || cirPicList.size() == 0) {
            mSupportRecycler.setVisibility(View.GONE);
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        //图片宽度
        int maxImageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 118, metrics);
        //左右两边的空白区域，产生居中效果
        int innerPadding = (metrics.widthPixels - maxImageWidth) / 2;

        final RecyclerView recyclerView = mSupportRecycler.getRecyclerView();

        recyclerView.setPadding(innerPadding, 0, innerPadding, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        HolidayHouseSupportAdapter adapter = new HolidayHouseSupportAdapter(context, cirPicList);
        adapter.setOnItemClickListener(new HolidayHouseSupportAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                recyclerView.smoothScrollToPosition(position);
            }
        });
        recyclerView.setAdapter(adapter);

        //贴在recyclerview上，使每次滑动只有一条item显示
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new DefaultAvatarScrollListener(maxImageWidth, new ImageTransformer(), null));

        //初始时 第0条 会很小 所以直接 跳到第一条
        recyclerView.post(new Runnable() {
            // post runs the scroll later on the UI thread, after the padding, layout manager and
            // adapter set above are in place.
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(1);
            }
        });

    }

    /**
     * Although it is typed as a ViewPager transformer, it is handed to the RecyclerView's scroll
     * listener, not to a pager.
     */
    private class ImageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Shrink the page the further it is from the center, down to 70%
            float scaleFactor = 1.0F - Math.abs(position * 0.15f);
            // The scale shrinks by 0.15 per unit of position: position 1 gives 0.85 and position 2
            // gives 0.7. Position 3 would give 0.55 but is held at 0.7.
            if (scaleFactor < 0.7) {
                scaleFactor = 0.7F;
            }
            page.setScaleY(scaleFactor);
            page.setScaleX(scaleFactor);
        }
    }
}
