/*
 * Closes the detail activity's date popup on click; datePopup must already exist when this
 * listener fires.
 */
package com.altenia.student.model.part_time;

import android.view.View;
import android.view.View.OnClickListener;

final class DialogDismissClickListener implements OnClickListener {

    final PartTimeDetailActivity activity;

    DialogDismissClickListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.datePopup.dismiss();
    }
}
