/*
 * Click listener for the title bar back button: it calls the supplied listener when there is one,
 * and otherwise calls the activity's onBackPressed.
 */
package com.altenia.student.model;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {

    final BaseFragmentActivity activity;
    private final OnClickListener listener;
    
    BackClickListener(final BaseFragmentActivity activity, final OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(final View v) {
        if (listener != null) {
            listener.onClick(v);
        } else {
            activity.onBackPressed();
        }
    }
    
}
