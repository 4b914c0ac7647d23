/*
 * Weakly references a BaseFragment and calls processMessage only while that fragment has not been
 * garbage collected; otherwise the message is dropped.
 */
package com.altenia.student.model;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakFragmentHandler extends Handler {
	private WeakReference<BaseFragment> fragmentRef;

	public WeakFragmentHandler(final BaseFragment fragment) {
		this.fragmentRef = new WeakReference<BaseFragment>(fragment);
	}

	@Override
	public void handleMessage(final Message msg) {
		if (fragmentRef != null && fragmentRef.get() != null) {
			processMessage(msg);
		}

	}

	public abstract void processMessage(final Message msg);
}
