package com.altenia.student.model.home.city;

import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * Maps list positions to sections from a per-section element count.
 */
public final class CountedSectionIndexer implements SectionIndexer {
    private final String[] sectionTitles;
    private final int[] sectionOffsets;
    private final int totalCount;

    /**
     * Create a new SectionIndexer that takes an array of section titles and an
     * array specifying the number of elements in each section.
     *
     * @param sections
     *            An array of strings with the titles for each section. Null
     *            entries are replaced by empty strings
     * @param counts
     *            An array of integers with the number of elements in each
     *            section
     */
    public CountedSectionIndexer(String[] sections, int[] counts) {
        if (sections == null || counts == null) {
            throw new NullPointerException();
        }

        if (sections.length != counts.length) {
            throw new IllegalArgumentException(
                    "The sections and counts arrays must have the same length");
        }

        // Titles are trimmed in place, so the caller's array is changed too.
        sectionTitles = sections;
        sectionOffsets = new int[counts.length];
        int offset = 0;

        for (int i = 0; i < counts.length; ++i) {
            if (sectionTitles[i] == null) {
                sectionTitles[i] = "";
            } else {
                sectionTitles[i] = sectionTitles[i].trim();
            }

            // Offsets are running sums: counts {2,0,3} give offsets {0,2,2} and a totalCount of 5.
            sectionOffsets[i] = offset;
            offset += counts[i];
        }

        totalCount = offset;
    }

    @Override
    public final int getPositionForSection(int section) {
        // Out-of-range sections return -1.
        if (section < 0 || section >= sectionTitles.length) {
            return -1;
        }

        return sectionOffsets[section];
    }

    final public int getSectionForPosition(int position) {
        if (position < 0 || position >= totalCount) {
            return -1;
        }

        // Position 1 with offsets {0,2,2} has insertion point 1, returned as -2, which maps to
        // section 0. Empty sections share an offset, and binarySearch may then match any of them.
        int index = Arrays.binarySearch(sectionOffsets, position);

        /*
         * Without an exact match, binarySearch() encodes the insertion point;
         * the position then belongs to the section just before it.
         */
        return index >= 0 ? index : -index - 2;
    }

    public final Object[] getSections() {
        return sectionTitles;
    }

}
