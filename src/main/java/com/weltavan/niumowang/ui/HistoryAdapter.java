/*
 * Feeds the history keyword list to HistorySearchFragment's grid. Each cell is a
 * simple_list_item_1 text row, and HistoryItemClickListener reads the tapped keyword back through
 * getItem.
 */
package com.weltavan.niumowang.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One cell per past search keyword in HistorySearchFragment's grid.
 */
class HistoryAdapter extends BaseAdapter {

    private final HistorySearchFragment fragment;
    /**
     * The list is held by reference, so the count and items follow whatever the list holds at draw
     * time.
     */
    private final List<String> history;

    HistoryAdapter(HistorySearchFragment fragment, List<String> history) {
        this.fragment = fragment;
        this.history = history;
    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public String getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids carry no meaning between data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and only its text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position));
        return convertView;
    }
}
