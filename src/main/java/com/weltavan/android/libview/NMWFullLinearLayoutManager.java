package com.weltavan.android.libview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a list inside a ScrollView: it measures to the height of all its items
 * and does not scroll vertically itself, leaving scrolling to the outer view.
 */
public class NMWFullLinearLayoutManager extends LinearLayoutManager {

    public NMWFullLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
