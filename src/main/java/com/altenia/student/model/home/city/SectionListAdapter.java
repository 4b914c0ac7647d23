/*
 * Wraps a list of CitySection items and puts a header row before each run of equal prefixes,
 * keeping a map from list rows to linked rows. updateSections rebuilds that map, the titles and a
 * CountedSectionIndexer. getView, getItem and the pinned-header methods all read them, so they
 * must be rebuilt whenever the linked data changes. Item rows are drawn by the linked adapter and
 * get a click listener that carries their linked position.
 */
package com.altenia.student.model.home.city;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.altenia.student.R;

import java.util.ArrayList;

/**
 * Puts a letter header row before each run of cities with the same prefix. Positions given to the
 * selection listener index the linked adapter, that is the city list.
 */
public final class SectionListAdapter extends BaseAdapter implements PinnedHeaderAdapter,
        AbsListView.OnScrollListener {
    private final LayoutInflater inflater;
    private final ListAdapter linked;
    /**
     * Package-visible; null until setSelectionListener is called.
     */
    CitySelectionListener selectionListener;
    /** List position to linked position; -1 marks a header row. */
    private int[] linkedPositions = new int[0];
    /**
     * Section titles in order; index i is section i of the indexer.
     */
    private String[] titles = new String[0];
    private CountedSectionIndexer indexer;

    public SectionListAdapter(LayoutInflater inflater, ListAdapter linked) {
        this.inflater = inflater;
        this.linked = linked;
        linked.registerDataSetObserver(new AdapterChangeObserver(this));
        // Sections are built here once, from the linked data as it is at construction.
        updateSections();
    }

    public void setSelectionListener(CitySelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Sections follow the linked order: a new one starts whenever the prefix changes. Each
     * section's count includes its header row.
     */
    void updateSections() {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        ArrayList<String> titleList = new ArrayList<String>();
        ArrayList<Integer> counts = new ArrayList<Integer>();
        // A null prefix still opens the first section: the isEmpty check forces it, since
        // TextUtils.equals(null, null) is true.
        String current = null;
        for (int i = 0; i < linked.getCount(); i++) {
            // Every linked item must be a CitySection, or this cast throws.
            String prefix = ((CitySection) linked.getItem(i)).prefix;
            if (titleList.isEmpty() || !TextUtils.equals(prefix, current)) {
                current = prefix;
                titleList.add(prefix);
                counts.add(1);
                positions.add(-1);
            }
            // The header already counted 1, so each item adds 1 to the latest section's count.
            // Example: prefixes A, A, B give rows -1, 0, 1, -1, 2, titles A and B, and counts 3
            // and 2.
            counts.set(counts.size() - 1, counts.get(counts.size() - 1) + 1);
            positions.add(i);
        }
        linkedPositions = new int[positions.size()];
        for (int i = 0; i < linkedPositions.length; i++) {
            linkedPositions[i] = positions.get(i);
        }
        int[] countArray = new int[counts.size()];
        for (int i = 0; i < countArray.length; i++) {
            countArray[i] = counts.get(i);
        }
        titles = titleList.toArray(new String[titleList.size()]);
        indexer = new CountedSectionIndexer(titles, countArray);
        // Notifies this adapter's own observers, so the list asks again for the count and rows.
        notifyDataSetChanged();
    }

    private boolean isHeader(int position) {
        return linkedPositions[position] == -1;
    }

    @Override
    public int getCount() {
        return linkedPositions.length;
    }

    @Override
    public Object getItem(int position) {
        // A header's item is its title string, so callers can't assume every item is a
        // CitySection.
        return isHeader(position) ? titles[indexer.getSectionForPosition(position)]
                : linked.getItem(linkedPositions[position]);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, headers included, so they shift when sections are rebuilt.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 1 is a header and 0 an item row, so a recycled view handed to getView always
        // matches the row's kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 1 : 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows can't be selected or clicked through the list.
        return !isHeader(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isHeader(position)) {
            if (convertView == null) {
                // The header layout's root must be a TextView, as the cast below assumes.
                convertView = inflater.inflate(R.layout.item_city_section, parent, false);
            }
            ((TextView) convertView).setText(titles[indexer.getSectionForPosition(position)]);
            return convertView;
        }
        int linkedPosition = linkedPositions[position];
        // The row view comes from the linked adapter; the click listener is replaced on every
        // bind, so it always carries the current linked position.
        View view = linked.getView(linkedPosition, convertView, parent);
        view.setOnClickListener(new SectionClickListener(this, linkedPosition));
        return view;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for an empty list, a negative position, or a position the indexer puts in no
        // section.
        if (getCount() == 0 || position < 0) {
            return 0;
        }
        int section = indexer.getSectionForPosition(position);
        if (section < 0) {
            return 0;
        }
        // The last row of a section pushes the pinned header up.
        int next = indexer.getPositionForSection(section + 1);
        // A result of -1 is treated as no next section, so rows of the last section never get 2.
        // If the next section starts at row 3, row 2 returns 2.
        if (next != -1 && position == next - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * The header is an item_city_section TextView.
     */
    @Override
    public void configurePinnedHeader(View header, int position) {
        ((TextView) header).setText(titles[indexer.getSectionForPosition(position)]);
    }

    /**
     * The list sending scroll events here must be a PinnedHeaderListView; each scroll configures
     * the pinned header from the first visible row.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        ((PinnedHeaderListView) view).configureHeader(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
