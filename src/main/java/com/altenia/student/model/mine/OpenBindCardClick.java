/*
 * Click handler that opens MineBindBankCardActivity from the bank card management screen with a
 * plain startActivity, expecting no result.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.view.View;

final class OpenBindCardClick implements View.OnClickListener {

    final MineBankCardManagementActivity activity;

    OpenBindCardClick(
            MineBankCardManagementActivity mineBankCardManagementActivity) {
        super();
        this.activity = mineBankCardManagementActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, MineBindBankCardActivity.class));
    }
    
}
