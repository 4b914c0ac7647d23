/*
 * Opens or closes one row's attendance section on click and records the choice in the adapter's
 * expanded set, so later binds of the row keep it.
 */
package com.altenia.student.model.mine;

import android.view.View;
import android.widget.LinearLayout;

import com.altenia.student.bean.mine.AlreadyRegistered;

/**
 * 已报名兼职的适配器中考勤栏的切换被点击的监听器
 * 
 */
final class AttendanceToggleListener implements View.OnClickListener {
	final AlreadyRegisteredAdapter adapter;
	private final AlreadyRegistered registered;

	AttendanceToggleListener(AlreadyRegisteredAdapter alreadyRegisteredAdapter, AlreadyRegistered registered) {
		adapter = alreadyRegisteredAdapter;
		this.registered = registered;
	}

	@Override
	public void onClick(View v) {
		// The clicked toggle must sit two levels below the row root, whose tag holds the
		// RegisteredItemHolder set in the adapter's getView.
		LinearLayout layout = (LinearLayout) v.getParent().getParent();
		RegisteredItemHolder holder = (RegisteredItemHolder) layout.getTag();

		// The selected flag is the open state. Collapsing removes the item from expanded and hides
		// the section; expanding adds it, shows the section and attaches a new grid over its
		// dateList.
		if (v.isSelected()) {
			v.setSelected(false);
			adapter.expanded.remove(registered);
			holder.attendanceLayout.setVisibility(View.GONE);
		} else {
			v.setSelected(true);
			adapter.expanded.add(registered);
			holder.attendanceLayout.setVisibility(View.VISIBLE);
			holder.attendanceGrid.setAdapter(new AttendanceAdapter(adapter.activity, registered.dateList));
		}
	}

}
