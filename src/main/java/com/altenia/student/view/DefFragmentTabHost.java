/*
 * Keeps one TabInfo per added tab and switches fragments in its own container whenever the tab
 * changes. setup must run before addTab and before the view is attached, since both use the
 * context and manager it stores. On attach it adopts fragments the manager already holds; every
 * later change goes through doTabChanged inside one transaction.
 */
package com.altenia.student.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * TabHost whose tabs are support fragments, with the API of FragmentTabHost. Tabs are switched
 * with hide/show instead of detach/attach, so each tab's view is created only once.
 */
public class DefFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	private Context context;
	private FragmentManager fragmentManager;
	private int containerId;
	/**
	 * Tab whose fragment is showing; null until a tab is shown.
	 */
	private TabInfo lastTab;
	private boolean attached;

	static final class TabInfo {
		final String tag;
		final Class<?> clss;
		final Bundle args;
		/**
		 * null until it is found in the manager or created on first selection.
		 */
		Fragment fragment;

		TabInfo(String tag, Class<?> clss, Bundle args) {
			this.tag = tag;
			this.clss = clss;
			this.args = args;
		}
	}

	/**
	 * TabHost wants a content view per tab; the fragments live in the container instead.
	 */
	static final class EmptyTabFactory implements TabHost.TabContentFactory {
		private final Context context;

		EmptyTabFactory(Context context) {
			this.context = context;
		}

		@Override
		public View createTabContent(String tag) {
			return new View(context);
		}
	}

	public DefFragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnTabChangedListener(this);
	}

	public void setup(Context context, FragmentManager manager, int containerId) {
		// TabHost.setup must run before any addTab.
		super.setup();
		this.context = context;
		this.fragmentManager = manager;
		this.containerId = containerId;
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		tabSpec.setContent(new EmptyTabFactory(context));
		tabs.add(new TabInfo(tabSpec.getTag(), clss, args));
		// Adding the first tab makes it current and fires onTabChanged, which does nothing until
		// attached.
		addTab(tabSpec);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		String currentTab = getCurrentTabTag();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// Fragments the manager restored come back shown; only the current tab's stays so.
		for (TabInfo tab : tabs) {
			tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
			if (tab.fragment != null) {
				if (tab.tag.equals(currentTab)) {
					lastTab = tab;
				} else {
					ft.hide(tab.fragment);
				}
			}
		}
		attached = true;
		// If the current tab's fragment was restored it is already lastTab, so this does nothing;
		// otherwise its fragment is created and added.
		doTabChanged(currentTab, ft);
		ft.commit();
		// Runs the transaction now, so the current fragment exists as soon as attach returns.
		fragmentManager.executePendingTransactions();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}

	@Override
	public void onTabChanged(String tabId) {
		// Before the first attach the current tab is shown by onAttachedToWindow.
		if (attached) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			doTabChanged(tabId, ft);
			ft.commit();
		}
	}

	private void doTabChanged(String tabId, FragmentTransaction ft) {
		TabInfo newTab = null;
		for (TabInfo tab : tabs) {
			// If tags repeat, the last matching tab wins.
			if (tab.tag.equals(tabId)) {
				newTab = tab;
			}
		}
		// An unknown tag, or the tab already shown, changes nothing.
		if (newTab == null || newTab == lastTab) {
			return;
		}
		if (lastTab != null && lastTab.fragment != null) {
			ft.hide(lastTab.fragment);
		}
		if (newTab.fragment == null) {
			// Fragment.instantiate builds the class by name with args as its arguments; it is
			// added under the tab tag so findFragmentByTag finds it again after a restore.
			newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
			ft.add(containerId, newTab.fragment, newTab.tag);
		} else {
			ft.show(newTab.fragment);
		}
		lastTab = newTab;
	}
}
