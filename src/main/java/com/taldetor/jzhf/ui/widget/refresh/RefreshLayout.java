/*
 * Adds pull-up load-more to the support SwipeRefreshLayout, which already handles pull-down
 * refresh. Both actions report to one OnPullListener. An upward drag longer than the touch slop
 * calls onLoadMore, but only when the content child can no longer scroll down. The isLoadingMore
 * and isNoMoreData flags block further load-more calls until the caller reports back through
 * refreshComplete or finishLoadmore. Every refresh clears both flags, whether it comes from the
 * gesture or from autoRefresh.
 */
package com.taldetor.jzhf.ui.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 下拉刷新、上拉加载更多的列表容器（包含一个可滚动的子 View）.
 * 列表滚到底部后继续上拉时回调 {@link OnPullListener#onLoadMore}；
 * {@link #refreshComplete(boolean)} 传 true 表示没有更多数据，直到下次刷新.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private OnPullListener mPullListener;
    /**
     * The platform's scaled touch slop in pixels, so small finger jitter is not read as an upward
     * drag.
     */
    private final int mTouchSlop;
    /**
     * Y of the last ACTION_DOWN; the drag distance for MOVE and UP events is measured from here.
     */
    private float mDownY;
    /**
     * Set the moment onLoadMore fires, so later MOVE events in the same gesture do not fire it
     * again.
     */
    private boolean isLoadingMore;
    /**
     * Only refreshComplete(true) sets this; only a refresh clears it.
     */
    private boolean isNoMoreData;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The gesture refresh goes through notifyRefresh, so it resets the flags exactly as
        // autoRefresh does.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
    }

    public void setPullListener(OnPullListener pullListener) {
        this.mPullListener = pullListener;
    }

    /**
     * 显示刷新状态并回调刷新
     */
    public void autoRefresh() {
        // setRefreshing(true) only shows the spinner and does not call the OnRefreshListener, so
        // the listener is notified explicitly on the next line.
        setRefreshing(true);
        notifyRefresh();
    }

    private void notifyRefresh() {
        isNoMoreData = false;
        isLoadingMore = false;
        if (mPullListener != null) {
            mPullListener.onRefresh(this);
        }
    }

    /**
     * 刷新或加载更多结束
     */
    public void refreshComplete() {
        setRefreshing(false);
        isLoadingMore = false;
    }

    /**
     * 加载更多结束
     */
    public void finishLoadmore() {
        isLoadingMore = false;
    }

    /**
     * 刷新或加载更多结束
     *
     * @param noMoreData 没有更多数据，不再加载更多
     */
    public void refreshComplete(boolean noMoreData) {
        refreshComplete();
        isNoMoreData = noMoreData;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: down at y=800, move to y=780 with a slop of 16 gives 20 > 16, so
                // load-more fires if canLoadMore allows it. canLoadMore also guarantees
                // mPullListener is non-null here.
                if (mDownY - ev.getY() > mTouchSlop && canLoadMore()) {
                    isLoadingMore = true;
                    mPullListener.onLoadMore(this);
                }
                break;
        }
        // The event always goes on to the superclass, so refresh dragging and child scrolling keep
        // working even when load-more fires.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {
        if (mPullListener == null || !isEnabled() || isRefreshing() || isLoadingMore || isNoMoreData) {
            return false;
        }
        View target = getTarget();
        // canScrollVertically(1) is false when the content is at its bottom or cannot scroll at
        // all; a missing content child blocks load-more.
        return target != null && !target.canScrollVertically(1);
    }

    /**
     * 内容子 View（跳过刷新圆圈）
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child that is not an ImageView is taken as the content, so content that is
            // itself an ImageView would never be found.
            if (!(child instanceof ImageView)) {
                return child;
            }
        }
        return null;
    }
}
