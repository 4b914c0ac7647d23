/*
 * Click handler bound to one row position; it passes that position to the adapter's selection
 * listener, and ignores the click while none is set.
 */
package com.altenia.student.model.home.city;

import android.view.View;

final class SectionClickListener implements View.OnClickListener {
    final SectionListAdapter adapter;
    private final int position;

    SectionClickListener(SectionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onCitySelected(position);
        }
    }



}
