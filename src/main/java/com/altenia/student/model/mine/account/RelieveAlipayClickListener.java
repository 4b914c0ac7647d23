/*
 * Relieve button handler that does not show a dialog itself but sends what 1900 to the activity's
 * handler, where handleDefMessage builds the confirmation dialog.
 */
package com.altenia.student.model.mine.account;

import android.os.Message;
import android.view.View;

/**
 * 解除绑定支付宝
 */
final class RelieveAlipayClickListener implements View.OnClickListener {
    final MineRelieveAlipayActivity activity;

    RelieveAlipayClickListener(MineRelieveAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Message message = new Message();
        message.what = 1900;
        activity.mHandler.sendMessage(message);
    }
}
