package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.weltavan.niumowang.entity.SelectItemBaseEn;
import com.weltavan.niumowang.entity.ShowCountEn;

import java.util.List;

/**
 * The rows of the show list's sort panel (types or orders) for a single-choice ListView. A type
 * with a known count shows it ("name(count)").
 */
public class ShowListAdapter<T extends SelectItemBaseEn> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<T> items;

    /** mode is the panel's mode code; the rows are the same for each. */
    public ShowListAdapter(Context context, List<T> items, int mode) {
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
            convertView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        T item = items.get(position);
        boolean counted = item instanceof ShowCountEn && ((ShowCountEn) item).count > 0;
        CheckedTextView text = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        text.setText(counted ? item.getValue() : item.getText());
        text.setChecked(item.isSelected());
        return convertView;
    }
}
