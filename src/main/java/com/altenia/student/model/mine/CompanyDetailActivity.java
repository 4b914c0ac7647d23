/*
 * Shows a company's profile page. initData requests the company brief by the "companyId" extra
 * through CompanyBriefRequest. Message 192 fills in the name, certification label, icon, rating
 * count, score, stars, positive rating, publish count, payment and comment total. It also shows at
 * most five comments in a ListView that is stretched to the full height of its rows. The link to
 * all evaluations is wired only when comments exist.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.altenia.student.R;
import com.altenia.student.bean.RoundProgressBar;
import com.altenia.student.bean.partTime.GetBrifeRsp;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.mine.adapter.CommentAdapter;
import com.altenia.student.model2.CertificateStatus;
import com.altenia.student.net.parttime.CompanyBriefRequest;
import com.altenia.student.view.FontUtil;

import java.text.DecimalFormat;

public class CompanyDetailActivity extends BaseFragmentActivity {

	public String companyId;
	public CommentAdapter adapter;
	private ListView listView;

	/**
	 * These annotated fields are not assigned anywhere in this class; they rely on their AbIocView
	 * ids. Only listView is looked up by hand in initUi.
	 */
	@AbIocView(id = R.id.tv_company_name)
	private TextView companyNameView;
	@AbIocView(id = R.id.tv_is_authentication)
	private TextView authView;
	@AbIocView(id = R.id.tv_score)
	private TextView scoreView;
	@AbIocView(id = R.id.tv_evaluate_num)
	private TextView evaluateNumView;
	@AbIocView(id = R.id.tv_evaluate_degree)
	private TextView evaluateDegreeView;
	@AbIocView(id = R.id.tv_release_num_)
	private TextView releaseNumView;
	@AbIocView(id = R.id.tv_amount_of_money_)
	private TextView moneyView;
	@AbIocView(id = R.id.tv_amount_of_money_small)
	private TextView moneySmallView;
	@AbIocView(id = R.id.tv_all_evaluation)
	private TextView allEvaluationView;
	@AbIocView(id = R.id.iv_icon)
	private ImageView iconView;
	@AbIocView(id = R.id.rb_evaluate)
	private RatingBar evaluateRating;
	@AbIocView(id = R.id.roundProgressBar)
	private RoundProgressBar progressBar;
	@AbIocView(id = R.id.all_evaluate)
	private LinearLayout allEvaluateLayout;
	@AbIocView(id = R.id.list_null)
	private ImageView emptyView;

	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 192:
			GetBrifeRsp rsp = (GetBrifeRsp) msg.obj;
			if (rsp.commentContentPackList != null
					&& rsp.commentContentPackList.size() != 0) {
				// More than five comments are cut to a subList view of the first five.
				if (rsp.commentContentPackList.size() > 5) {
					adapter = new CommentAdapter(this,
							rsp.commentContentPackList.subList(0, 5));
				} else {
					adapter = new CommentAdapter(this,
							rsp.commentContentPackList);
				}
				listView.setAdapter(adapter);
				ListAdapter listAdapter = listView.getAdapter();
				if (listAdapter != null) {
					// The height is the sum of the measured row heights plus one divider between
					// each pair of rows. For example, 3 rows of 80 px with 2 px dividers give 240
					// + 2 × 2 = 244.
					int totalHeight = 0;
					for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
						// Passing null as the convert view builds a new row for each item, used
						// only for measuring.
						View listItem = listAdapter.getView(i, null, listView);
						listItem.measure(0, 0); // 计算子项View 的宽高
						totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
					}
					ViewGroup.LayoutParams params = listView.getLayoutParams();
					int divideHeight = listView.getDividerHeight();

					params.height = totalHeight
							+ (listAdapter.getCount() - 1) * (divideHeight); // listView.getDividerHeight()获取子项间分隔符占用的高度
																				// params.height最后得到整个ListView完整显示需要的高度
					listView.setLayoutParams(params);
				}
				// The link to the full evaluation list is attached only when at least one comment
				// came back.
				allEvaluateLayout.setOnClickListener(new CompanyDetailEvaluateClickListener(this));
			}
			if (rsp.commentContentPackList == null
					|| rsp.commentContentPackList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			companyNameView.setText(rsp.companyName);
			CertificateStatus status = CertificateStatus.fromCode(rsp.verify);
			if (status == CertificateStatus.HAS_CERTIFICATED) {
				authView.setSelected(true);
				authView.setText("企业已认证");
			} else {
				authView.setSelected(false);
				authView.setText("企业未认证");
			}
			ImageLoader.display("http://headimage.static.campusjobs.example/"+rsp.imageurl, iconView);
			// The rating count is coloured with FontUtil and rendered through Html.fromHtml.
			StringBuffer buffer = new StringBuffer();
			buffer.append("共有")
					.append(FontUtil.getHtmlFontTxt("#e60012",
							rsp.brifeInfoPack.appraisal)).append("名兼职评价");
			evaluateNumView.setText(Html.fromHtml(buffer.toString()));
			DecimalFormat df=new DecimalFormat("#.#");
			// appraisal is a count held as a string. "0" shows a score of 10 and five stars.
			if(!rsp.brifeInfoPack.appraisal.equals("0")){
				// The average stars out of 5 are scaled to 10. For example, stars 42 over 10
				// ratings gives 4.2, which becomes 8.4; "#.#" keeps at most one decimal, so 10.0
				// shows as "10".
				Double score = rsp.brifeInfoPack.stars / Integer.parseInt(rsp.brifeInfoPack.appraisal) / 5.0 * 10.0;
				scoreView.setText(df.format(score));
				Double averageStars = rsp.brifeInfoPack.stars/Integer.parseInt(rsp.brifeInfoPack.appraisal);
				// The average is rounded to whole stars, so 4.2 shows 4 stars. The bar is then
				// made read-only.
				evaluateRating.setRating(Math.round(averageStars));
			}else{
				scoreView.setText("10");
				evaluateRating.setRating(5);
			}
			evaluateRating.setIsIndicator(true);
			
			
			StringBuffer buffer2 = new StringBuffer();
			// The average out of 5 is expressed as a percentage. For example, 4.2 gives 84, which
			// sets the progress to 84 and shows "84%".
			Double positivePercent = rsp.brifeInfoPack.stars / Integer.parseInt(rsp.brifeInfoPack.appraisal) / 5.0 * 100.0;
			if(positivePercent>100){
				buffer2.append("好评度")
				.append(FontUtil.getHtmlFontTxt("#e60012",
						"100%"));
			}
			
			progressBar.setProgress((int)Math.round(positivePercent));
			// A percentage that rounds to 0, such as 0.3, is shown as a full bar and "100%".
			if(Math.round(positivePercent) == 0){
				progressBar.setProgress(100);
				buffer2.append("好评度")
				.append(FontUtil.getHtmlFontTxt("#e60012",
						"100%"));
			}else{
				buffer2.append("好评度")
				.append(FontUtil.getHtmlFontTxt("#e60012",
						Math.round(positivePercent)+"%"));
			}
			evaluateDegreeView.setText(Html.fromHtml(buffer2.toString()));
			
			releaseNumView.setText(rsp.brifeInfoPack.publish + "");

			// The payment uses the same one-decimal format, so 12.50 shows as "12.5" and 12.0 as
			// "12".
			moneyView.setText(df.format(rsp.brifeInfoPack.payment));
			moneySmallView.setText(rsp.brifeInfoPack.requirenum + "");

			allEvaluationView.setText("(" + rsp.brifeInfoPack.comments + ")");

			break;
		}
	}

	@Override
	public void initUi() {
		setPageTitle("企业主页");
		listView = (ListView) findViewById(R.id.lv_all_evaluate);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		companyId = getIntent().getStringExtra("companyId");
		// Only the company id is sent here, with no page number, unlike AllEvaluateActivity.
		new CompanyBriefRequest(mHandler).start(new String[] { companyId });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_company_details);
	}
}
