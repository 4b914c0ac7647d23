/*
 * ArrayAdapter that puts each CitySection's toString, its data's text, into example_text_view of
 * the item_city layout. It also keeps the activity and the array.
 */
package com.altenia.student.model.home.city;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.altenia.student.R;

public final class CityArrayAdapter extends ArrayAdapter<CitySection> {
    final SectionListActivity activity;
    final CitySection[] items;

    public CityArrayAdapter(SectionListActivity activity, Context context,
                            CitySection[] items) {
        super(context, R.layout.item_city, R.id.example_text_view, items);
        this.activity = activity;
        this.items = items;
    }


}
