/*
 * Lists a job's work times for sign-up and draws each row in one of three states: expired and
 * disabled, full with a cross and no click, or selectable. Selection lives in selectedPositions,
 * which each selectable row's SignTimeClickListener toggles before it refreshes the list, and
 * which SubmitSignTimeClickListener reads to build the request.
 */
package com.altenia.student.model.part_time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.partTime.SignTime;
import com.altenia.student.util.DateUtils;
import com.altenia.student.view.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

final class SignTimeAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this initial list with the caller's list, so a null argument would
	 * make getCount throw.
	 */
	private List<SignTime> signTimes = new ArrayList<SignTime>(); // 工作时间集合

	private Context context;

	private int limitPerDay; // 职位数量上限

	private String date; // 用于判断过期的日期

	public boolean allowSelect = false; // 是否允许选中

	ArrayList<Integer> selectedPositions; // 选中项位置集合

	/**
	 * 
	 * @param context          上下文
	 * @param signTimes        工作时间集合
	 * @param limitPerDay      职位数量上限
	 * @param date             用于判断过期的日期
	 */
	public SignTimeAdapter(Context context, List<SignTime> signTimes,
			int limitPerDay, String date) {
		super();
		this.context = context;
		this.signTimes = signTimes;
		this.limitPerDay = limitPerDay;
		selectedPositions = new ArrayList<Integer>();
		this.date = date;
	}

	@Override
	public int getCount() {
		return signTimes.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every branch below resets enabled, selected, cross visibility and
		// click listener; otherwise a reused view would keep the state of the row it last showed.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.date_pop_2, null);
		}
		TextView tvTime = ViewHolderUtil.get(convertView,
				R.id.date_pop_tv2);
		ImageView ivCross = ViewHolderUtil.get(convertView,
				R.id.search_iv_delete);
		tvTime.setText(signTimes.get(position).time);
		// Expiry is checked before the daily limit, so a time that is both expired and full shows
		// as disabled, without the cross.
		if (DateUtils.isExpired(
				signTimes.get(position).time,
				this.date)) { // 过期时间，不可选
			convertView.setEnabled(false);
			tvTime.setEnabled(false);
			tvTime.setSelected(false);
			ivCross.setVisibility(View.GONE);
			convertView.setOnClickListener(null);
		} else if (signTimes.get(position).numPerDay >= limitPerDay) { // 达数量上限，不可选
			tvTime.setEnabled(true);
			tvTime.setSelected(false);
			convertView.setEnabled(true);
			ivCross.setVisibility(View.VISIBLE);
			convertView.setOnClickListener(null);
		} else { // 可选时间
			tvTime.setEnabled(true);
			convertView.setEnabled(true);
			ivCross.setVisibility(View.GONE);
			if (selectedPositions.contains(position)) {
				tvTime.setSelected(true);
			} else {
				tvTime.setSelected(false);
			}
			convertView.setOnClickListener(new SignTimeClickListener(SignTimeAdapter.this, position));
		}
		return convertView;
	}

	public ArrayList<Integer> getSelectedPositions() {
		return selectedPositions;
	}
}
