/*
 * Sends a webpage message to WeChat, either to one chat or to the timeline. shareWebpage builds
 * the message with the app icon as a PNG thumbnail and sends it at once. bitmapToBytes compresses
 * that bitmap and then frees it.
 */
package com.altenia.student.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.altenia.student.R;

import java.io.ByteArrayOutputStream;

public final class WxShareHelper {
	
	public static void shareWebpage(Context context, String title, String desc, String linkUrl, boolean toCircle) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = linkUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = desc;
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon180);
		msg.thumbData = bitmapToBytes(icon);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The time-based suffix gives each request its own transaction string.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// true picks the timeline scene, false a single chat session.
		req.scene = (toCircle) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
	
	private static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// The bitmap is recycled here, so callers must not draw or reuse it after this call.
		bitmap.recycle();
		byte[] bytes = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
}
