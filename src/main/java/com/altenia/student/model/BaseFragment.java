/*
 * Base fragment that inflates the subclass layout and calls initUi, initListener and initData in
 * that order. It gives subclasses a handler that deals with logout and toast messages itself and
 * passes every other message to handleDefMessage. The owning activity is cached in onCreate and
 * must be a BaseFragmentActivity.
 */
package com.altenia.student.model;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbLogUtil;

public abstract  class BaseFragment extends Fragment{
    public View rootView;
    public BaseFragmentActivity activity;
    /**
     * Built when the field is initialised, so it exists before onCreate; FragmentMessageHandler
     * drops messages while activity is still null.
     */
    public WeakFragmentHandler handler =new FragmentMessageHandler(this,this);
    public abstract void initListener(View view);
    public abstract void initUi(View view);
    public abstract int getLayoutId();
    public abstract void initData();
    public abstract void   handleDefMessage(Message msg);

    protected final void redirectToLoginIfVisible() {
        if (isVisible()) {
            activity.handleBeforeToLogin();
        }
	}

	/**
	 * Empty body with no super call, so the superclass handling of the visibility hint does not
	 * run.
	 */
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (BaseFragmentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,Bundle savedInstanceState) {
		// Inflated with a null parent; the three init hooks run only when inflation returns a
		// view.
		rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        if (rootView != null) {
			initUi(rootView);
			initListener(rootView);
			initData();
        }
		return rootView;
	}

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AbLogUtil.d(this.toString(),"====onViewCreated()===");
    }
}
