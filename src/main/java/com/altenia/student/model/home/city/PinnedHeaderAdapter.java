/*
 * Contract for PinnedHeaderListView: a header state per position, and filling the header view.
 */
package com.altenia.student.model.home.city;

import android.view.View;

public interface PinnedHeaderAdapter {
    void configurePinnedHeader(View v, int position);

    int getPinnedHeaderState(int position);
}
