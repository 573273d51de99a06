package com.weltavan.niumowang.home.h;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts the rows of a list that have been shown (attached to the window) since the last reset;
 * each adapter position is counted once.
 */
public class ViewShowRecorder {
    private final Set<Integer> shownPositions = new HashSet<>();

    public void recordViewShowCount(final RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(android.view.View view) {
                int position = recyclerView.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    shownPositions.add(position);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(android.view.View view) {
            }
        });
    }

    public void reset() {
        shownPositions.clear();
    }
}
