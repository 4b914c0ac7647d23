/*
 * Bind button handler that delegates to the static MineBindAlipayActivity.submitBind, passing the
 * activity it was built with, so the bind logic stays in that activity.
 */
package com.altenia.student.model.mine.account;

import android.view.View;

/**
 * 绑定支付宝
 */
final class BindAlipayClickListener implements View.OnClickListener {
    final MineBindAlipayActivity activity;

    BindAlipayClickListener(MineBindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MineBindAlipayActivity.submitBind(activity);
    }
}
