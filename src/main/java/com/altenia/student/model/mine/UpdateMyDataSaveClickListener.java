/*
 * Validates and saves the single profile field being edited. Empty input is rejected with a toast.
 * A real name (dataType 1) must pass the length and script check and is sent as the first field; a
 * school name goes in the fourth. The loading view is shown after the branches for any input not
 * rejected.
 */
package com.altenia.student.model.mine;

import android.text.TextUtils;
import android.view.View;

import com.altenia.student.net.user.ModifyInfoRequest;

import java.lang.Character.UnicodeBlock;

final class UpdateMyDataSaveClickListener implements View.OnClickListener {
  final UpdateMyDataActivity activity;

  UpdateMyDataSaveClickListener(UpdateMyDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String info = activity.contentEdit.getText().toString();
    if (TextUtils.isEmpty(info)) {
      activity.showToast("请输入要保存的内容");
    } else {
      if (activity.dataType == 1) {

        // A real name needs two to ten characters, each in an accepted CJK block.
        if (info.length() < 2 || info.length() > 10 || !isAllChinese(info)) {
          // For example "张三" passes, while "Tom" fails the block check and a one-character name
          // fails the length check.
          activity.showToast("真实姓名只能为中文、长度在2～10之间");
          return;
        }

        new ModifyInfoRequest(activity.mHandler).start(info, "", "", "", "");
      } else if (activity.dataType == 2) {
        new ModifyInfoRequest(activity.mHandler).start("", "", "", info, "");
      }
      activity.displayInnerLoadView();
    }
  }

  // Accepts only CJK ideographs and CJK / full-width punctuation.
  private boolean isAllChinese(String info) {
    char[] chars = info.toCharArray();
    boolean isGB2312 = true;

    // The loop stops at the first character outside the listed blocks. An empty string would
    // return true, but the caller rejects empty input first.
    for (int i = 0; i < info.length(); i++) {
      UnicodeBlock ub = UnicodeBlock.of(chars[i]);
      if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
          || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
          || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
          || ub == UnicodeBlock.GENERAL_PUNCTUATION
          || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
          || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
        continue;
      } else {
        isGB2312 = false;
        break;
      }
    }
    return isGB2312;
  }
}
