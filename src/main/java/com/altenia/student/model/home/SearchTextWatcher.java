/*
 * Watches the search box; only onTextChanged acts, and it rereads the field instead of the passed
 * text to set the clear button and the cancel button's label.
 */
package com.altenia.student.model.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	// 动态变化添加事件，如果文本内容为空，则隐藏清除按钮，否则就显示按钮
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (activity.searchInput.getText() != null) {
			if (!activity.searchInput.getText().toString().equals("")) {
				activity.clearButton.setVisibility(View.VISIBLE);
				// The label doubles as the mode flag that SearchCancelListener compares, so the
				// two strings must stay in step.
				activity.cancelButton.setText("搜索");
			} else {
				activity.clearButton.setVisibility(View.GONE);
				activity.cancelButton.setText("取消");
			}
		}
	}
}
