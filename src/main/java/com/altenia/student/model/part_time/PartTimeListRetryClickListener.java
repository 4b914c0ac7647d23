/*
 * Retry action for the part-time list: it shows the refresh spinner, rewinds paging to page 1 and
 * reloads, working only through the fragment's package-visible refreshLayout, request and
 * requestData.
 */
package com.altenia.student.model.part_time;

import android.view.View;
import android.view.View.OnClickListener;

final class PartTimeListRetryClickListener implements OnClickListener {

    final PartTimeListFragment fragment;

    PartTimeListRetryClickListener(PartTimeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 为了显示刷新状态显示控制
        fragment.refreshLayout.setRefreshing(true);
        // 重置页面请求重新加载数据
        fragment.request.pageNo = 1;
        // Resetting pageNo before the call makes this a full reload, not a load of the next page.
        fragment.requestData();
    }
}
