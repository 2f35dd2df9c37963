/*
 * Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel), whose served builds
 * use the old support library and cannot run beside androidx. Built on androidx's
 * SwipeRefreshLayout: pulling the list down refreshes it; pulling it up once it shows its end loads
 * more. Automatic loading on reaching the end is not done.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final int pullDistance;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;
    private boolean loadMoreEnabled = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setOnRefreshListener(com.scwang.smart.refresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
    }

    /**
     * Whether pulling down refreshes.
     */
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downY - event.getY() > pullDistance
                && loadMoreEnabled && !loadingMore && onLoadMoreListener != null && atEnd()) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore(this);
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean atEnd() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a RecyclerView child is recognised, so with a ListView or ScrollView as content
            // load-more never fires; the library works with any scrollable content.
            if (child.getClass().getName().startsWith("androidx.recyclerview")) {
                return !child.canScrollVertically(1);
            }
        }
        return false;
    }
}
