/*
 * Shows the job being reviewed, taken from the "WaitEvaluation" intent extra, and lets the user
 * give a star rating and write text. commitEvaluation checks the rating and sends
 * CommentJobRequest with the job id, the rounded rating, the company id and the text. When message
 * 191 arrives, the activity reports RESULT_OK and closes.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.WaitEvaluation;
import com.altenia.student.job.CommentJobRequest;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model2.CertificateStatus;
import com.altenia.student.view.roundimg.RoundedImageView;

public class CommitEvaluationActivity extends BaseFragmentActivity implements RatingBar.OnRatingBarChangeListener {
	/**
	 * Assigned in initData; commitEvaluation reads jobId and companyId from it, so a submit
	 * depends on initData having run.
	 */
	WaitEvaluation evaluation;
	RoundedImageView icon;
	TextView jobNameView, companyNameView;
	TextView verifyView;
	RatingBar ratingBar;
	EditText contentEdit;
	Button commitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.item_comment);
	}

	@Override
	public void initUi() {
		ratingBar = (RatingBar) findViewById(R.id.rb_rate);
		commitButton = (Button) findViewById(R.id.commit_evaluation);
		jobNameView = (TextView) findViewById(R.id.tv_job_name);
		companyNameView = (TextView) findViewById(R.id.tv_company_name);
		verifyView = (TextView) findViewById(R.id.tv_verify);
		icon = (RoundedImageView) findViewById(R.id.iv_icon);
		contentEdit = (EditText) findViewById(R.id.et_client_evaluation);
	}

	@Override
	public void initListener() {
		commitButton.setOnClickListener(new CommitEvaluateClickListener(this));
	}

	@Override
	public void initData() {
		setPageTitle("发表评价");
		evaluation = (WaitEvaluation) getIntent().getSerializableExtra("WaitEvaluation");
		// The icon is loaded by appending headImageUrl to a fixed base address.
		ImageLoader.display("http://headimage.static.campusjobs.example/" + evaluation.headImageUrl, icon);
		jobNameView.setText(evaluation.title);
		companyNameView.setText(evaluation.companyName);
		// Only HAS_CERTIFICATED shows the selected, verified label; every other status shows the
		// unverified text.
		CertificateStatus status = CertificateStatus.fromCode(evaluation.verify);
		if (status == CertificateStatus.HAS_CERTIFICATED) {
			verifyView.setSelected(true);
			verifyView.setText("企业已认证");
		} else {
			verifyView.setSelected(false);
			verifyView.setText("企业未认证");
		}
	}

	// 提交评价，至少需要一颗星
	static void commitEvaluation(CommitEvaluationActivity activity) {
		// The rating is rounded to the nearest whole star, so 0.5 becomes 1 and is accepted, while
		// 0.4 becomes 0 and is rejected.
		int round = Math.round(activity.ratingBar.getRating());
		if (round == 0) {
			activity.showToast("请至少评价一颗星哦~");
		} else {
			activity.commitButton.setClickable(false);
			String content = activity.contentEdit.getText().toString();
			// The ids are turned into strings by concatenation and the rating with String.valueOf,
			// because the request takes only string arguments.
			new CommentJobRequest(activity.mHandler).execute(
					"" + activity.evaluation.jobId, String.valueOf(round),
					"" + activity.evaluation.companyId, content);
			activity.displayInnerLoadView();
			activity.commitButton.setClickable(true);
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		ratingBar.getNumStars();
	}

	@Override
	public void handleDefMessage(Message message) {
		switch (message.what) {
		// Messages other than 191 are ignored.
		case 191:
			showToast("评论成功");
			setResult(RESULT_OK);
			finish();
			break;
		}
	}
}
