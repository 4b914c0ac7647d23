/*
 * Backs a list of bank cards with a fixed ten rows for MineBankCardManagementActivity. Every row
 * inflates the same item layout, and nothing from the position is bound into it.
 */
package com.altenia.student.model.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altenia.student.R;

/**
 * 银行卡列表适配器
 */
public final class BankCardAdapter extends BaseAdapter {
	
	final MineBankCardManagementActivity activity;
	
	public BankCardAdapter(MineBankCardManagementActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public final int getCount() {
		// The row count is a constant, so the list always shows ten entries whatever data exists.
		return 10;
	}

	@Override
	public final Object getItem(int position) {
		// The item for a row is its own position index.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports the same id, 10.
		return 10;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled view is returned as it is, so only the first use of a view pays for
		// inflation.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_bank_card_lv, null);
		}

		return convertView;
	}
	
}
