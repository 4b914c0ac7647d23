/*
 * Switches between a search bar inside the scrolling list and an outside search layout as the list
 * scrolls. The outside layout must be passed in through GetLayout first. Until that happens and
 * the inner bar is found, scroll events only log. The scroll offset decides which bar shows and
 * whether the outside bar's background is transparent.
 */
package com.altenia.student.view.mainSearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.ab.util.AbLogUtil;
import com.altenia.student.R;
import com.altenia.student.model.BaseApplication;
import com.altenia.student.view.RefreshLayout;

public class MainSearch extends RefreshLayout{
	
	private View view;
	private Context mContext;
	RelativeLayout mLayoutSearch;
	RelativeLayout seach_rl;
	RelativeLayout seach_rl2; 
	private int itemHeight;
	public MainSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Scroll threshold in pixels; a 750-pixel-wide screen gives 750*41/75 = 410.
		itemHeight =(int) (BaseApplication.getInstance().screenWidth * 41/75f);
	}

	public void GetLayout(RelativeLayout layout){
		mLayoutSearch = layout;
	}
	
	/**
	 * Estimates pixels scrolled as rows above times the first child's height, minus its top,
	 * assuming equal row heights; position 2, height 100, top -30 gives 230.
	 */
	public int getScrolly(View view){
		int y = 0;
		ViewGroup listView = (ViewGroup) view;
		View c = listView.getChildAt(0);
		if(c ==null){
			return 0;
		}
		int firstPisiton = mListView.getFirstVisiblePosition();
		int top = c.getTop();
		
		y =-top + firstPisiton*c.getHeight(); ;
		return y;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		if(seach_rl2 == null){
			// Cached once found; stays null and is retried while that row is not attached.
			seach_rl2 = (RelativeLayout) view.findViewById(R.id.search_rl_seach2);
		}
		AbLogUtil.d("tag", "Y = " + this.getScrolly(view));
		
		if(mLayoutSearch == null || seach_rl2 == null){
			AbLogUtil.d("tag", "mLayoutSearch = null || seach_rl2 = null");
		}else{

			if(getScrolly(view) > 0){
				seach_rl2.setVisibility(View.GONE);
				mLayoutSearch.setVisibility(View.VISIBLE);															
				
				if(getScrolly(view) < itemHeight -seach_rl2.getHeight()){
					
					mLayoutSearch.setBackgroundColor(getResources().getColor(R.color.transparent));
				}else{
					
					mLayoutSearch.setBackgroundColor(getResources().getColor(R.color.transparent_bg));
				}

			}else{
				seach_rl2.setVisibility(View.VISIBLE);
				mLayoutSearch.setVisibility(View.GONE);
				
		}
				
		}
	}
}
