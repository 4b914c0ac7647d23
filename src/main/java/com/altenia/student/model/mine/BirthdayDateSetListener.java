/*
 * Turns a date picked in the dialog into a "yyyy-MM-dd" birthday, shows it and sends it in a
 * profile change request.
 */
package com.altenia.student.model.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.altenia.student.net.user.ModifyInfoRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
  final MineMyDataActivity activity;

  BirthdayDateSetListener(MineMyDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth,
      int selectedDay) {
    Calendar cal = Calendar.getInstance();
    // DatePicker months are 0-based like Calendar's, so selectedMonth passes through unchanged;
    // for example 2000, 0, 5 formats as 2000-01-05.
    cal.set(selectedYear, selectedMonth, selectedDay);
    String birthday = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    activity.userInfo.birthday = birthday;
    activity.birthdayView.setText(activity.userInfo.birthday);

    // The birthday goes in the second slot; the other slots get empty strings.
    new ModifyInfoRequest(activity.mHandler).start("", birthday, "", "", "");
  }
}
