/*
 * Backs a list of attendance days for the registered activity. Each row shows a day's
 * month-and-day text on a background chosen from that day's work status code. Rows are recycled
 * through a view holder, so only the first inflation of a row looks up its text view.
 */
package com.altenia.student.model.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.AttendanceDate;
import com.altenia.student.model2.AttendanceStatus;
import com.altenia.student.util.DateUtils;

import java.util.ArrayList;

final class AttendanceAdapter extends BaseAdapter {
  final MineAlreadyRegisteredActivity activity;
  ArrayList<AttendanceDate> attendanceDates = new ArrayList<>();
  private LayoutInflater inflater;

  public AttendanceAdapter(MineAlreadyRegisteredActivity activity,
      ArrayList<AttendanceDate> attendanceDates) {
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.attendanceDates = attendanceDates;
  }

  @Override
  public final int getCount() {
    // A null list reports zero rows, so getView is never asked for a position.
    return attendanceDates != null ? attendanceDates.size() : 0;
  }

  @Override
  public final Object getItem(int position) {
    return attendanceDates.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    RegisteredViewHolder holder = null;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.acitivity_mine_item_attendance, null);
      holder = new RegisteredViewHolder(activity);
      holder.titleView = (TextView) convertView.findViewById(R.id.attendance_date);
      // The holder rides on the row view as its tag, so a recycled convertView gives back its text
      // view without another findViewById.
      convertView.setTag(holder);
    } else {
      holder = (RegisteredViewHolder) convertView.getTag();
    }
    AttendanceDate attendanceDate = attendanceDates.get(position);
    holder.titleView.setText(DateUtils.formatMonthDay(attendanceDate.workDate));
    // The status code is mapped through AttendanceStatus to a color resource, which becomes the
    // row background.
    holder.titleView
        .setBackgroundResource(AttendanceStatus.fromCode(attendanceDate.workStatus).colorRes);
    return convertView;
  }
}
