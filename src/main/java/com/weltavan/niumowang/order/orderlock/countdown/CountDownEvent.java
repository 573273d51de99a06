package com.weltavan.niumowang.order.orderlock.countdown;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list clock whose ticks carry the range of rows to redraw: the rows the bound list shows, or
 * every row when allRows is set (or no list is bound).
 */
public class CountDownEvent extends CountDownCenter {

    private final boolean allRows;

    public CountDownEvent(long interval, boolean allRows) {
        super(interval);
        this.allRows = allRows;
    }

    @Override
    protected Object tickArgument() {
        PositionRange range = new PositionRange();
        range.frist = 0;
        range.last = Integer.MAX_VALUE;
        if (!allRows && recyclerView != null
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            range.frist = layoutManager.findFirstVisibleItemPosition();
            range.last = layoutManager.findLastVisibleItemPosition();
        }
        return range;
    }

    /** Both bounds inclusive. */
    public static class PositionRange {
        public int frist;
        public int last;
    }
}
