/*
 * Shows the bind-WeChat screen from the activity_mine_bind_wechat layout and sets its title. The
 * listener, data and message hooks are empty, so the page adds no behaviour beyond what the layout
 * declares.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 我是勤劳的学生-账户管理-绑定微信
 */
public class MineBindWeChatActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_mine_bind_wechat);

    }

    @Override
    public void initUi() {
        setPageTitle(R.string.boundcard_title);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void handleDefMessage(Message msg) {

    }


}
