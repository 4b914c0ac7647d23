/*
 * Notice detail screen. onCreate sets the layout and initData sets the page title. The listener,
 * UI and message hooks are left empty, so the screen shows only what its layout holds.
 */
package com.altenia.student.model.notice;

import android.os.Bundle;
import android.os.Message;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * @包名 com.altenia.student.model.notice
 * @类名 NoticeDetailActivity
 * @描述 消息详情
 */
public class NoticeDetailActivity extends BaseFragmentActivity{
    @Override
    public void initData() {
        setPageTitle("消息详情");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void handleDefMessage(Message msg) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_notice_detail);
    }
}
