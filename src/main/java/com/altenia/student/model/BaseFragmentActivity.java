/*
 * Base activity for the app's screens: it wraps the subclass layout, runs initUi, initListener and
 * initData, and wires up the back button and title. Toasts, logout and login results go through
 * mHandler, which ActivityMessageHandler dispatches. Screens that need a login go through
 * startAfterLogin or startAfterLoginForResult. These open LoginActivity with a handler that starts
 * the target when it receives code 3011. A receiver registered in onCreate and removed in
 * onDestroy finishes the activity when the exit broadcast arrives.
 */
package com.altenia.student.model;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.util.AbDialogUtil;
import com.umeng.analytics.MobclickAgent;
import com.altenia.student.R;
import com.altenia.student.model.home.HomeActivity;
import com.altenia.student.model.login.LoginActivity;
import com.altenia.student.model.webview.WebViewActivity;
import com.altenia.student.manager.UserManager;
import com.altenia.student.util.VersionUtils;

public abstract class BaseFragmentActivity extends AbActivity {


    /**
     * Wrapper frame set by setAbContentView only on KitKat and later; it stays null otherwise, and
     * setTopBarColor checks for that.
     */
    private FrameLayout mParentLayou;

	public abstract void initUi();

	public abstract void initListener();

	public abstract void initData();

	public abstract void handleDefMessage(Message msg);

	public void handleAfterLoginSucess(int retMsgId) {};

	public void handleAfterLoginFail(int retMsgId) {};

	public boolean isLogon() {
		return UserManager.getInstance().isLoggedIn();
	}

    /**
     * Toast duration flag that ActivityMessageHandler sets from the last message text: 1 for more
     * than 10 characters, otherwise 0.
     */
    int during = 0;

    public WeakActivityHandler mHandler =new ActivityMessageHandler(this,this);

	/**
	 * Records whether this activity opened the progress dialog, so hideInnerLoadView removes only
	 * a dialog it showed, and a second show replaces the first.
	 */
	private boolean isShowDlg = false;
	public void displayInnerLoadView() {
		displayInnerLoadView("正在拼命加载中...");
	}

	public void displayInnerLoadView(String info) {
		if (isShowDlg) {
			hideInnerLoadView();
		}
		isShowDlg = true;
		AbDialogUtil.showProgressDialog(this, 0, info);
	}

	public void hideInnerLoadView() {
		if (isShowDlg) {
			isShowDlg = false;
			AbDialogUtil.removeDialog(this);
		}
	}

	public void handleBeforeToLogin() {
		// mHandler becomes LoginActivity's result handler; results posted to it as 3011 or 3012
		// reach handleAfterLoginSucess or handleAfterLoginFail.
		showLogonView(mHandler);
	}

	public void setHeadRightTxt(String name, OnClickListener lis) {
		// The layout must contain tv_title_right, because this method has no null check.
		TextView right = (TextView) findViewById(R.id.tv_title_right);
		right.setText(name);
		right.setVisibility(View.VISIBLE);
		if (lis != null) {
			right.setOnClickListener(lis);
		}
	}

	public void startWebActivity(String url, String title) {
		Intent intent = new Intent(this, WebViewActivity.class);
		if (!TextUtils.isEmpty(title)) {
			intent.putExtra("title", title);
		}
		intent.putExtra("url", url);
		startActivity(intent);
	}

