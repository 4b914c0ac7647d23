/*
 * Lists the user's completed jobs with pull-to-refresh and load-more paging. initUi binds
 * CompletedAdapter to completedList, and initListener attaches refresh and load listeners that are
 * built around this activity. initData starts the refresh indicator, sends the first
 * HasCompletedRequest and configures the error view. Replies come back through mHandler to
 * handleDefMessage, which merges the page into completedList, advances completedPageNumber and
 * switches between the list and the empty or error view. Because the adapter holds completedList
 * itself, changes to that list appear once notifyDataSetChanged is called.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.AlreadyCompleted;
import com.altenia.student.bean.mine.AlreadyCompletedRsp;
import com.altenia.student.job.HasCompletedRequest;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.model.mine.adapter.CompletedAdapter;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.ErrorLayout.ErrorData;
import com.altenia.student.view.RefreshLayout;

import java.util.ArrayList;

/**
 * 我的页面-已完工
 */
public class MineAlreadyCompletedActivity extends BaseFragmentActivity {

    private CompletedAdapter completedAdapter;
    //列表
    private ListView completedListView;

    //接口返回集合
    private ArrayList<AlreadyCompleted> completedList=new ArrayList<AlreadyCompleted>();

    RefreshLayout completedRefreshLayout;
    ErrorLayout completedErrorLayout;

    //获取更多时 需要请求的页面码
    int completedPageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_list_normal);

    }

    @Override
    public void initUi() {
        setPageTitle(R.string.mine_text_yiwangong);
        completedRefreshLayout = (RefreshLayout) findViewById(R.id.mPullRefreshView);
        completedRefreshLayout.setColorSchemeResources(R.color.color_bule2, R.color.color_bule, R.color.color_bule2, R.color.color_bule3);
        completedListView = (ListView) findViewById(R.id.list);
        completedAdapter=new CompletedAdapter(completedList,this);
        completedListView.setAdapter(completedAdapter);

    }

    @Override
    public void initListener() {
        //下拉刷新监听
        completedRefreshLayout.setOnRefreshListener(new AlreadyCompletedRefreshListener(this));
        //加载更多列表数据
        completedRefreshLayout.setOnLoadListener(new AlreadyCompletedLoadListener(this));
    }

    @Override
    public void initData() {
        //开始刷新
        completedRefreshLayout.post(new Thread(new AlreadyCompletedRefreshRunnable(this)));
        //加载首页
        requestCompletedPage();

        //错误提示
        completedErrorLayout = (ErrorLayout) findViewById(R.id.layout_error);
        // The retry listener and empty message set here are what the error view uses when
        // handleDefMessage sets status 1 (empty) or 2 (error).
        ErrorData errorData = new ErrorData();
        errorData.netErrGoLisenter = new AlreadyCompletedRetryClickListener(this);
        errorData.emptyTipMsg = "您还没有兼职记录哦";
        errorData.emptyImgResId = R.drawable.error_load_2;
        errorData.netErrImgResId = R.drawable.error_load_2;
        completedErrorLayout.setErrorData(errorData);
    }

    @Override
    public void handleDefMessage(Message msg) {
        switch (msg.what) {
            case 188:
                //获取数据成功
                AlreadyCompletedRsp completedRsp = (AlreadyCompletedRsp) msg.obj;
                // Load-more stays enabled only while pn is below tp. For example, pn 2 with tp 3
                // keeps it on, while pn 3 with tp 3 turns it off.
                if (completedRsp.pn >= completedRsp.tp) {

                    completedRefreshLayout.setHasMoreData(false);
                } else {
                    completedRefreshLayout.setHasMoreData(true);
                }
                // The counter is first synced to the response, so it follows the server's page
                // even when the page is empty.
                completedPageNumber = completedRsp.pn;
                // A pn of 1 or less marks a first page, which replaces the old rows instead of
                // being added to them.
                if (completedRsp.pn <= 1) {
                    completedList.clear();
                }
                if (completedRsp.pageList != null && completedRsp.pageList.size() > 0) {
                    // Advanced only when rows came back; an empty page leaves the counter at pn,
                    // so the same page is asked for again.
                    completedPageNumber++;
                    completedList.addAll(completedRsp.pageList);
                    completedAdapter.notifyDataSetChanged();
                }

                // The loading state is cleared on success here, and the failure case clears it
                // too.
                completedRefreshLayout.setLoading(false);
                // Visibility depends on the whole list, not on this page, so an empty later page
                // still leaves earlier rows showing.
                if (completedList == null || completedList.size() == 0) {
                    completedErrorLayout.setVisibility(View.VISIBLE);
                    completedRefreshLayout.setVisibility(View.GONE);
                    //显示空页面
                    completedErrorLayout.setStatus(1);
                } else {
                    //隐藏空页面
                    completedErrorLayout.setVisibility(View.GONE);
                    completedRefreshLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 189:
                //异常
                completedRefreshLayout.setLoading(false);
                // On failure, rows already loaded stay visible; the error view replaces the list
                // only when nothing has loaded yet.
                if (completedList == null || completedList.size() == 0) {
                    completedErrorLayout.setVisibility(View.VISIBLE);
                    completedRefreshLayout.setVisibility(View.GONE);
                    //显示异常
                    completedErrorLayout.setStatus(2);
                } else {
                    //隐藏异常
                    completedErrorLayout.setVisibility(View.GONE);
                    completedRefreshLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 已完工请求
     */
    final void requestCompletedPage() {
        // Sends the current completedPageNumber as the request's single string argument, and the
        // reply reaches handleDefMessage through mHandler.
        new HasCompletedRequest(mHandler).execute(new String[]{completedPageNumber+""});
    }

}
