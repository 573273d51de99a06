package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavan.niumowang.entity.BaseValueEn;

import java.util.List;

/**
 * A grid of values (sessions, seat plans): each cell shows the value and its second line, is
 * selected when the value is, and is dimmed when the value cannot be picked. At most maxCount
 * cells are shown.
 */
public class GenericAdapter<T extends BaseValueEn> extends BaseAdapter {

    public int maxCount = Integer.MAX_VALUE;

    private final LayoutInflater inflater;
    private final List<T> items;

    public GenericAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : Math.min(items.size(), maxCount);
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).isAvaliable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        T item = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getValue());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getSecondValue());
        convertView.setSelected(item.isSelected());
        convertView.setAlpha(item.isAvaliable() ? 1f : 0.4f);
        return convertView;
    }
}
