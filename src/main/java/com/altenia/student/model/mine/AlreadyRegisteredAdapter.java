/*
 * Binds the activity's list of registered part-time jobs to list rows. Each row shows the job's
 * image, title, headcounts, dates, district, pay and rating, plus an estimate of base salary and
 * any reward. The adapter reads activity.registeredList directly, so a change to that list shows
 * only after the adapter is notified. Each bind creates two click listeners for the row's item:
 * one opens the job detail screen, the other opens or closes the attendance section. The expanded
 * set is shared with AttendanceToggleListener, which changes it on click, while getView restores
 * visibility and the toggle's selected state from it.
 */
package com.altenia.student.model.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.AlreadyRegistered;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model2.SettlementType;
import com.altenia.student.util.DateUtils;
import com.altenia.student.util.PriceFormatter;
import com.altenia.student.view.roundimg.RoundedImageView;

import java.util.HashSet;

/**
 * @ClassName: AlreadyRegisteredAdapter
 * @Description: 已报名兼职的适配器
 * 
 */
public final class AlreadyRegisteredAdapter extends BaseAdapter
{
	/**
	 * Owns registeredList and is the context used to inflate rows, open the detail screen and
	 * build attendance grids.
	 */
	final MineAlreadyRegisteredActivity activity;
	/** The items whose attendance is expanded. */
	final HashSet<AlreadyRegistered> expanded = new HashSet<AlreadyRegistered>();

	public AlreadyRegisteredAdapter(MineAlreadyRegisteredActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The row count follows the activity's list size on every call, so that list is the only
		// source of rows.
		return activity.registeredList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the AlreadyRegistered at it; getView fetches the item
		// from activity.registeredList instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegisteredItemHolder dateViewHolder;
		// A new row is inflated and its child views are looked up once. The holder is stored as
		// the row's tag so that recycled rows skip the lookups, and AttendanceToggleListener reads
		// the same tag back.
		if (convertView == null) {
			dateViewHolder = new RegisteredItemHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_already_registered, null);
			dateViewHolder.headImage = (RoundedImageView) convertView.findViewById(R.id.comm_iv_title);
			dateViewHolder.titleText = (TextView) convertView.findViewById(R.id.comm_tv_title);
			dateViewHolder.signupNumText = (TextView) convertView.findViewById(R.id.comm_tv_now_person);
			dateViewHolder.requireNumText = (TextView) convertView.findViewById(R.id.comm_tv_total_person);
			dateViewHolder.startDateText = (TextView) convertView.findViewById(R.id.comm_tv_now_day);
			dateViewHolder.endDateText = (TextView) convertView.findViewById(R.id.comm_tv_last_day);
			dateViewHolder.districtText = (TextView) convertView.findViewById(R.id.comm_tv_adr);
			dateViewHolder.payText = (TextView) convertView.findViewById(R.id.pay);
			dateViewHolder.unitText = (TextView) convertView.findViewById(R.id.tv_unit);
			dateViewHolder.predictText = (TextView) convertView.findViewById(R.id.predict);
			dateViewHolder.attendanceGrid = (GridView) convertView.findViewById(R.id.work_status);
			dateViewHolder.attendanceToggle = (RelativeLayout) convertView.findViewById(R.id.rlayout_kaoqin);
			dateViewHolder.attendanceLayout = (LinearLayout) convertView.findViewById(R.id.layout_registered);
			dateViewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.comm_rb_);
			convertView.setTag(dateViewHolder);
		} else {
			dateViewHolder = (RegisteredItemHolder) convertView.getTag();
		}
		// Each bind reads the current item, so the position must be within the size that getCount
		// reported.
		final AlreadyRegistered registered = activity.registeredList.get(position);
		// The unit code picks the SettlementType whose label is shown beside the pay and after the
		// estimated total.
		SettlementType settlementType = SettlementType.fromCode(registered.unit);

		// The item's head image path is appended to a fixed image host before loading.
		ImageLoader.display("http://headimage.static.jobs.example/" + registered.companyHeadImageUrl, dateViewHolder.headImage);
		dateViewHolder.unitText.setText(settlementType.label);
		dateViewHolder.titleText.setText(registered.title);
		dateViewHolder.signupNumText.setText(registered.signupnum + "");
		dateViewHolder.requireNumText.setText(registered.requirenum + "");
		dateViewHolder.startDateText.setText(DateUtils.formatMonthDay(registered.startDate));
		dateViewHolder.endDateText.setText(DateUtils.formatMonthDay(registered.endDate));
		dateViewHolder.districtText.setText(registered.districtName);
		// salary is cut to its int value before formatting, so any fraction is dropped from the
		// pay shown.
		dateViewHolder.payText.setText(PriceFormatter.formatPrice(registered.salary.intValue()));
		dateViewHolder.ratingBar.setRating(registered.friendDegree);
		// The estimate starts from the same truncated salary and adds rewardSalary, parsed as a
		// double, when it is non-empty. For salary 80.5 and rewardSalary "20", the total is 80 +
		// 20.0 = 100.0. A rewardSalary that is not a number makes Double.parseDouble throw
		// NumberFormatException out of getView.
		double totalSalary = registered.salary.intValue();
		if (!TextUtils.isEmpty(registered.rewardSalary)) {
			totalSalary = totalSalary + Double.parseDouble(registered.rewardSalary);
		}
		dateViewHolder.predictText.setText("￥" + PriceFormatter.formatPrice(totalSalary) + "/" + settlementType.label);

		// A fresh listener on each bind keeps the click tied to the item that the recycled row now
		// shows.
		dateViewHolder.headImage.setOnClickListener(new RegisteredJobClickListener(this, registered));

		// Whether attendance is expanded is kept per item, so a recycled view shows the state of
		// the row it now holds. The grid adapter is reset only when the section is open.
		dateViewHolder.attendanceLayout.setVisibility(expanded.contains(registered) ? View.VISIBLE : View.GONE);
		// The toggle's selected state must match the section's visibility, because
		// AttendanceToggleListener chooses between collapsing and expanding from isSelected alone.
		if (dateViewHolder.attendanceLayout.getVisibility() == View.VISIBLE) {
			dateViewHolder.attendanceToggle.setSelected(true);
			// The grid gets a new AttendanceAdapter over this item's dateList, because a recycled
			// row may still hold another item's grid.
			dateViewHolder.attendanceGrid.setAdapter(new AttendanceAdapter(activity, registered.dateList));
		} else {
			dateViewHolder.attendanceToggle.setSelected(false);
		}
		dateViewHolder.attendanceToggle.setOnClickListener(new AttendanceToggleListener(this, registered));
		return convertView;
	}

}
