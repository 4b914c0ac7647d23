/*
 * Applies DistinctRequest replies to the popup. Code 186 refills the area and job-type lists, and
 * code 9999 shows a String payload as a toast.
 */
package com.altenia.student.model.part_time;

import android.os.Handler;
import android.os.Message;

import com.ab.util.AbToastUtil;
import com.altenia.student.bean.home.DistinctRsp;

final class FilterHandler extends Handler {
	final FilterPopupWindow popup;

	FilterHandler(FilterPopupWindow fpw) {
		popup = fpw;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 9999:
			if (msg.obj != null && msg.obj instanceof String)
				AbToastUtil.showToast(popup.activity, (String) msg.obj);
			break;
		case 186:
			DistinctRsp rsp = (DistinctRsp) msg.obj;
			// Resetting first puts the fixed first entry back at index 0, ahead of the loaded
			// items. Both adapters' selectedPosition values are left as they were.
			popup.resetItems();
			if (rsp.distinctAreaList != null)
				popup.areas.addAll(rsp.distinctAreaList);
			if (rsp.jobTypeInfoList != null)
				popup.jobTypes.addAll(rsp.jobTypeInfoList);
			popup.jobTypeAdapter.notifyDataSetChanged();
			popup.areaAdapter.notifyDataSetChanged();
			break;
		}
	}
}
