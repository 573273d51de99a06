package com.weltavan.niumowang.adapter;

/**
 * Row kinds of HomeRecyclerAdapter; value is the RecyclerView view type, distinct per kind.
 */
public enum HomeViewType {
    ShowType(0), Ad(1), HotShowTitle(2), HotShow(3), Footer(4);

    public final int value;

    HomeViewType(int value) {
        this.value = value;
    }
}
