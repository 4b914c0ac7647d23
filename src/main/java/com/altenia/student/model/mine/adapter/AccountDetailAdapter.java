/*
 * Builds the rows of an account history list from AccountDetailBean records and picks one of two
 * row layouts for each record by its type field. getItemViewType and getView test the same
 * condition (type 1 versus anything else), so the view type the list reports always matches the
 * layout getView inflates. Each row shows a formatted time, a signed amount and a fixed label
 * chosen by the record's numeric reason code.
 */
package com.altenia.student.model.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.bill.AccountDetailBean;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.util.DateUtils;
import com.altenia.student.util.PriceFormatter;
import com.altenia.student.view.ViewHolderUtil;
import com.altenia.student.view.roundimg.RoundedImageView;

import java.util.ArrayList;

public final class AccountDetailAdapter extends BaseAdapter {


	/**
	 * The constructor replaces this list with the caller's, so the adapter reads the caller's list
	 * itself, and changes to it show after notifyDataSetChanged.
	 */
	private ArrayList<AccountDetailBean> beans = new ArrayList<>();
	public Context context;

	public AccountDetailAdapter(ArrayList<AccountDetailBean> beans,
			Context context) {
		this.beans = beans;
		this.context = context;
	}

	@Override
	public final int getItemViewType(int position) {
		// Type 1 maps to view type 0 and every other type maps to 1. The result must stay below
		// getViewTypeCount, which is 2.
		return beans.get(position).type == 1 ? 0 : 1;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final int getCount() {
		return beans.size();
	}

	@Override
	public final Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final View view;
		// A new row is inflated on every call and convertView is not used, so nothing from an
		// earlier row carries over.
		AccountDetailBean bean = beans.get(position);
		if (1 == bean.type) {
			view = LayoutInflater.from(context).inflate(
			        R.layout.item_balance_payments, null);
			RoundedImageView imgLogo = (RoundedImageView) view
			        .findViewById(R.id.payment_type_logo);
			TextView tvCompanyName = ViewHolderUtil.get(view,
			        R.id.tv_company_name);
			TextView tvJobTitle = ViewHolderUtil.get(view, R.id.job_type);
			TextView tvTime = ViewHolderUtil.get(view, R.id.balance_payment_date);
			TextView tvAmount = ViewHolderUtil.get(view, R.id.payment_num);
			TextView tvReason = ViewHolderUtil.get(view, R.id.payment_type);
			// Only a null imageurl falls back to the bundled drawable. Any other value, including
			// an empty one, is appended to the fixed host and loaded.
			if (bean.imageurl == null)
				imgLogo.setImageResource(R.drawable.income);
			else
				ImageLoader.display(
				        "http://headimage.example/" + bean.imageurl,
				        imgLogo);
			tvCompanyName.setText(bean.companyname);
			tvJobTitle.setText(bean.title);
			tvTime.setText(DateUtils.formatTimestamp(bean.createtime));
			tvAmount.setText("+"+PriceFormatter.formatPriceString(bean.amount));
			// Reason codes 3 and 5 overwrite the company name set above, so that assignment has to
			// come first. A code outside 1 to 5 leaves the label as the layout inflated it.
			switch (Integer.valueOf(bean.reason)) {
			case 1:
				tvReason.setText("每日工资");
				break;
			case 2:
				tvReason.setText("结算尾款");
				break;
			case 3:
				tvReason.setText("平台奖励");
				tvCompanyName.setText("平台奖励");
				break;
			case 4:
				tvReason.setText("提现");
				break;
			case 5:
				tvReason.setText("提现失败退款");
				tvCompanyName.setText("提现失败退款");
				break;
			}
		} else {
			view = LayoutInflater.from(context).inflate(
			        R.layout.item_withdrawals, null);
			ImageView img = (ImageView) view
			        .findViewById(R.id.payment_type_logo);
			TextView tvBalanceWithdraw = (TextView) view
			        .findViewById(R.id.tv_withdraw);
			TextView tvAmount=(TextView) view.findViewById(R.id.payment_num);
			TextView tvTime = (TextView) view
			        .findViewById(R.id.balance_payment_date);
			TextView tvReason = (TextView) view
			        .findViewById(R.id.payment_type);
			img.setImageResource(R.drawable.income);
			tvTime.setText(DateUtils.formatTimestamp(bean.createtime));
			tvAmount.setText("-"+PriceFormatter.formatPriceString(bean.amount));
			// These are the same reason codes as in the type 1 branch, but each label is written
			// to both text views.
			switch (Integer.valueOf(bean.reason)) {
			case 1:
				tvReason.setText("每日工资");
				tvBalanceWithdraw.setText("每日工资");
				break;
			case 2:
				tvReason.setText("结算尾款");
				tvBalanceWithdraw.setText("结算尾款");
				break;
			case 3:
				tvReason.setText("平台奖励");
				tvBalanceWithdraw.setText("平台奖励");
				break;
			case 4:
				tvReason.setText("提现");
				tvBalanceWithdraw.setText("提现");
				break;
			// Code 5 turns the minus sign set above into a plus and loads the image from imageurl
			// over the default drawable, so an amount of 50 first reads as minus and ends as plus.
			case 5:
				tvReason.setText("提现失败退款");
				tvBalanceWithdraw.setText("提现失败退款");
				tvAmount.setText("+"+PriceFormatter.formatPriceString(bean.amount));
				ImageLoader.display("http://headimage.example/" + bean.imageurl , img);
				break;
			}
		}
		return view;
	}
}
