/*
 * Handler base that keeps only a weak reference to its activity. It passes a message to
 * processMessage only while that activity has not been garbage collected, and drops the message
 * otherwise.
 */
package com.altenia.student.model;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakActivityHandler extends Handler {
    private WeakReference<BaseFragmentActivity> activityRef;

    public WeakActivityHandler(final BaseFragmentActivity activity) {
        this.activityRef = new WeakReference<BaseFragmentActivity>(activity);
    }

    @Override
    public void handleMessage(final Message msg) {
        if(activityRef !=null  && activityRef.get() !=null) {
            processMessage(msg);
        }

    }

    public  abstract void processMessage(final Message msg);
}
