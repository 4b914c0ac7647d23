/*
 * A ListView that draws one extra header view over its top rows, filled by a PinnedHeaderAdapter.
 * onMeasure sizes the header with the list's specs. onLayout puts it at the top and calls
 * configureHeader for the first visible position, and dispatchDraw draws it over the rows while
 * headerVisible is set. The adapter's state decides: 0 hides the header, 1 pins it at the top, 2
 * slides it up.
 */
package com.altenia.student.model.home.city;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
    private PinnedHeaderAdapter adapter;
    private int headerWidth;
    private int headerHeight;
    private View headerView;
    private boolean headerVisible;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void configureHeader(int position) {
        if (headerView == null) {
            return;
        }
        // Requires setAdapter to have run, since adapter is read without a null check.
        int state = adapter.getPinnedHeaderState(position);
        switch (state) {

            // header hidden
            case 0:
                headerVisible = false;
                break;
            // header pinned at the top
            case 1:
                adapter.configurePinnedHeader(headerView, position);
                // Re-lays out only when the header is off the top, e.g. after a push-up has ended.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            // header pushed up by the next section
            case 2:
                // With a 40 px header and the first row's bottom at 25 px, headerTop = 25 - 40 =
                // -15, so the header's bottom meets that row's bottom. At 40 px or more it stays
                // at 0. At least one row must be visible.
                int bottom = getChildAt(0).getBottom();
                int headerViewHeight = this.headerView.getHeight();
                int headerTop;
                if (bottom < headerViewHeight) {
                    headerTop = bottom - headerViewHeight;
                } else {
                    headerTop = 0;
                }
                adapter.configurePinnedHeader(headerView, position);
                if (headerView.getTop() != headerTop) {
                    headerView.layout(0, headerTop, headerWidth, headerHeight
                            + headerTop);
                }
                this.headerVisible = true;
                break;
            default:

                break;
        }

    }

    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.headerVisible)
            drawChild(canvas, this.headerView, getDrawingTime());
    }

    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        // Each layout pass resets the header to the top before configureHeader may move or hide
        // it.
        super.onLayout(changed, left, top, right, bottom);
        if (this.headerView != null) {
            this.headerView.layout(0, 0, this.headerWidth, this.headerHeight);
            configureHeader(getFirstVisiblePosition());
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    /**
     * The view drawn as the pinned header; configurePinnedHeader fills it.
     */
    public void setPinnedHeaderView(View view) {
        headerView = view;
        requestLayout();
    }

    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for an adapter that does not implement
        // PinnedHeaderAdapter.
        this.adapter = ((PinnedHeaderAdapter) adapter);
    }
}
