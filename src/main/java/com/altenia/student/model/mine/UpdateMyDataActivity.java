/*
 * Edits one profile field, chosen by the "type" extra: 1 for the real name, 2 for the school name.
 * The header's save button is wired through UpdateMyDataSaveClickListener. Message 151 then writes
 * the typed text into the cached UserInfo. It also returns the text in the "data" extra with
 * RESULT_OK and closes, so MineMyDataActivity can update its row.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.login.UserInfo;
import com.altenia.student.manager.UserManager;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 基本资料修改
 */
public class UpdateMyDataActivity extends BaseFragmentActivity  {

	EditText contentEdit;
	
	public TextView rightTextView;

	/**
	 * 1 for the name and 2 for the school; initData falls back to 1 when the extra is missing.
	 */
	int dataType;

	UserInfo userInfo;

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 151:
			showToast("修改成功");
			
			String content = contentEdit.getText().toString();
			// With no userInfo loaded, only the result Intent carries the change.
			if (userInfo != null) {
				if (dataType == 1) {
					userInfo.realname = content;
				} else if (dataType == 2) {
					userInfo.schoolName = content;
				}
			}
			
			setResult(RESULT_OK, new Intent().putExtra("data", content));
			finish();
			break;
		}

	}

	@Override
	public void initData() {
		// Any other value sets no title, but the page still loads and saves.
		dataType = getIntent().getIntExtra("type", 1);
		if (dataType == 1) {
			setPageTitle("修改姓名");
		} else if (dataType == 2) {
			setPageTitle("修改院校名称");
		}
		
        // 读取用户信息
        UserManager.getInstance().requestUserInfo(
		        new UpdateMyDataInfoCallback(this));
        
        rightTextView.setText("保存");
        // rightTextView is bound in initUi, so initUi has to run before this.
        rightTextView.setTextColor(Color.parseColor("#434343"));
	}

	@Override
	public void initListener() {
		setHeadRightTxt("保存", new UpdateMyDataSaveClickListener(this));
	}

	@Override
	public void initUi() {
		contentEdit = (EditText) findViewById(R.id.new_data);
		rightTextView = (TextView) findViewById(R.id.tv_title_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_update_data);
	}

}
