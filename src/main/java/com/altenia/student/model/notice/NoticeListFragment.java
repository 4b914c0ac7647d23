/*
 * Notice list tab. getLayoutId supplies the layout, initUi finds the ListView, and initData sets
 * the header text and attaches a NoticeAdapter bound to this fragment. initData dereferences
 * listView, so initUi must already have run.
 */
package com.altenia.student.model.notice;

import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragment;

/**
 * @包名 com.altenia.student.model.notice
 * @类名 NoticeListFragment
 */
public class NoticeListFragment extends BaseFragment{
    private ListView listView;
    private NoticeAdapter adapter;
    @Override
    public final void initData() {
        TextView titleTextView = (TextView) rootView.findViewById(R.id.title);
        // The layout may have no title view, in which case the header text is skipped.
        if (titleTextView != null) {
            titleTextView.setText("消息");
        }
        adapter = new NoticeAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public final void handleDefMessage(Message msg) {
    }

    @Override
    public final void initUi(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.listview);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_noticelist;
    }

    @Override
    public final void initListener(View rootView) {
    }

}
