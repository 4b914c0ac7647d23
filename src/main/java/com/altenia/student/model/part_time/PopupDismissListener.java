/*
 * When the date popup closes, logs the dismissal under the pop tag and sets the time adapter's
 * allowSelect flag back to true.
 */
package com.altenia.student.model.part_time;

import android.util.Log;
import android.widget.PopupWindow.OnDismissListener;

final class PopupDismissListener implements OnDismissListener {

    final PartTimeDetailActivity activity;

    PopupDismissListener(PartTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() { // 弹窗关闭后执行
        // 将可选标志设置真
        Log.i("pop", "dismiss");
        activity.timeAdapter.allowSelect = true;
    }
}
