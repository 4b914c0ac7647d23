/*
 * Wraps SwipeRefreshLayout and becomes the scroll listener of its first child when that child is a
 * ListView. onScroll starts a load by adding the footer and calling onLoad. The caller ends the
 * load with setLoading(false), which also stops the refresh spinner.
 */
package com.altenia.student.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.altenia.student.R;

/**
 * Pull-to-refresh around one ListView, plus load-more: when the list is scrolled to its end while
 * more data exists, a footer shows and onLoad is called once until setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

	public interface OnLoadListener {
		void onLoad();
	}

	/** The child list; its scroll listener is this layout. */
	protected ListView mListView;
	private View footer;
	private OnLoadListener onLoadListener;
	private boolean loading;
	/**
	 * false until setHasMoreData(true), so load-more is off by default.
	 */
	private boolean hasMoreData;

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, null, false);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildAt(0) instanceof ListView) {
			// Only a ListView as first child is wired; otherwise mListView stays null and
			// setLoading can't be used.
			mListView = (ListView) getChildAt(0);
			mListView.setOnScrollListener(this);
		}
	}

	/**
	 * Support 19.1 names this setColorScheme; it takes four colour resource ids.
	 */
	public void setColorSchemeResources(int... colorResIds) {
		// Needs at least four ids; any after the fourth are ignored.
		setColorScheme(colorResIds[0], colorResIds[1], colorResIds[2], colorResIds[3]);
	}

	public void setOnLoadListener(OnLoadListener listener) {
		onLoadListener = listener;
	}

	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	/**
	 * false also ends the pull-to-refresh spinner.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
		if (loading) {
			mListView.addFooterView(footer);
		} else {
			mListView.removeFooterView(footer);
			setRefreshing(false);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first row 15, 5 visible and 20 in total reaches the end. totalItemCount > 0
		// keeps an empty list from triggering.
		if (onLoadListener != null && hasMoreData && !loading
				&& totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			// The loading flag is set before onLoad, so later scroll events during the load don't
			// trigger again; the footer also adds a row.
			setLoading(true);
			onLoadListener.onLoad();
		}
	}
}
