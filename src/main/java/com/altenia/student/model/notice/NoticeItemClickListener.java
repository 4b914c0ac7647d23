/*
 * Opens NoticeDetailActivity from the adapter's fragment, with no extras, for any clicked row.
 */
package com.altenia.student.model.notice;

import android.content.Intent;
import android.view.View;

/**
 * @包名 com.altenia.student.model.notice
 * @类名 NoticeItemClickListener
 */
final class NoticeItemClickListener implements View.OnClickListener{
    final NoticeAdapter adapter;

    NoticeItemClickListener(NoticeAdapter noticeAdapter) {
        this.adapter=noticeAdapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.activity, NoticeDetailActivity.class));
    }
}
