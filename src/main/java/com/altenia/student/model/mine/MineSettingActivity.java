/*
 * Settings screen that routes each row tap to another screen or action: password change, guide,
 * FAQ, feedback, Umeng update check, cache clearing and logout. Cache clearing and logout ask for
 * confirmation in a DialogBase first. A successful return from the password screen (request 101)
 * sends a LogoutRequest on mHandler. Message 106 then clears the login in UserManager and closes
 * the page.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbAppUtil;
import com.umeng.update.UmengUpdateAgent;
import com.altenia.student.R;
import com.altenia.student.manager.UserManager;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.account.LogoutRequest;
import com.altenia.student.view.dialog.DialogBase;

/**
 * 设置界面
 */
public class MineSettingActivity extends BaseFragmentActivity implements View.OnClickListener {

	private LinearLayout zhanghaoLayout;
	private LinearLayout newLayout;
	private LinearLayout questionLayout;
	private LinearLayout ideaLayout;
	private LinearLayout cleanLayout;
	private Button goBackButton;
	private TextView versionText;

	// 在新线程中执行后台任务
	static void startBackgroundTask(MineSettingActivity activity) {
		new Thread(new ClearCacheTask(activity)).start();
	}

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		// Logout state is cleared before finish(), so the screen being returned to sees the user
		// as logged out.
		case 106:
			// 清除登录状态
			UserManager.getInstance().logout();
			
			// 退出到上一个页面
			finish();
			break;
		}
	}

	@Override
	public void initData() {
		// The logout button is shown only for a logged-in user and is hidden entirely otherwise.
		if (isLogon()) {
			goBackButton.setText("注销");
			goBackButton.setVisibility(View.VISIBLE);
		} else {
			goBackButton.setVisibility(View.GONE);
		}
		// The installed versionName is shown with a "v" prefix, so a versionName of X appears as
		// vX.
		versionText.setText("v" + AbAppUtil.getPackageInfo(this).versionName);
	}

	@Override
	public void initListener() {
		// These fields are assigned in initUi; calling this before initUi would throw a
		// NullPointerException.
		zhanghaoLayout.setOnClickListener(this);
		newLayout.setOnClickListener(this);
		questionLayout.setOnClickListener(this);
		ideaLayout.setOnClickListener(this);
		cleanLayout.setOnClickListener(this);
		goBackButton.setOnClickListener(this);
		
		findViewById(R.id.layout_update).setOnClickListener(this);
	}

	@Override
	public void initUi() {
		setPageTitle(R.string.setting_title);
		zhanghaoLayout = (LinearLayout) findViewById(R.id.zhanghao_setting);
		newLayout = (LinearLayout) findViewById(R.id.setting_new);
		questionLayout = (LinearLayout) findViewById(R.id.setting_question);
		ideaLayout = (LinearLayout) findViewById(R.id.setting_idea);
		cleanLayout = (LinearLayout) findViewById(R.id.setting_clean);
		goBackButton = (Button) findViewById(R.id.setting_go_back);
		versionText = (TextView) findViewById(R.id.tv_version);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// MineUpdatePwdActivity returns RESULT_OK after a successful change, so a new password
			// always leads to logging out here.
			case 101:
				// 退出登录
				new LogoutRequest(mHandler).start();
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// A single Intent is created per tap, and each branch sets only its own target class on
		// it.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.zhanghao_setting:
			// 修改密码
			intent.setClass(this, MineUpdatePwdActivity.class);
			// Goes through startAfterLoginForResult so that the result comes back to
			// onActivityResult under code 101.
			startAfterLoginForResult(intent, 101);
			break;
		case R.id.setting_new:
			// 新手指南
			intent.setClass(this, MineNoviceGuideActivity.class);
			startActivity(intent);
			break;
		case R.id.setting_question:
			// 常见问题
			intent.setClass(this, MineAskedQuestionsActivity.class);
			startActivity(intent);
			break;
		case R.id.setting_idea:
			// 建议反馈
			intent.setClass(this, MineSettingIdeaActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_update:
			// 检查版本
            UmengUpdateAgent.forceUpdate(this);  
		    UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
			break;
		case R.id.setting_clean:
			// 清空缓存
			new DialogBase(this).defSetTitleTxt("提示")
					.defSetContentTxt("确认清除缓存?")
					.defSetCancelBtn("取消", null)
					.defSetConfirmBtn("确定", new ClearCacheDialogListener(this))
					.show();
			
			break;
		case R.id.setting_go_back:
			// 注销
			new DialogBase(this).defSetTitleTxt("提示")
					.defSetContentTxt("确认注销?")
					.defSetCancelBtn("取消", null)
					.defSetConfirmBtn("确定", new LogoutDialogListener(this))
					.show();
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_setting);
	}

}
