/*
 * Binds a list of job beans to item_common rows for a ListView. Each getView call reuses or
 * inflates a row and fills image, title, pay, headcount, date range, district and rating from the
 * bean. It greys out rows that are full or past their end date, and attaches a
 * WorkItemClickListener. That listener reads this adapter's activity and source fields at click
 * time, so a change to source also affects rows already on screen.
 */
package com.altenia.student.model.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.WorkListBean;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model2.CertificateStatus;
import com.altenia.student.model2.SettlementType;
import com.altenia.student.util.DateUtils;
import com.altenia.student.util.PriceFormatter;
import com.altenia.student.view.ViewHolderUtil;

import java.util.ArrayList;

public final class WorkListAdapter extends BaseAdapter {

	private ArrayList<WorkListBean> items;
	/**
	 * Used to inflate rows and to fetch strings and colours, and read by WorkItemClickListener to
	 * start the detail screen.
	 */
	BaseFragmentActivity activity;
	/**
	 * Sent as the "malready" extra on every row click; it starts as "home" and is package-visible,
	 * so other classes in this package can change it.
	 */
	String source="home";

	public WorkListAdapter(BaseFragmentActivity activity,
			ArrayList<WorkListBean> items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Recycled rows skip inflation; every view below is set again on each call, so a reused
		// row never keeps the previous bean's values.
		if (convertView == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_common,
					null);
		} else {
			view = convertView;
		}
		ImageView itemImg = ViewHolderUtil.get(view, R.id.comm_iv_title);
		TextView titleTv = ViewHolderUtil.get(view, R.id.comm_tv_title);
		TextView nowMoneyTv = ViewHolderUtil.get(view, R.id.comm_tv_now_money);
		TextView nowPerTv = ViewHolderUtil.get(view, R.id.comm_tv_now_person);
		TextView totalPerTv = ViewHolderUtil
				.get(view, R.id.comm_tv_total_person);
		TextView willMoneyTv = ViewHolderUtil.get(view, R.id.comm_tv_will_money);
		TextView nowDayTv = ViewHolderUtil.get(view, R.id.comm_tv_now_day);
		TextView adrTv = ViewHolderUtil.get(view, R.id.comm_tv_adr);
		TextView unitTv = ViewHolderUtil.get(view, R.id.textView12);
		RatingBar rb = ViewHolderUtil.get(view, R.id.comm_rb_);

		// position comes from the ListView and must be below getCount(); items is read live, so
		// changes need notifyDataSetChanged.
		WorkListBean bean = items.get(position);
		ImageLoader.display("http://headimage.static.jobs.example/" + bean.companyHeadImageUrl, itemImg);
		titleTv.setText(bean.title);
		nowMoneyTv.setText(PriceFormatter.formatPriceString(bean.salary
				+ ""));
		nowPerTv.setText(bean.signupnum + "");
		totalPerTv.setText("/" + bean.requirenum);
		String startDate = DateUtils.formatMonthDay(bean.startDate);
		String endDate = DateUtils.formatMonthDay(bean.endDate);
		nowDayTv.setText(startDate+ "-" + endDate);
		
		// The unit label is used both in the income line and in the unit text further down.
		SettlementType wagesUnit = SettlementType.fromCode(bean.unit);
		// Reward pay is added only when verify is certificated and both reward fields are non-null
		// with a nonzero reward salary. For example, salary 100 and rewardSalary 20 show 120 per
		// unit; otherwise only the base salary is formatted.
		if (bean.verify!=null&&CertificateStatus.fromCode(bean.verify)==CertificateStatus.HAS_CERTIFICATED
				&&bean.rewardRate!=null&&bean.rewardSalary!=null
				&&bean.rewardSalary!=0) {
			double finalWages = bean.salary + bean.rewardSalary;
			String finalWagesString = PriceFormatter.formatPriceString((finalWages)+ "");
			String priceLabel = activity.getString(R.string.per_income,
					finalWagesString,
					wagesUnit.label);
			willMoneyTv.setText(priceLabel);
		} else {
			String priceLabel = activity.getString(R.string.per_income,
					PriceFormatter.formatPrice(bean.salary),
					wagesUnit.label);
			willMoneyTv.setText(priceLabel);
		}
		// 名额已满或已过结束日（东八区）时置灰
		if (bean.signupnum.equals(bean.requirenum)
				|| System.currentTimeMillis() > Long.parseLong(bean.endDate)
						+ 8 * 3600000L) {
			titleTv.setTextColor(Color.GRAY);
			nowPerTv.setTextColor(Color.GRAY);
		} else {
			titleTv.setTextColor(activity.getResources().getColor(R.color.color_2));
			nowPerTv.setTextColor(activity.getResources().getColor(R.color.color_1));
		}
		unitTv.setText("/" + wagesUnit.label);
		adrTv.setText(bean.districtName);
		// intValue drops the fraction, so a degree of 3.7 shows as 3 stars.
		rb.setRating(bean.friendDegree.intValue());

		// A new listener is set on every bind, so a recycled row opens the bean it now shows.
		view.setOnClickListener(new WorkItemClickListener(this, bean));
		return view;
	}

}
