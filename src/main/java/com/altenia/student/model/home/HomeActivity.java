/*
 * Builds the tab host in initData with four fragments and indicator views from createTabView.
 * onNewIntent picks a tab from the intent action. onActivityResult forwards results to the Tencent
 * SDK with the QQ share helper as its listener. onCreate creates the location helper and starts an
 * update check that also prompts off Wi-Fi. The back key exits the app only on a second press
 * within two seconds.
 */
package com.altenia.student.model.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbLogUtil;
import com.ab.view.ioc.AbIocView;
import com.tencent.tauth.Tencent;
import com.umeng.update.UmengUpdateAgent;
import com.altenia.student.R;
import com.altenia.student.model.BaseApplication;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.mine.MineFragment;
import com.altenia.student.model.notice.NoticeListFragment;
import com.altenia.student.model.part_time.PartTimeFragment;
import com.altenia.student.share.QqShareHelper;
import com.altenia.student.util.location.LocationHelper;
import com.altenia.student.view.DefFragmentTabHost;

/**
 * Hosts the four bottom tabs and runs location while the activity is in the foreground.
 */
public class HomeActivity extends BaseFragmentActivity {
	/**
	 * Only the AbIocView annotation provides this field; initData and onNewIntent both need it to
	 * be non-null.
	 */
	@AbIocView(id = android.R.id.tabhost)
	private DefFragmentTabHost tabHost;
	/**
	 * Created in initData; onActivityResult passes it to the SDK as the listener, so initData must
	 * have run before any result arrives.
	 */
	public QqShareHelper tencentHelper;
	private LocationHelper gpsHelper;

	/**
	 * Inflates one tab indicator with a null parent, so the root's layout params from
	 * view_tab_item are not applied.
	 */
	private View createTabView(int resIcon, String resText) {
		View view = getLayoutInflater().inflate(R.layout.view_tab_item, null);

		((ImageView) view.findViewById(R.id.iv_tab_item)).setImageResource(resIcon);

		((TextView) view.findViewById(R.id.tv_desc)).setText(resText);

		return view;
	}

	@Override
	public void handleAfterLoginSucess(int isFrist) {
	}

	@Override
	public void handleDefMessage(Message msg) {
	}

	@Override
	public void initData() {
		// setup must come before any addTab; the tab fragments are placed in
		// android.R.id.tabcontent.
		tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		// A null drawable removes the dividers between the tab indicators.
		tabHost.getTabWidget().setDividerDrawable(null);
		// Tab indices follow the order of adding: 0 home, 1 part-time, 2 notices, 3 mine.
		tabHost.addTab(
				tabHost.newTabSpec("tab_1").setIndicator(
						createTabView(R.drawable.tab_host, "首页")),
				MainFragment.class, null);
		tabHost.addTab(
				tabHost.newTabSpec("tab_2").setIndicator(
						createTabView(R.drawable.tab_jianzhi, "兼职")),
				PartTimeFragment.class, null);
		tabHost.addTab(
				tabHost.newTabSpec("tab_3").setIndicator(
						createTabView(R.drawable.tab_notice, "消息")),
				NoticeListFragment.class, null);
		tabHost.addTab(
				tabHost.newTabSpec("tab_4").setIndicator(
						createTabView(R.drawable.tab_my, "我的")),
				MineFragment.class, null);
		tencentHelper = new QqShareHelper(this);

	}

	@Override
	public void initListener() {
	}

	@Override
	public void initUi() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		tencentHelper.getTencent();
		// Hands the result to the Tencent SDK, which reports back through tencentHelper as its
		// listener.
		Tencent.onActivityResultData(requestCode, resultCode, data,
				tencentHelper);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_main);
		/**
		 * 初始化定位
		 */
		gpsHelper = new LocationHelper(HomeActivity.this);

		/**
		 * 输出日志
		 */
		AbLogUtil.d("tag", "updata()");

		/**
		 * 更新检查
		 */
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 非Wi-Fi网络下也进行更新提醒
		// Runs the update check with this activity as its context.
		UmengUpdateAgent.update(this);

	}

	/**
	 * Time of the last back press that showed the exit toast; starting at 0 means the first press
	 * always shows it.
	 */
	private long lastBackTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only a toast resets the clock. For example, presses at 5,000 and 6,500 ms exit the
			// app, while presses at 5,000 and 7,500 ms only show the toast again.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			} else {
				BaseApplication.getInstance().exitApp();// 退出程序
			}
			// Returning true consumes the back key, so the default handling never finishes the
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Actions tab_1 to tab_3 select tabs 0 to 2; any other action, including null, selects the
		// mine tab at index 3.
		if ("tab_2".equals(intent.getAction())) {
			tabHost.setCurrentTab(1);
		} else if ("tab_3".equals(intent.getAction())) {
			tabHost.setCurrentTab(2);
		} else if ("tab_1".equals(intent.getAction())) {
			tabHost.setCurrentTab(0);
		} else {
			tabHost.setCurrentTab(3);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Started in onStart and stopped in onStop.
		gpsHelper.locationClient.start();
		Log.i("GPS", "开始定位");
	}

	@Override
	protected void onStop() {
		// Location stops before super.onStop, the reverse of onStart, which starts it after
		// super.onStart.
		gpsHelper.locationClient.stop();
		Log.i("GPS", "停止定位");
		super.onStop();
	}
}
