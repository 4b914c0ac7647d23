/*
 * Handler given to LoginActivity by startAfterLogin: on message 3011 it starts the stored intent,
 * and it ignores every other message.
 */
package com.altenia.student.model;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LoginSuccessHandler extends Handler {

    final BaseFragmentActivity activity;
    private final Intent intent;
    
    LoginSuccessHandler(final BaseFragmentActivity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 3011:
                activity.startActivity(this.intent);
                break;
        }
    }
    
}
