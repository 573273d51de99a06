/*
 * Feeds a ListView from the given list: getView reuses or inflates the platform one-line row and
 * fills it with the item's text, and row ids come from the items' own ids.
 */
package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavan.niumowang.entity.SelectItemBaseEn;

import java.util.List;

/**
 * A plain one-line list of selectable items, each row showing the item's text. A null list shows
 * nothing.
 */
public class CommonListAdapter<T extends SelectItemBaseEn> extends BaseAdapter {

    protected final LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy. Only getCount checks for null; the other
     * methods run only for positions below getCount, so a null list never reaches them.
     */
    protected final List<T> items;

    public CommonListAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated with the parent for its layout params but not attached; the
            // ListView adds it itself.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).getText());
        return convertView;
    }
}
