// Stand-in for the StickyListHeaders library's list view (emilsjolander's StickyListHeadersListView), which the
// app carried in its own package and no file holds: a plain ListView, without the pinned section header.
package com.weltavan.niumowang.app.widgets.stickyListHeaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {
    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
