/*
 * Submits edits to the user's profile. start() takes five positional strings in a fixed order,
 * stores them and sends, and getRequestParams adds the token parameters, those five values and an
 * empty imageUrl. The reply is checked by parseAndCheck, and on success the Handler gets an empty
 * what 151 message.
 */
package com.altenia.student.net.user;

import android.os.Handler;
import android.os.Message;

import com.ab.http.AbRequestParams;
import com.altenia.student.http.BaseHttpListener;

public final class ModifyInfoRequest extends BaseHttpListener {
	private String realName;
	private String birthday;
	private String gender;
	private String schoolId;
	private String phoneNumber;

	public ModifyInfoRequest(Handler handler) {
		super(handler);
	}

	@Override
	public final String getBaseUrl() {
		return "https://api.parttime.example/";
	}

	@Override
	public final String getApiPath() {
		return "parttimeuser/modifyinfor";
	}

	@Override
	public final AbRequestParams getRequestParams() {
		AbRequestParams params = new AbRequestParams();
		addTokenParams(params);
		params.put("realname", realName);
		params.put("birthday", birthday);
		params.put("gender", gender);
		params.put("schoolId", schoolId);
		params.put("phonenumber", phoneNumber);
		// imageUrl is always sent as an empty string; no field of this class supplies it.
		params.put("imageUrl", "");
		return params;
	}

	@Override
	public final void handleResponse(int statusCode, String content) {
		// parseAndCheck from the base class takes the place of the Gson parse used elsewhere; no
		// response object is kept, so the message carries none.
		if (parseAndCheck(content)) {
			Message msg = handler.obtainMessage();
			msg.what = 151;
			handler.sendMessage(msg);
		}
	}

	@Override
	public final boolean handleFailure(int statusCode, String error_msg) {
		return false;
	}

	/**
	 * The order is realName, birthday, gender, schoolId, phoneNumber. Fewer than five arguments
	 * throw ArrayIndexOutOfBoundsException before sending, so start(a, b, c, d) fails at
	 * params[4].
	 */
	public final void start(String... params) {
		realName = params[0];
		birthday = params[1];
		gender = params[2];
		schoolId = params[3];
		phoneNumber = params[4];
		sendRequest(true);
	}

}
