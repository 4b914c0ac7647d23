/*
 * Lists the jobs the user has signed up for, with pull-to-refresh and load-more paging. initUi
 * only looks up views. initData creates AlreadyRegisteredAdapter from this activity, attaches the
 * refresh and load listeners, starts the refresh indicator, configures the error view and then
 * sends the first HasSignupRequest. Replies arrive through mHandler in handleDefMessage, which
 * merges the page into registeredList, advances registeredPageNumber and shows either the list or
 * the empty or error view.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.altenia.student.R;
import com.altenia.student.bean.mine.AlreadyRegistered;
import com.altenia.student.bean.mine.AlreadyRegisteredRsp;
import com.altenia.student.job.HasSignupRequest;
import com.altenia.student.model.BaseFragmentActivity;
import com.altenia.student.view.ErrorLayout;
import com.altenia.student.view.ErrorLayout.ErrorData;
import com.altenia.student.view.RefreshLayout;

import java.util.ArrayList;

/**
 * 我的页面-已报名
 */
public class MineAlreadyRegisteredActivity extends BaseFragmentActivity {

    private AlreadyRegisteredAdapter registeredAdapter;
    //列表
    private ListView registeredListView;

    //接口返回集合
    ArrayList<AlreadyRegistered> registeredList = new ArrayList<AlreadyRegistered>();

    RefreshLayout registeredRefreshLayout;
    ErrorLayout registeredErrorLayout;

    //获取更多时 需要请求的页面码
    int registeredPageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_list_normal);

    }

    @Override
    public void initUi() {
        setPageTitle(R.string.mine_text_yibaoming);
        registeredRefreshLayout = (RefreshLayout) findViewById(R.id.mPullRefreshView);
        registeredRefreshLayout.setColorSchemeResources(R.color.color_bule2, R.color.color_bule, R.color.color_bule2, R.color.color_bule3);
        registeredListView = (ListView) findViewById(R.id.list);
    }

    @Override
    public void initListener() {


    }

    @Override
    public void initData() {
        //初始化数据
        registeredAdapter = new AlreadyRegisteredAdapter(this);
        registeredListView.setAdapter(registeredAdapter);
        //初始化刷新
        registeredRefreshLayout.setOnRefreshListener(new AlreadyRegisteredRefreshListener(this));
        //加载更多列表数据
        registeredRefreshLayout.setOnLoadListener(new AlreadyRegisteredLoadListener(this));
        //开始刷新
        registeredRefreshLayout.post(new Thread(new AlreadyRegisteredRefreshRunnable(this)));

        /** 错误提示*/
        registeredErrorLayout = (ErrorLayout) findViewById(R.id.layout_error);
        ErrorData errorData = new ErrorData();
        errorData.netErrGoLisenter = new AlreadyRegisteredRetryClickListener(this);
        errorData.emptyTipMsg = "您还没有兼职记录哦";
        errorData.emptyImgResId = R.drawable.error_load_2;
        errorData.netErrImgResId = R.drawable.error_load_2;
        registeredErrorLayout.setErrorData(errorData);
        //加载首页
        requestRegisteredPage();
    }

    @Override
    public void handleDefMessage(Message msg) {
        switch (msg.what) {
            case 187:
                //获取数据成功
                AlreadyRegisteredRsp alreadyRegisteredRsp = (AlreadyRegisteredRsp) msg.obj;
                // Load-more stays on only while pn is below tp. For example, pn 1 with tp 2 keeps
                // it on, while pn 2 with tp 2 turns it off.
                if (alreadyRegisteredRsp.pn >= alreadyRegisteredRsp.tp) {
                    registeredRefreshLayout.setHasMoreData(false);
                } else {
                    registeredRefreshLayout.setHasMoreData(true);
                }
                registeredPageNumber = alreadyRegisteredRsp.pn;

                // A pn of 1 or less replaces the old rows, so a first page starts the list over
                // instead of appending to it.
                if (alreadyRegisteredRsp.pn <= 1) {
                    registeredList.clear();
                }
                if (alreadyRegisteredRsp.pageList != null && alreadyRegisteredRsp.pageList.size() > 0) {
                    if (alreadyRegisteredRsp.pn == 1) {
                        registeredList.clear();
                    }
                    // Advanced only when rows came back, so after an empty page the next load asks
                    // for pn again.
                    registeredPageNumber++;
                    registeredList.addAll(alreadyRegisteredRsp.pageList);
                    registeredAdapter.notifyDataSetChanged();
                }

                registeredRefreshLayout.setLoading(false);
                // Visibility is judged on the whole accumulated list, so an empty later page does
                // not hide rows already loaded.
                if(registeredList == null || registeredList.size() == 0) {
                    registeredErrorLayout.setVisibility(View.VISIBLE);
                    registeredRefreshLayout.setVisibility(View.GONE);
                    //显示空页面
                    registeredErrorLayout.setStatus(1);
                } else {
                    //隐藏空页面
                    registeredErrorLayout.setVisibility(View.GONE);
                    registeredRefreshLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 188:
                //异常
                registeredRefreshLayout.setLoading(false);
                // A failed request keeps any loaded rows; the error view with status 2 appears
                // only when the list is empty.
                if (registeredList == null || registeredList.size() == 0) {
                    registeredErrorLayout.setVisibility(View.VISIBLE);
                    registeredRefreshLayout.setVisibility(View.GONE);
                    //显示异常
                    registeredErrorLayout.setStatus(2);
                } else {
                    //隐藏异常
                    registeredErrorLayout.setVisibility(View.GONE);
                    registeredRefreshLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 已报名请求
     */
    final void requestRegisteredPage() {
        HasSignupRequest request = new HasSignupRequest(mHandler);
        // The page goes through the request's pageNumber field, which has to be set before
        // start(); after a successful load this picks up the next page.
        request.pageNumber = registeredPageNumber;
        request.start();
    }



}
