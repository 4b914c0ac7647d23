/*
 * Click handler on the start activity that opens the first registration screen with request code
 * 1, so the result returns to that same activity.
 */
package com.altenia.student.model.home;

import android.content.Intent;
import android.view.View;

import com.altenia.student.model.register.RegisterActivity01;

final class RegisterClickListener implements View.OnClickListener {
    final StartActivity activity;

    RegisterClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, RegisterActivity01.class), 1);
    }


}
