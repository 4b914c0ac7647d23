/*
 * Shows finished part-time jobs from a list of AlreadyCompleted records. Each row holds a company
 * logo, head counts, a date range, the pay with its settlement unit, a district and a rating. Rows
 * are recycled through a CompletedViewHolder stored as the view tag. Each bind attaches a new
 * CompletedClickListener to the row layout, and that listener opens the job's detail screen.
 */
package com.altenia.student.model.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.AlreadyCompleted;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model2.SettlementType;
import com.altenia.student.util.DateUtils;
import com.altenia.student.util.PriceFormatter;
import com.altenia.student.view.roundimg.RoundedImageView;

import java.util.ArrayList;

public final class CompletedAdapter extends BaseAdapter {

	public CompletedAdapter(ArrayList<AlreadyCompleted> items, Context context) {
		this.items = items;
		this.context = context;
	}
	public Context context;
	public ArrayList<AlreadyCompleted> items;

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position, not the record.
		return position;
	}

	@Override
	public final long getItemId(int position) {

		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		CompletedViewHolder completedViewHolder = null;
		if (convertView == null) {
			// Child views are looked up only when a row is first inflated. Reused rows read them
			// back from the tag.
			view = LayoutInflater.from(context).inflate(R.layout.item_completed, null);
			completedViewHolder = new CompletedViewHolder(this);
			completedViewHolder.logoView = (RoundedImageView) view
			        .findViewById(R.id.comm_iv_title);
			completedViewHolder.titleView = (TextView) view.findViewById(R.id.comm_tv_title);
			completedViewHolder.signupNumView = (TextView) view.findViewById(R.id.comm_tv_now_person);
			completedViewHolder.requireNumView = (TextView) view.findViewById(R.id.comm_tv_total_person);
			completedViewHolder.startDateView = (TextView) view.findViewById(R.id.comm_tv_now_day);
			completedViewHolder.endDateView = (TextView) view.findViewById(R.id.comm_tv_last_day);
			completedViewHolder.payView = (TextView) view.findViewById(R.id.pay);
			completedViewHolder.unitView = (TextView) view.findViewById(R.id.tv_unit);
			completedViewHolder.predictView = (TextView) view.findViewById(R.id.predict);
			completedViewHolder.districtView = (TextView) view.findViewById(R.id.comm_tv_adr);
			completedViewHolder.flagView = (ImageView) view.findViewById(R.id.iv_flag);
			completedViewHolder.ratingBar = (RatingBar) view.findViewById(R.id.comm_rb_);
			completedViewHolder.completedLayout = (RelativeLayout) view.findViewById(R.id.rl_completed);
			view.setTag(completedViewHolder);
		} else {
			view = convertView;
			completedViewHolder = (CompletedViewHolder) view.getTag();
		}
		AlreadyCompleted alreadyCompleted = items.get(position);
		// The settlement type decoded from the unit code supplies the label for both the unit view
		// and the predicted pay line.
		SettlementType settlementType = SettlementType.fromCode(alreadyCompleted.unit);
		ImageLoader.display("http://headimage.example/"
				+ items.get(position).companyHeadImageUrl, completedViewHolder.logoView);
		completedViewHolder.titleView.setText(alreadyCompleted.title);
		// Appending an empty string turns each numeric count into text, so setText takes its
		// CharSequence overload and not setText(int), which expects a resource id.
		completedViewHolder.signupNumView.setText(alreadyCompleted.signupnum + "");
		completedViewHolder.requireNumView.setText(alreadyCompleted.requirenum + "");
		completedViewHolder.startDateView.setText(DateUtils.formatMonthDay(alreadyCompleted.startDate));
		completedViewHolder.endDateView.setText(DateUtils.formatMonthDay(alreadyCompleted.endDate));
		completedViewHolder.payView.setText(PriceFormatter.formatPrice(alreadyCompleted.salary));
		completedViewHolder.unitView.setText("/" + settlementType.label);

		// Predicted pay adds the reward salary to the base pay when the reward text is not empty,
		// so a salary of 100 with a reward of "20" becomes 120 per unit. Reward text that is not
		// numeric makes parseDouble throw NumberFormatException.
		double salary = alreadyCompleted.salary;
		if (!TextUtils.isEmpty(alreadyCompleted.rewardSalary))
			salary = salary + Double.parseDouble(alreadyCompleted.rewardSalary);
		completedViewHolder.predictView.setText("￥" + PriceFormatter.formatPrice(salary) + "/" + settlementType.label);
		// intValue drops any fraction, so the bar shows only whole stars, and setIsIndicator then
		// stops the user from changing it.
		completedViewHolder.ratingBar.setRating(alreadyCompleted.friendDegree.intValue());
		completedViewHolder.ratingBar.setIsIndicator(true);
		completedViewHolder.districtView.setText(alreadyCompleted.districtName);
		// A new listener bound to this row's record replaces the one from any earlier use of a
		// recycled view, so a click always opens the job that is now shown.
		completedViewHolder.completedLayout.setOnClickListener(new CompletedClickListener(this, alreadyCompleted));
		return view;
	}
}
