/*
 * Forwards both data-change and invalidation callbacks to SectionListAdapter.updateSections, so
 * section data is rebuilt after either event.
 */
package com.altenia.student.model.home.city;

import android.database.DataSetObserver;

final class AdapterChangeObserver extends DataSetObserver {
    final SectionListAdapter adapter;

    AdapterChangeObserver(SectionListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public final void onChanged() {
        super.onChanged();
        adapter.updateSections();
    }

    public final void onInvalidated() {
        super.onInvalidated();
        adapter.updateSections();
    }
}
