package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.weltavan.niumowang.entity.SelectItemBaseEn;
import com.weltavan.niumowang.entity.ShowCountEn;

import java.util.List;

/**
 * The rows of the show list's sort panel (types or orders) for a single-choice ListView. A type
 * with a known count shows it ("name(count)").
 */
public class ShowListAdapter<T extends SelectItemBaseEn> extends CommonListAdapter<T> {

    /** mode is the panel's mode code; the rows are the same for each. */
    public ShowListAdapter(Context context, List<T> items, int mode) {
        super(context, items);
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
