/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (io.github.scwang90:refresh-layout-kernel), whose
 * served builds use the old support library and cannot run beside androidx.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
