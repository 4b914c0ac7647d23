/*
 * Lists jobs the user still has to evaluate or has already evaluated, and the pendingMode flag
 * decides what each row shows. In pending mode a row shows an evaluate button whose
 * EvaluateClickListener opens the evaluation screen. Otherwise the row shows the stored rating,
 * date and comment. Rows reuse convertView, so every view that depends on the mode is set in both
 * branches.
 */
package com.altenia.student.model.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.WaitEvaluation;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model2.CertificateStatus;
import com.altenia.student.util.DateUtils;
import com.altenia.student.view.ViewHolderUtil;

import java.util.ArrayList;

public final class WaitEvaluationAdapter extends BaseAdapter {
	public WaitEvaluationAdapter(ArrayList<WaitEvaluation> items,
			BaseFragmentActivity activity) {
		this.items = items;
		this.activity = activity;
	}

	/**
	 * The list is package-private so EvaluateClickListener can read the clicked record from it.
	 */
	ArrayList<WaitEvaluation> items;

	BaseFragmentActivity activity;
	public boolean pendingMode = true;

	/**
	 * Empties the list and refreshes at once, so rows loaded for the other mode are never drawn
	 * with this mode's layout. The caller has to supply new items afterwards.
	 */
	public final void setPendingMode(boolean pendingMode) {
		this.pendingMode = pendingMode;
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view,
	                          ViewGroup parent) {
		// A null view is inflated new. Otherwise the recycled row is rebound in place.
		if (view == null)
			view = LayoutInflater.from(activity).inflate(
			        R.layout.item_wait_evaluation, null);

		final WaitEvaluation evaluation = items.get(position);
		final ImageView iv_icon = ViewHolderUtil.get(view, R.id.iv_icon);
		TextView tv_job_name = ViewHolderUtil.get(view,
				R.id.tv_job_name);
		TextView tv_land_name = ViewHolderUtil.get(view,
				R.id.tv_company_name);
		final TextView tv_verify = ViewHolderUtil.get(view, R.id.tv_verify);

		final TextView tv_evaluate = ViewHolderUtil
				.get(view, R.id.tv_evalute);
		final LinearLayout layout_evaluate = ViewHolderUtil.get(view,
				R.id.layout_evaluate);
		tv_job_name.setText(evaluation.title);
		tv_land_name.setText(evaluation.companyName);
		CertificateStatus status = CertificateStatus.fromCode(evaluation.verify);
		// Both branches set the selected state and the text, so a reused row never keeps the badge
		// of its earlier company.
		if (status == CertificateStatus.HAS_CERTIFICATED) {
			tv_verify.setSelected(true);
			tv_verify.setText("企业已认证");
		} else {
			tv_verify.setSelected(false);
			tv_verify.setText("企业未认证");
		}

		if (pendingMode) {
			layout_evaluate.setVisibility(View.GONE);
			tv_evaluate.setVisibility(View.VISIBLE);
			// Pending rows load the icon from headImageUrl, and evaluated rows load it from
			// imageUrl.
			ImageLoader.display("http://headimage.example/"
			        + evaluation.headImageUrl, iv_icon);
			tv_evaluate
			        .setOnClickListener(new EvaluateClickListener(this, position));
		} else {
			layout_evaluate.setVisibility(View.VISIBLE);
			tv_evaluate.setVisibility(View.GONE);
			final RatingBar rb_client_evaluate = ViewHolderUtil.get(view, R.id.rb_client_evaluate);
			final TextView tv_evaluated_date = ViewHolderUtil.get(view, R.id.tv_evaluated_date);
			final TextView businesscardsingle_content_abstract = ViewHolderUtil.get(view, R.id.businesscardsingle_content_abstract);
			ImageLoader.display(
			        "http://headimage.example/"
			                + (evaluation.imageUrl), iv_icon);
			// Stars are rounded to the nearest whole value, so 3.5 shows as 4.
			rb_client_evaluate.setRating(Math.round(evaluation.stars));
			tv_evaluated_date.setText(DateUtils.formatTimestamp(evaluation.createtime));
			// An empty or null comment hides the text view, and the text is set in either case.
			if (TextUtils.isEmpty(evaluation.commentContent))
				businesscardsingle_content_abstract.setVisibility(View.GONE);
			else
				businesscardsingle_content_abstract.setVisibility(View.VISIBLE);
			businesscardsingle_content_abstract.setText(evaluation.commentContent);
		}

		return view;
	}
}
