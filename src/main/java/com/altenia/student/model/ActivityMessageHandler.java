/*
 * Dispatches messages posted to a BaseFragmentActivity's handler. Each message first hides the
 * loading dialog and sets a toast duration from the length of the message text. It then routes
 * login results, toasts and a forced logout by message code, and passes every other code to the
 * activity's handleDefMessage. It runs only after WeakActivityHandler has checked that its target
 * activity can still be reached.
 */
package com.altenia.student.model;

import android.os.Message;

import com.ab.util.AbToastUtil;
import com.altenia.student.R;
import com.altenia.student.manager.UserManager;
import com.altenia.student.view.toast.myToast;

final class ActivityMessageHandler extends WeakActivityHandler{

    /**
     * BaseFragmentActivity passes itself as both this activity and the weak target.
     */
    final BaseFragmentActivity activity;
    ActivityMessageHandler(final BaseFragmentActivity aActivity,BaseFragmentActivity target) {
        super(target);
        activity = aActivity;
    }

    @Override
    public final void processMessage(final Message msg) {
        activity.hideInnerLoadView();
        if (msg.obj != null) {
            // Any obj whose text is longer than 10 characters sets during to 1, otherwise 0. For
            // example, a 12-character message gives 1, and that value becomes the myToast duration
            // below.
            if (msg.obj.toString().length() > 10) {
                activity.during = 1;
            } else {
                activity.during = 0;
            }

        }
        switch (msg.what) {
            case 3011:
                int sucMsgId = -1;
                if (null != msg.obj) {
                    // obj must be an Integer here, or the cast throws; -1 is used when no id was
                    // sent.
                    sucMsgId = ((int) msg.obj);
                }
                activity.handleAfterLoginSucess(sucMsgId);

                break;
            case 3012:

                int failMsgId = -1;

                if (null != msg.obj) {
                    failMsgId = (int) msg.obj;
                }

                activity.handleAfterLoginFail(failMsgId);
                break;

            case 9999:
                if (msg.obj != null && msg.obj instanceof String) {
                    AbToastUtil.showToast(activity, (String) msg.obj);
                }
                break;
            case 9998:
                // 9998 means the session is no longer valid, so the user is logged out before the
                // login screen is opened.
                activity.showToast("登录失效,请重新登录");
                UserManager.getInstance().logout();
                activity.handleBeforeToLogin();
                break;
            case 9996:
                if (msg.obj != null && msg.obj instanceof String) {
                    // 9996 and 9997 differ only in the icon, success or error.
                    myToast.myMakeText(activity,
                            R.drawable.success,
                           (String) msg.obj, activity.during).show();

                }
                break;
            case 9997:
                if (msg.obj != null && msg.obj instanceof String) {
                    myToast.myMakeText(activity, R.drawable.error,
                            (String) msg.obj, activity.during).show();
                }
                break;
            default:
                activity.handleDefMessage(msg);
                break;

        }
    }


}
