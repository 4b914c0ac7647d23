/*
 * Handler given to LoginActivity by startAfterLoginForResult. When it receives 3011 it starts the
 * stored intent for a result with the stored request code, and it ignores every other message.
 */
package com.altenia.student.model;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LoginResultHandler extends Handler {

    final BaseFragmentActivity activity;
    private final Intent intent;
    private final int requestCode;
    
    LoginResultHandler(final BaseFragmentActivity activity, final Intent intent, final int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 3011:
                activity.startActivityForResult(this.intent, this.requestCode);
                break;
        }
    }
    
}
