/*
 * Feedback screen. The send button's SettingIdeaClickListener leads to the static submitFeedback,
 * which checks the text, posts an AddFeedbackRequest on mHandler and shows a loading view. Message
 * 121 confirms success with a toast and closes the page.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.ab.view.ioc.AbIocView;
import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.http.home.AddFeedbackRequest;

/**
 * 建议反馈
 */
public class MineSettingIdeaActivity extends BaseFragmentActivity {

    @AbIocView(id = R.id.et_content)
	EditText contentEdit;

	// 提交反馈内容
	static void submitFeedback(MineSettingIdeaActivity activity) {
		String content = activity.contentEdit.getText().toString();
		// TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only feedback is
		// still sent.
		if (TextUtils.isEmpty(content)) {
			activity.showToast("请输入反馈的内容");
		} else {
			// The content is sent as a one-element array, and the reply comes back to
			// handleDefMessage through mHandler.
			new AddFeedbackRequest(activity.mHandler).submitFeedback(new String[] { content });
			activity.displayInnerLoadView();
		}
	}

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 121:
			showToast("恭喜您已成功提交反馈意见！");
			finish();
			break;
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// The button is looked up directly because it is not kept in a field.
		findViewById(R.id.yijian_send).setOnClickListener(new SettingIdeaClickListener(this));
	}

	@Override
	public void initUi() {
		setPageTitle(R.string.setting_idea);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_feedback);
	}

}
