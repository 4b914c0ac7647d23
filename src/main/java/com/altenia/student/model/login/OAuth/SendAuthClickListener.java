/*
 * Button handler for WEIXIN that restarts loader 1, then sends the prepared SendAuth request
 * through the activity's wxApi and shows in statusText whether sending succeeded.
 */
package com.altenia.student.model.login.OAuth;

import android.util.Log;
import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendAuth;

final class SendAuthClickListener implements View.OnClickListener 
{
    final WEIXIN activity;
    private final SendAuth.Req authReq;
    
    SendAuthClickListener (WEIXIN weixin, SendAuth.Req req)
    {
        activity = weixin;
        authReq = req;
    }

    @Override
    public final void onClick(View view)
    {
        // Restarting loader id 1 makes WEIXIN.onCreateLoader run again and log its restart case
        // before the request goes out.
        activity.getLoaderManager().restartLoader(1, null, activity);
        // sendReq's result only says whether the request was handed off; any reply arrives later
        // through the IWXAPIEventHandler callbacks.
        if (activity.wxApi.sendReq(this.authReq)) {
            Log.d("weixin","微信发送通知成功");
            activity.statusText.setText("微信发送通知成功");
        } else {
            Log.d("weixin","微信发送通知失败");
            activity.statusText.setText("微信发送通知失败");
        }
    }
}
