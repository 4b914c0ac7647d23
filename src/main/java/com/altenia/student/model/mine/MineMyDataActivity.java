/*
 * Screen for viewing and editing the user's profile. initData asks UserManager for the user info
 * through MyDataInfoCallback. onClick then dispatches on the tapped row: name and school open
 * UpdateMyDataActivity for a result, gender opens a single-choice dialog, birthday opens a date
 * picker and the avatar opens a crop popup. Every row handler does nothing while userInfo is null.
 * onActivityResult first forwards results to the avatar popup, then copies the edited name or
 * school text back into its row.
 */
package com.altenia.student.model.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.altenia.student.R;
import com.altenia.student.bean.login.UserInfo;
import com.altenia.student.manager.UserManager;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.util.DateUtils;
import com.altenia.student.view.dialog.MyDatePickerDialog;
import com.altenia.student.view.picselect.SelectPicPopupWindow;

import java.util.Calendar;
import java.util.Date;

/**
 * 我的资料修改界面
 */
public class MineMyDataActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Created afresh on each avatar tap; onActivityResult forwards results to it only once one
	 * exists.
	 */
	public SelectPicPopupWindow picPopupWindow;

    @AbIocView(id = R.id.user_name)
	TextView userNameView;
    @AbIocView(id = R.id.user_Gender)
	TextView genderView;
    @AbIocView(id = R.id.user_birthday)
	TextView birthdayView;
    @AbIocView(id = R.id.user_phone_num)
	TextView phoneView;
    @AbIocView(id = R.id.user_school)
	TextView schoolView;

	@AbIocView(id = R.id.mydata_user_logo)
	ImageView headLogoView;

	UserInfo userInfo;

	/**
	 * Passed to MyDatePickerDialog together with the starting date.
	 */
	long minAge = 14l;

	@Override
	public void handleDefMessage(Message msg) {
		// Both codes only show a toast; any other code is ignored.
		switch (msg.what) {
		case 131:
			showToast("保存成功");
			break;
		case 151:
			showToast("修改成功");
			break;
		}
	}

	@Override
	public void initData() {
		// 读取用户信息
		UserManager.getInstance().requestUserInfo(
				new MyDataInfoCallback(this));
	}

	@Override
	public void initListener() {
		findViewById(R.id.data_name).setOnClickListener(this);
		findViewById(R.id.data_gender).setOnClickListener(this);
		findViewById(R.id.data_birthday).setOnClickListener(this);
		findViewById(R.id.data_school).setOnClickListener(this);
		findViewById(R.id.layout_head_img).setOnClickListener(this);
	}

	@Override
	public void initUi() {
		setPageTitle(R.string.myaccount_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_mine_mydata);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The popup gets every result before the switch below, so it can handle the request codes
		// it started itself.
		if (picPopupWindow != null) {
			picPopupWindow.onActivityResult(requestCode, resultCode, data);
		}
		switch (resultCode) {
		case RESULT_OK:
			// Request codes 1 (name) and 2 (school) match those passed to startActivityForResult
			// in onClick, and the new text arrives in the "data" extra.
			switch (requestCode) {
			case 1:
				if (data != null && data.hasExtra("data")) {
					userNameView.setText(data.getStringExtra("data"));
				}
				break;
			case 2:
				if (data != null && data.hasExtra("data")) {
					schoolView.setText(data.getStringExtra("data"));
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_head_img:
			if (userInfo != null) {
				picPopupWindow = new SelectPicPopupWindow(this);
				picPopupWindow.showCropSelect(headLogoView, 200, 200,
						new AvatarPicSelectedListener(this));
			}
			break;
		case R.id.data_name:
			if (userInfo != null) {
				Intent intent = new Intent(MineMyDataActivity.this,
						UpdateMyDataActivity.class);
				intent.putExtra("type", 1);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.data_gender:
			if (userInfo != null) {
				// The stored gender is one-based: gender 1 checks index 0 ("女"), and gender 2
				// checks index 1 ("男").
				new AlertDialog.Builder(this)
						.setSingleChoiceItems(new String[] { "女", "男" },
								userInfo.gender - 1,
								new GenderDialogClickListener(this))
						.show();
			}
			break;
		case R.id.data_birthday:
			if (userInfo != null) {
				// A birthday that cannot be parsed falls back to today's date as the picker's
				// starting point.
				int[] times = DateUtils.parseDateParts(userInfo.birthday);
				if (times == null) {
					String str = System.currentTimeMillis() + "";
					// A 10-digit, seconds-length value gets three zeros appended to reach
					// milliseconds. For example, 1234567890 becomes 1234567890000.
					if (str.length() == 10) {
						str += "000";
					}
					Date date = new Date();
					date.setTime(Long.parseLong(str));
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					// Calendar.MONTH is zero-based, so times[1] lies between 0 and 11.
					times = new int[] { cal.get(Calendar.YEAR),
							cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) };
				}

				if (times != null) {
					new MyDatePickerDialog(
							this,
							new BirthdayDateSetListener(this),
							times[0], times[1], times[2],
							minAge
							).show();
				}
			}
			break;
		case R.id.data_school:
			if (userInfo != null) {
				Intent intent = new Intent(MineMyDataActivity.this,
						UpdateMyDataActivity.class);
				intent.putExtra("type", 2);
				startActivityForResult(intent, 2);
			}
			break;
		default:
			break;
		}
	}

}
