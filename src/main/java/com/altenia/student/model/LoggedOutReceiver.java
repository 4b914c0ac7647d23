/*
 * Receiver that finishes its activity for any broadcast it gets; BaseFragmentActivity registers it
 * only for the exit action sent by BaseApplication.exitApp.
 */
package com.altenia.student.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoggedOutReceiver extends BroadcastReceiver {

    final BaseFragmentActivity activity;

    LoggedOutReceiver(final BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        activity.finish();
    }
    
}
