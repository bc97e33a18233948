/*
 * Treats a horizontally scrolling RecyclerView like a paged view by adding every dx to a running
 * offset and dividing that offset by one item's width to get the current page. When the rounded
 * page changes, it notifies the PositionSelectedListener. On every scroll it also passes each
 * laid-out item and its position relative to the offset to a ViewPager.PageTransformer. The layout
 * manager is cached on the first scroll and must be a LinearLayoutManager.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taldetor.jzhf.ui.widget.ImageFlow.ImageFlowTransformer;

/**
 * 类似 ViewPager 的 RecyclerView 滚动监听
 * mItemWidth 为每个选项的宽度，为 0 时取第一个完全可见项的宽度
 * 选中项变化时回调 PositionSelectedListener
 */

public class DefaultAvatarScrollListener extends RecyclerView.OnScrollListener {
    //当前已滑过距离，用来判断当前页
    private int mCurrentItemOffset;
    /**
     * Item width in pixels, as given or measured; 0 means it is read from the first completely
     * visible child on a later scroll and then kept.
     */
    private int mItemWidth;
    private int selectedItem = 0;
    private PositionSelectedListener callBack;
    LinearLayoutManager mLayoutManager;
    private ViewPager.PageTransformer transformer;
    /**
     * Leaves mItemWidth at 0, so the width is measured lazily in onScrolled.
     */
    public DefaultAvatarScrollListener(float minScale, float maxScale, float maxRotate,
                                       PositionSelectedListener callBack){
        this.callBack = callBack;
        transformer = new ImageFlowTransformer(minScale, maxScale,maxRotate);
    }
    public DefaultAvatarScrollListener(int itemSize, ViewPager.PageTransformer transformer,
                                       PositionSelectedListener callBack){
        this.callBack = callBack;
        this.transformer = transformer;
        mItemWidth = itemSize;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The offset sums every dx since attachment and is never reset, so it assumes the list
        // starts scrolled to position 0.
        mCurrentItemOffset += dx;
        if(mLayoutManager == null) {
            mLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        }
        if(mLayoutManager == null) {
            return;
        }

        //Find the first completely visible view. This most likely represents the list item that was scrolled from.
        if(mItemWidth == 0) {
            int firstVisiblePos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            // -1 means no item is fully visible yet, so the width can't be measured on this
            // scroll.
            if (firstVisiblePos == -1){
                return;
            }
            View firstVisibleView = mLayoutManager.findViewByPosition(firstVisiblePos);
            if (firstVisibleView != null) {
                mItemWidth = firstVisibleView.getWidth();
                if(mItemWidth == 0) {
                    return;
                }
            }
        }
        // For example, an offset of 250 and a width of 100 give 2.5, which Math.round rounds up to
        // page 3; an offset of 240 gives page 2.
        int currentPage =  Math.round(mCurrentItemOffset / (float) mItemWidth);
        if(currentPage != selectedItem) {
            selectedItem = currentPage;
            if(callBack != null) {
                callBack.onSelectedItem(selectedItem);
            }
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // findViewByPosition returns null for items that are not laid out, so only on-screen
        // children are transformed.
        for(int i = 0; i < adapter.getItemCount(); i++) {
            int left = mCurrentItemOffset - (mItemWidth * i);
            View itemView = mLayoutManager.findViewByPosition(i);
            if(itemView != null) {
                // The position is i - offset/width: with an offset of 150 and a width of 100, item
                // 2 gets 0.5 and item 1 gets -0.5.
                transformer.transformPage(itemView, left / (float)-mItemWidth);
            }
        }

    }

    public interface PositionSelectedListener {
        void onSelectedItem(int pos);
    }
}
