/*
 * Hosts the user's "mine" tab: a profile header, shortcuts to registered, completed and
 * awaiting-evaluation jobs, the balance and withdrawal entry, ID verification, settings, about and
 * share. onClick routes each tapped view to its screen, using the activity's startAfterLogin for
 * job lists and account pages and plain startActivity for the rest. On every onResume the fragment
 * either sends PersonAccountRequest, whose reply fills the name, phone, avatar and balance in
 * handleDefMessage, or resets the header to its logged-out look. Views are looked up once in
 * initUi, and both initListener and handleDefMessage depend on them.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenia.student.R;
import com.altenia.student.bean.userinfo.GetAccountRsp;
import com.altenia.student.util2.ImageLoader;
import com.altenia.student.model.BaseFragment;
import com.altenia.student.model.mine.share.SharePopupWindow;
import com.altenia.student.model.mine.account.MineMyAccountActivity;
import com.altenia.student.net.user.PersonAccountRequest;
import com.altenia.student.util.PriceFormatter;

/**
 * 我的页面
 */

public class MineFragment extends BaseFragment implements View.OnClickListener{

    public static int TYPE_REGISTERED = 1;
    public static int TYPE_COMPLETED = 2;
    public static int TYPE_EVALUATION = 3;
    public static int TYPE_WITHDRAW = 4;

    private LinearLayout registeredLayout;
    private LinearLayout completedLayout;
    private LinearLayout evaluationLayout;
    private RelativeLayout authLayout;
    private LinearLayout settingLayout;
    private LinearLayout aboutLayout;
    private LinearLayout phoneLayout;

    private TextView nameText;
    private TextView phoneText;
    private TextView authStatusText;
    private ImageView headImage;
    private TextView balanceText;
    private RelativeLayout withdrawLayout;

    /**
     * Rebuilt from rsp.imageurl on each account reply and kept as a field after the reply is
     * handled.
     */
    String headImageUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public final void initUi(View parentView) {
        registeredLayout = (LinearLayout) parentView.findViewById(R.id.mine_ll_yibaoming);
        completedLayout = (LinearLayout) parentView.findViewById(R.id.mine_ll_yiwangong);
        evaluationLayout = (LinearLayout) parentView.findViewById(R.id.mine_ll_daipingjia);
        authLayout = (RelativeLayout) parentView.findViewById(R.id.mine_rl_sfrenzheng);
        settingLayout = (LinearLayout) parentView.findViewById(R.id.mine_rl_setting);
        aboutLayout = (LinearLayout) parentView.findViewById(R.id.mine_rl_about);
        phoneLayout = (LinearLayout) parentView.findViewById(R.id.layout_phone);
        nameText = (TextView) parentView.findViewById(R.id.mine_name);
        phoneText = (TextView) parentView.findViewById(R.id.mine_phone_number);
        authStatusText = (TextView) parentView.findViewById(R.id.mine_renzheng);
        balanceText = (TextView) parentView.findViewById(R.id.mine_yu_e_yuan);
        withdrawLayout = (RelativeLayout) parentView.findViewById(R.id.mine_tixian);
        headImage = (ImageView) parentView.findViewById(R.id.mine_im_title);
    }

    @Override
    public final void initListener(View parentView) {
        registeredLayout.setOnClickListener(this);
        completedLayout.setOnClickListener(this);
        evaluationLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        authLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        parentView.findViewById(R.id.layout_head).setOnClickListener(this);
        parentView.findViewById(R.id.layout_share).setOnClickListener(this);

    }

    @Override
    public final void initData() {

    }

    @Override
    public void onClick(View view) {
        // A fresh Intent is made for each click, and only the matching case gives it a target; ids
        // with no case leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mine_ll_yibaoming:
                intent.setClass(activity, MineAlreadyRegisteredActivity.class);
                activity.startAfterLogin(intent);
                break;
            //已完工
            case R.id.mine_ll_yiwangong:
                intent.setClass(activity, MineAlreadyCompletedActivity.class);
                activity.startAfterLogin(intent);
                break;
            //待评价
            case R.id.mine_ll_daipingjia:
                intent.setClass(activity, MineWaitEvaluationActivity.class);
                activity.startAfterLogin(intent);
                break;
            //可提现
            case R.id.mine_tixian :
                intent.setClass(activity, MineMyAccountActivity.class);
                activity.startAfterLogin(intent);
                break;
            //跳转认证界面
            case R.id.mine_rl_sfrenzheng:
                intent.setClass(activity, MineAuthenticationActivity.class);
                startActivity(intent);
                break;
            //设置
            case R.id.mine_rl_setting:
                intent.setClass(activity, MineSettingActivity.class);
                startActivity(intent);
                break;
            //跳转关于页面
            case R.id.mine_rl_about:
                intent.setClass(activity, MineAboutYbkActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_share:
                // headImage serves only as the anchor view. Gravity.BOTTOM with zero offsets
                // places the share popup at the bottom of the window.
                new SharePopupWindow(activity).showAtLocation(headImage,
                        Gravity.BOTTOM, 0, 0);


                break;
            case R.id.layout_head:
                // Logged-in users open their profile data page; everyone else gets the login view,
                // with this fragment's handler passed in.
                if (activity.isLogon()) {
                    intent.setClass(activity, MineMyDataActivity.class);
                    activity.startAfterLogin(intent);
                } else {
                    activity.showLogonView(handler);
                }

                break;

        }
    }

    @Override
    public final void handleDefMessage(Message msg) {
        switch (msg.what) {
            case 137:
                GetAccountRsp rsp = (GetAccountRsp) msg.obj;
                nameText.setText(rsp.realname);
                phoneText.setText(rsp.phonenum);
                // The avatar address is a fixed image host followed by rsp.imageurl, and head_img
                // is passed as the placeholder image.
                headImageUrl = "http://headimage.static.example/"+rsp.imageurl;
                ImageLoader.displayWithPlaceholder(headImageUrl,headImage,R.drawable.head_img);
                // The avatar becomes clickable only after an account reply, and a new listener is
                // attached on each reply.
                headImage.setOnClickListener(new AvatarClickListener(this));
                // The balance goes through PriceFormatter here, while the logged-out branch in
                // onResume writes the literal 0.00.
                balanceText.setText(PriceFormatter.formatPriceString(rsp.totalBalance));
                //显示电话号码
                phoneLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or from any opened screen refreshes the
        // header.
        if (activity.isLogon()) {
            new PersonAccountRequest(handler).refresh();
        } else {
            // Restores the logged-out header: default avatar, login prompt and zero balance. The
            // phone row is hidden rather than cleared.
            headImage.setImageResource(R.drawable.head_img);
            phoneLayout.setVisibility(View.GONE);
            nameText.setText("登录/注册");
            balanceText.setText("0.00");
        }
    }
}
