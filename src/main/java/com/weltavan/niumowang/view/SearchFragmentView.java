package com.weltavan.niumowang.view;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The search page's history part: keyword tags and a list.
 */
public interface SearchFragmentView {

    void clearTags();

    void showList(BaseAdapter adapter);

    void hideList();

    void addTag(View view);

    TextView createTagView(String value);
}
