/*
 * Click handler for the first registration page's finish button; it logs the press and passes the
 * activity to the static submitRegister, which validates the inputs and sends the request.
 */
package com.altenia.student.model.register;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

final class Register01NextClickListener implements OnClickListener {
	
	final RegisterActivity01 activity;
	
	Register01NextClickListener(RegisterActivity01 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Log.d("tag", "下一步");
		RegisterActivity01.submitRegister(activity);
	}

}
