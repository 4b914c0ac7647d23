/*
 * Fills the notice list with a fixed set of ten placeholder rows built from the item_notice_item
 * layout. Each row gets a NoticeItemClickListener that reaches back through the fragment field to
 * open the detail screen.
 */
package com.altenia.student.model.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altenia.student.R;
import com.altenia.student.view.ViewHolderUtil;

/**
 * @包名 com.altenia.student.model.notice
 * @类名 NoticeAdapter
 */
final class NoticeAdapter extends BaseAdapter  {
    /**
     * Owning fragment; NoticeItemClickListener reads its activity and calls its startActivity.
     */
    final NoticeListFragment fragment;
    NoticeAdapter(NoticeListFragment noticeListFragment){
        this.fragment=noticeListFragment;
    }
    /**
     * The row count is fixed at ten and does not depend on any data.
     */
    @Override
    public final int getCount() {
        return 10;
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return 10;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are; a row is inflated only when no view is passed
            // in.
            convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.item_notice_item, null);
        }
        ViewHolderUtil.get(convertView, R.id.tv_title);
        ViewHolderUtil.get(convertView, R.id.tv_time);
        ViewHolderUtil.get(convertView, R.id.tv_content);
        // A fresh listener replaces the old one on every bind, and no position is passed to it, so
        // every row opens the same detail screen.
        convertView.setOnClickListener(new NoticeItemClickListener(this));
        return convertView;
    }
}
