/*
 * Dispatches messages for a BaseFragment after hiding the activity's loading dialog. 9998 logs the
 * user out and opens login only if the fragment is visible. 9999 shows a string toast, and every
 * other code goes to the fragment's handleDefMessage.
 */
package com.altenia.student.model;

import android.os.Message;

import com.ab.util.AbToastUtil;
import com.altenia.student.manager.UserManager;

final class FragmentMessageHandler extends WeakFragmentHandler{

    final BaseFragment fragment;
    FragmentMessageHandler(final BaseFragment aFragment,BaseFragment target) {
        super(target);
        fragment = aFragment;
    }

    @Override
    public final void processMessage(final Message msg) {
        // Messages that arrive before onCreate has set activity are dropped.
        if (fragment.activity == null) {
            return;
        }
        fragment.activity.hideInnerLoadView();
        switch (msg.what) {
            case 9998:
                UserManager.getInstance().logout();
                fragment.redirectToLoginIfVisible();
                break;
            case 9999:
                if (msg.obj != null && msg.obj instanceof String) {
                    AbToastUtil.showToast(fragment.activity, (String) msg.obj);
                }
                break;
            default:
                fragment.handleDefMessage(msg);
                break;

        }
    }


}