	public void startHomeActivity(String action) {
		Intent intent = new Intent();
		// A null or empty action falls back to tab_1. CLEAR_TOP brings an existing HomeActivity
		// forward and removes the activities above it.
		if (TextUtils.isEmpty(action)) {
			intent.setAction("tab_1");
		} else {
            intent.setAction(action);
        }
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(this, HomeActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy; the action matches the one
		// BaseApplication.exitApp broadcasts.
		registerReceiver(mLoggedOutReceiver, new IntentFilter(
				"android.intent.action.kuai.learn.exit"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mLoggedOutReceiver);
	}

	private BroadcastReceiver mLoggedOutReceiver = new LoggedOutReceiver(this);

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Whenever a user is present, the analytics profile is signed in with that user's phone
        // number.
        if (UserManager.getInstance().getUserInfo() != null){
            MobclickAgent.onProfileSignIn(UserManager.getInstance().getUserInfo().phonenum);
        }

    }
	
	/**
	 * Tag 0 sends 9996 (success icon) and tag 1 sends 9997 (error icon). Tag 2 sends 9995, which
	 * ActivityMessageHandler passes to handleDefMessage. Any other tag leaves what at 0, which
	 * also reaches handleDefMessage.
	 */
	public void showMyToast(final String msg,int tag) {

        Message msgs = mHandler.obtainMessage();
        if (tag  == 0){
            msgs.what = 9996;
        }else if (1 == tag){
            msgs.what = 9997;
        }else if (2 == tag){
            msgs.what = 9995;
        }
        msgs.obj = msg;
        mHandler.sendMessage(msgs);

	}	
	
	public void showToast(final String msg) {

		// The toast is posted rather than shown directly, so it appears on the handler's thread
		// after any loading dialog has been hidden.
		Message msgs = mHandler.obtainMessage();
		msgs.what = 9999;
		msgs.obj = msg;
		mHandler.sendMessage(msgs);

	}

	public void showToast(int msg) {
		this.showToast(this.getString(msg));
	}

	public void showLogonView(Handler handler) {
		// null selects the Bundle overload, so no extras are added.
		showLogonView(handler, null);
	}

    public void showLogonView(Handler handler, int retMsgId) {

        Bundle bundle = new Bundle();
        // The id reaches LoginActivity as the retMsgId extra.
        bundle.putInt("retMsgId", retMsgId);
        showLogonView(handler, bundle);
    }
	
	public void showLogonView(Handler handler, Bundle data) {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		if (data != null) {
			intent.putExtras(data);
		}
		startActivity(intent);
		// The handler is stored in a static field of LoginActivity, so each call replaces the
		// handler from the previous one.
		LoginActivity.resultHandler = handler;

	}

	public void startAfterLogin(final Intent intent) {
		if (isLogon()) {
			startActivity(intent);
		} else {
			// The intent is started only if the login handler later receives 3011.
			showLogonView(new LoginSuccessHandler(this, intent));
		}
	}

	public void startAfterLoginForResult(final Intent intent,
			final int requestCode) {
		if (isLogon()) {
			startActivityForResult(intent, requestCode);
		} else {
			showLogonView(new LoginResultHandler(this, intent, requestCode));
		}
	}

	@Override
	public void setAbContentView(int layoutResID) {
        // On KitKat and later the layout is placed inside layout_content, so setTopBarColor can
        // pad and colour the wrapper. The subclass hooks run after the content exists, and a
        // btn_back in the layout gets the default back behaviour.
        if (VersionUtils.isAtLeastKitKat()) {
            mParentLayou=(FrameLayout)LayoutInflater.from(this).inflate(R.layout.layout_content, null);
            mParentLayou.addView(LayoutInflater.from(this).inflate(layoutResID, null));
            setAbContentView(mParentLayou);
        }else {
            super.setAbContentView(layoutResID);
        }
		initUi();
		initListener();
		initData();
		if (findViewById(R.id.btn_back) != null) {
			setBackBtnEnable(null);
		}
	}

    /**
     *  沉浸式状态栏
     */
    public void setTopBarColor(int color){
        if (VersionUtils.isAtLeastKitKat() && mParentLayou !=null){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // 10dp rounded to pixels: at density 3.0 this is 30.5, which truncates to 30.
            int padding=(int)(10 * displayMetrics.density + 0.5f);
            mParentLayou.setPadding(0,padding,0,0);
            // color is used as a colour value, not a resource id.
            mParentLayou.setBackgroundColor(color);
        }
    }
	
	public void setBackBtnVisiblity(int visiblity) {

		View back_btn = findViewById(R.id.btn_back);
		if (back_btn != null) {
			back_btn.setVisibility(visiblity);
		}
		
	}
	
	

	/**
	 * 
	 * 自定义返回按钮
	 * 
	 */
	public void setBackBtnEnable(OnClickListener listener) {
		View back_btn = findViewById(R.id.btn_back);
		if (back_btn != null) {
			back_btn.setVisibility(View.VISIBLE);
			// With a null listener the button calls onBackPressed.
			back_btn.setOnClickListener(new BackClickListener(this, listener));
		}
	}
	
	
	
	public void setPageTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.title);
		if (tv != null) {
			tv.setText(title);
		}
	}
	
	public void setPageTitle(int titleResId) {
		// titleResId is a string resource id.
		setPageTitle(getResources().getString(titleResId));
	}

}
