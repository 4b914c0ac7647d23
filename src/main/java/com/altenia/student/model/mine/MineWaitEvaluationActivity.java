/*
 * Two-tab, paged list of the user's evaluations. One tab shows items still waiting for an
 * evaluation and the other shows items already evaluated. isWaitMode picks the tab and is passed
 * to both the CommentListRequest and the adapter. Each request reports to handleDefMessage: 189
 * carries a page to merge into evaluationList, and 190 reports a failure. Pull-to-refresh,
 * load-more and tab switches all reset or advance pageNo and call requestPage.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.WaitEvaluation;
import com.altenia.student.bean.mine.WaitEvaluationRsp;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.mine.adapter.WaitEvaluationAdapter;
import com.altenia.student.job.CommentListRequest;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.ErrorLayout.ErrorData;
import com.altenia.student.view.RefreshLayout;

import java.util.ArrayList;

/**
 * 待评价
 */
public class MineWaitEvaluationActivity extends BaseFragmentActivity implements View.OnClickListener {

	private TextView tabOneText;
	private TextView tabTwoText;
	private View lineOne;
	private View lineTwo;

	private WaitEvaluationAdapter listAdapter;
	private ListView listView;
	RefreshLayout refreshLayout;
	private ErrorLayout errorLayout;
	private ImageView emptyImage;
	private ArrayList<WaitEvaluation> evaluationList = new ArrayList<WaitEvaluation>();
	
	/**
	 * One-based number of the next page to request.
	 */
	int pageNo = 1;
    
    /**
     * True requests uncommented items; the same flag is pushed to the adapter through
     * setPendingMode.
     */
    public boolean isWaitMode = true;
	
	/**
	 * Resets to page 1 with the spinner showing; the list is cleared only when the page-1 reply
	 * arrives.
	 */
	final void refreshList() {
		errorLayout.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(true);
        pageNo = 1;
        requestPage();
	}
	
	/**
	 * A new request is built on each call, carrying the current mode and pageNo as a string.
	 */
	final void requestPage() {
		CommentListRequest request = new CommentListRequest(mHandler);
		request.setUncommented(isWaitMode);
		request.execute(new String[] { pageNo + "" });
	}

	private void selectWaitTab() {
	    isWaitMode = true;
		tabOneText.setSelected(true);
		tabTwoText.setSelected(false);
		lineOne.setVisibility(View.VISIBLE);
		lineTwo.setVisibility(View.INVISIBLE);
		listAdapter.setPendingMode(isWaitMode);
		refreshList();
	}

	// 页码重置为第一页
	static void resetPageNo(MineWaitEvaluationActivity activity) {
		activity.pageNo = 1;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// Request 100 returning RESULT_OK switches back to the waiting tab and reloads it from
			// page 1.
			case 100:
				// 回到待评价
				selectWaitTab();
				break;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void handleDefMessage(Message msg) {
		switch (msg.what) {
		case 189:
			// 加载评价列表
			WaitEvaluationRsp rsp = (WaitEvaluationRsp) msg.obj;
			
			// pn is the page returned and tp the total. For example, pn 2 and tp 3 allow more
			// loading, while pn 3 and tp 3 stop it.
			if (rsp.pn >= rsp.tp) {
				refreshLayout.setHasMoreData(false);
			} else {
				refreshLayout.setHasMoreData(true);
			}
			pageNo = rsp.pn;
            
            // A page-1 reply replaces the list instead of appending to it.
            if (rsp.pn <= 1) {
            	evaluationList.clear();
            }
            
            if (rsp.pageList != null && rsp.pageList.size() > 0) {
                // Only a non-empty page moves pageNo past pn. For example, a filled page 2 sets
                // pageNo to 3, while an empty one leaves it at 2, so the same page is requested
                // again.
                pageNo++;
                
                evaluationList.addAll(rsp.pageList);
                
                listAdapter.notifyDataSetChanged();
            }
            
            refreshLayout.setLoading(false);

            // An empty result hides the list and puts errorLayout into status 1; the list's
            // visibility alone is switched back when there is data.
            if (evaluationList == null || evaluationList.size() == 0) {
                emptyImage.setImageResource(R.drawable.error_load_3);

	            refreshLayout.setVisibility(View.GONE);
                errorLayout.setStatus(1);
            } else {
	            refreshLayout.setVisibility(View.VISIBLE);
            }

			break;
		case 190:
			// On failure, data already shown is kept; status 2 appears only when nothing has been
			// loaded.
			refreshLayout.setLoading(false);
			if (evaluationList == null || evaluationList.size() == 0) {
				errorLayout.setVisibility(View.VISIBLE);
	            refreshLayout.setVisibility(View.GONE);
	            errorLayout.setStatus(2);
			} else {
				errorLayout.setVisibility(View.GONE);
				refreshLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public void initData() {
		// post() runs the Thread's run() on the UI thread after layout; the Thread itself is never
		// started.
		refreshLayout.post(new Thread(new WaitEvaluationRefreshRunnable(this)));
		
		// errorLayout is bound here, not in initUi, so refreshList and the message handler must
		// not use it before initData has run.
		errorLayout = (ErrorLayout) findViewById(R.id.layout_error);
		ErrorData errorData = new ErrorData();
		errorData.netErrGoLisenter = new WaitEvaluationClickListener(this);
		errorData.emptyTipMsg = "您还没有兼职记录哦";
		errorData.emptyImgResId = R.drawable.error_load_2;
		errorData.netErrImgResId = R.drawable.error_load_2;
		errorLayout.setErrorData(errorData);
		
		// Initial load of page 1 in waiting mode.
		requestPage();
		
		tabOneText.setSelected(true);
	}

	@Override
	public void initListener() {
		refreshLayout.setOnRefreshListener(new WaitEvaluationRefreshListener(this));
		refreshLayout.setOnLoadListener(new WaitEvaluationLoadListener(this));

		tabOneText.setOnClickListener(this);
		tabTwoText.setOnClickListener(this);
	}

	@Override
	public void initUi() {
		tabOneText = (TextView) findViewById(R.id.tv_head1);
		tabTwoText = (TextView) findViewById(R.id.tv_head2);
		lineOne = findViewById(R.id.layout_line_1);
		lineTwo = findViewById(R.id.layout_line_2);
		emptyImage = (ImageView) findViewById(R.id.list_null);
		
		setPageTitle(R.string.mine_text_daipingjia);

		refreshLayout = (RefreshLayout) findViewById(R.id.mPullRefreshView);
		refreshLayout.setColorSchemeResources(R.color.color_bule2, R.color.color_bule,
                R.color.color_bule2, R.color.color_bule3);
		
		listView = (ListView) findViewById(R.id.list);
		// The adapter holds this same list instance, so the changes made in handleDefMessage show
		// up after notifyDataSetChanged.
		listAdapter = new WaitEvaluationAdapter(evaluationList, this);
		listView.setAdapter(listAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_evaluate);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_head1:
		    // 待评价
		    if (!isWaitMode) {
                selectWaitTab();
		    }
			break;
		case R.id.tv_head2:
			// Mirrors selectWaitTab with the flags reversed; tapping the tab that is already
			// active does nothing.
			if (isWaitMode) {
				// 已评价
			    isWaitMode = false;
			    
                tabOneText.setSelected(false);
                tabTwoText.setSelected(true);
                lineOne.setVisibility(View.INVISIBLE);
                lineTwo.setVisibility(View.VISIBLE);
                listAdapter.setPendingMode(isWaitMode);
                refreshList();
			} 
			
			break;
		}
	}

}
