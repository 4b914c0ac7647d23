/*
 * Shows the frequently-asked-questions page: the content comes entirely from the
 * activity_mine_frequently_asked_questions layout, and initUi only sets the title. The other
 * base-class hooks do nothing, and no messages are handled.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 我的页面-常见问题
 */
public class MineAskedQuestionsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_mine_frequently_asked_questions);

    }

    @Override
    public void initUi() {
        setPageTitle(R.string.setting_question);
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
