/*
 * Fills the share popup's grid with one cell per share type, each showing the type's label and
 * icon. Count and items come from popup.shareTypes, the same array the click listener indexes, so
 * grid positions and share types stay aligned.
 */
package com.altenia.student.model.mine.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.view.ViewHolderUtil;

/**
 * 分享Adapter
 * 
 */
final class ShareAdapter extends BaseAdapter {
	final SharePopupWindow popup;

	ShareAdapter(SharePopupWindow sharePopupWindow) {
		popup = sharePopupWindow;
	}

	@Override
	public int getCount() {
		return popup.shareTypes.length;
	}

	@Override
	public Object getItem(int position) {
		return popup.shareTypes[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when no recycled view is given; ViewHolderUtil.get finds the
			// child views on each bind.
			convertView = LayoutInflater.from(popup.activity).inflate(R.layout.item_share, null);
		}
		TextView nameView = (TextView) ViewHolderUtil.get(convertView, R.id.tv_name);
		ImageView iconView = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_1);
		nameView.setText(popup.shareTypes[position].label);
		iconView.setImageResource(popup.shareTypes[position].iconRes);
		return convertView;
	}
}
