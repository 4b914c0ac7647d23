/*
 * Shared plumbing for every API call: a subclass supplies the base URL, API path and parameters,
 * and sendRequest joins them, adds the platform flag and hands the call to AbHttpUtil with this
 * object as the listener. Replies go through onSuccess to the subclass's handleResponse, which
 * parses the body and calls isSuccess, and network failures go to handleFailure. Results reach the
 * UI only as Messages on the shared Handler, and codes 9998 and 9999 are used here, so subclasses
 * pick other codes.
 */
package com.altenia.student.http;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbLogUtil;
import com.altenia.student.bean.BaseBean;
import com.altenia.student.manager.UserManager;
import com.altenia.student.model.BaseApplication;
import com.altenia.student.util.AesEncryptor;
import com.altenia.student.util.DateUtils;
import com.altenia.student.util.GsonUtils;

public abstract class BaseHttpListener extends AbStringHttpResponseListener{

	/**
	 * Subclasses call obtainMessage on it without a null check, so they need a non-null Handler.
	 */
	public Handler handler;
	
	public BaseHttpListener(Handler handler){
		this.handler = handler;
	}
	
	
	protected static void addTokenParams(AbRequestParams params){
		params.put("token", UserManager.getInstance().getToken());
	}
	
	/**
	 * The signature is the AES encryption of nonce, JSON and timestamp joined in that order, and
	 * the nonce and timestamp are sent alongside it.
	 */
	protected static void addSignedParams(String json,AbRequestParams params){
		String nonce = "lean51";
		String timestamp = DateUtils.currentTimestamp();
		String signature = AesEncryptor.getInstance().encryptAes(nonce+json+timestamp);
		params.put("nonce",nonce);
		params.put("timestamp",timestamp);
		params.put("signature",signature);
	}
	
	
	public abstract void handleResponse(int statusCode, String content);
	
	public abstract boolean handleFailure(int statusCode, String content);
	
	public abstract AbRequestParams getRequestParams();
	
	public abstract String getBaseUrl();
	
	public abstract String getApiPath();
	
	
	/**
	 * True only when errCode is exactly "00000". A null bean, a missing errorDesc or an empty
	 * errDesc gives false with no message. Otherwise the token code posts 9998, and any other code
	 * posts its errDesc as 9999 unless error toasts are off.
	 */
	public final boolean isSuccess(BaseBean bean){
		boolean success = false;
		if(bean!=null && bean.errorDesc!=null && "00000".equals(bean.errorDesc.errCode)){
			success = true;
		}else if(bean!=null && bean.errorDesc!=null 
				&& !TextUtils.isEmpty(bean.errorDesc.errDesc)){
			// 10061: the token is no longer valid
			if("10061".equals(bean.errorDesc.errCode)){
				if(handler != null){
					Message message = handler.obtainMessage();
					message.what = 9998;
					handler.sendMessage(message);
				}
			}else{
				if(showErrorToast){
					sendErrorMessage(bean.errorDesc.errDesc);
				}
			}
		}
		return success;
	}
	
	public final boolean parseAndCheck(String json){
		return isSuccess(GsonUtils.parseBaseBean(json));
	}
	
	
	/**
	 * showErrorToast also gates the network-failure text, while showFailureToast gates only that
	 * text.
	 */
	private boolean showErrorToast = true;
	private boolean showFailureToast = true;

	public final  void disableErrorToast() {
		showErrorToast = false;
	}

	public final  void disableFailureToast() {
		showFailureToast = false;
	}
	
	
	private void sendErrorMessage(String err){
		if(handler != null){
			Message message = handler.obtainMessage();
			message.what = 9999;
			message.obj = err;
			handler.sendMessage(message);
		}
	}
	

	/**
	 * Base and path are joined with no separator, so the base must end in a slash.
	 * getRequestParams must not return null, because osplatform is put into it before anything
	 * checks it.
	 */
	public final void sendRequest(boolean isPost){
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(BaseApplication.getInstance());
		 //设置连接超时和响应超时
		mAbHttpUtil.setTimeout(30 * 1000);
		String baseUrl = getBaseUrl();
		StringBuffer url = new StringBuffer();
		String apiPath = getApiPath();
		if(!TextUtils.isEmpty(baseUrl)){
			url.append(baseUrl);
		}
		if(!TextUtils.isEmpty(apiPath)){
			url.append(apiPath);
		}
		AbRequestParams params = getRequestParams();
		params.put("osplatform", "1");
		Log.d("tag", "url = "+url.toString());
		
		Log.d(this.toString(),isPost?"post url="+url.toString():"get url="+url.toString());
		Log.d(this.toString(),params!=null?"params attached":" param is NULL");	
		
		if(isPost){
			mAbHttpUtil.postJson(url.toString(), params, this);
		}else{
			mAbHttpUtil.get(url.toString(), params, this);
		}
	}

	@Override
	public void onStart() {
	}


	@Override
	public void onFinish() {
	}
		
		
	@Override
	public void onFailure(int statusCode, String content,
			Throwable error) {
		AbLogUtil.d(this.toString(),"statusCode="+statusCode+" content="+content+" error="+error.toString());
		handleFailure(statusCode, content);
		if(showErrorToast && showFailureToast){
			sendErrorMessage("请求失败");
		}
	}
	
	
	@Override
	public void onSuccess(int statusCode, String content) {
		AbLogUtil.d(this.toString(), content==null?"":content);
		handleResponse(statusCode, content);
	}
	

}
