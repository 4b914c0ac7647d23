/*
 * Applies a gender chosen in a list dialog: it stores the gender, updates the label, sends it as
 * the third field of a profile change and closes the dialog.
 */
package com.altenia.student.model.mine;

import android.content.DialogInterface;

import com.altenia.student.model2.Gender;
import com.altenia.student.net.user.ModifyInfoRequest;

final class GenderDialogClickListener implements DialogInterface.OnClickListener {
  final MineMyDataActivity activity;

  GenderDialogClickListener(MineMyDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Dialog items are 0-based while the stored codes start at 1, so item 0 becomes code 1 and
    // item 1 code 2.
    activity.userInfo.gender = which + 1;
    activity.genderView.setText(Gender.fromCode(activity.userInfo.gender).displayLabel);
    new ModifyInfoRequest(activity.mHandler).start("", "", activity.userInfo.gender + "", "", "");
    dialogInterface.dismiss();
  }
}
