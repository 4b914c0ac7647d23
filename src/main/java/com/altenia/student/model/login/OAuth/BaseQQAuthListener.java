/*
 * Base Tencent SDK IUiListener that logs the cancel and error callbacks and passes only non-empty
 * JSON results from onComplete to the subclass's onAuthorized.
 */
package com.altenia.student.model.login.OAuth;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

abstract class BaseQQAuthListener implements IUiListener
{
	@Override
	public void onCancel()
	{
		Log.i("qq","取消了");
		
	}
	
	protected abstract void onAuthorized(JSONObject obj);
	
	@Override
	public void onComplete(Object obj)
	{
		// A null or empty result is dropped silently, so on this path onAuthorized is reached only
		// with at least one key.
		if (obj != null)
		{
			
			JSONObject jo = (JSONObject) obj;
			if (jo == null || jo.length() == 0)
			{

			}
			else{
			Log.i("qq","成功");
			onAuthorized(jo);
			}
		}
		
		
	}
	

	@Override
	public void onError(UiError error)
	{
		Log.i("qq","失败了");
		
	}
	
}
