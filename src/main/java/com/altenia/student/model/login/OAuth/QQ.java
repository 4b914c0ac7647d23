/*
 * Wraps a Tencent SDK instance for QQ sign-in. The context constructor creates it from the
 * qq_app_id string, then either starts a login with scope all and authListener or, when a session
 * is already valid, logs out. QQAuthListener records success in authorized. The no-argument
 * constructor leaves tencent and context null.
 */
package com.altenia.student.model.login.OAuth;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.altenia.student.R;

/** qq登陆 */
public class QQ {
	public Tencent tencent;
	/** qq登录是否成功 */
	public boolean authorized = false;

	public Context context;

	/**
	 * @see IUiListener
	 */
	public IUiListener authListener = new QQAuthListener(this);

	public QQ() {
	}

	/**
	 * context must be an Activity when no valid session exists, because login receives it cast to
	 * Activity; results reach authListener only if that Activity forwards onActivityResult, as
	 * LoginActivity does.
	 */
	public QQ(Context context) {
		this.context = context;
		// 1.做第三方应用信息在腾讯的注册
		// 创建Tencent接口对象
		tencent = Tencent.createInstance(
						context.getResources().getString(R.string.qq_app_id),
						context.getApplicationContext());
		// 2.先判断是否登陆
		// 判断是否登陆成功
		if (!tencent.isSessionValid()) {
			// login 需要的参数 activity,权限范围,回调接口（IUiListener）,此处可以一直传all
			tencent.login((Activity) this.context, "all", authListener);
			Log.d("qq", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
		} else {
			tencent.logout(this.context);
		}
	}
}
