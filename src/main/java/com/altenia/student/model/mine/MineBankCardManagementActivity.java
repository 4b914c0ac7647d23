/*
 * Shows the bank-card management screen: a list backed by BankCardAdapter, created from this
 * activity in initData, and a header icon on the right whose clicks OpenBindCardClick handles.
 * initListener and initData both use views that initUi looks up, so initUi has to run first.
 */
package com.altenia.student.model.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.altenia.student.R;
import com.altenia.student.model.BaseFragmentActivity;

/**
 * 我是勤劳的学生-账户管理-银行卡管理
 */
public class MineBankCardManagementActivity extends BaseFragmentActivity {

    ImageView headRightIcon;

    ListView cardListView;
    //绑定银行卡适配器
    BankCardAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_mine_bank_card_management);
    }

    @Override
    public void initUi() {

        setPageTitle(R.string.card_myaccount);

        cardListView = (ListView) findViewById(R.id.management_card_lv);

        // The icon is made visible and given its image here, and its click handler is attached in
        // initListener.
        headRightIcon = (ImageView) findViewById(R.id.iv_head_right);
        headRightIcon.setVisibility(View.VISIBLE);
        headRightIcon.setBackgroundResource(R.drawable.qiandao);


    }

    @Override
    public void initListener() {
        headRightIcon.setOnClickListener(new OpenBindCardClick(this));
    }

    @Override
    public void initData() {
        cardAdapter = new BankCardAdapter(this);
        cardListView.setAdapter(cardAdapter);

    }

    @Override
    public void handleDefMessage(Message msg) {


    }
}
