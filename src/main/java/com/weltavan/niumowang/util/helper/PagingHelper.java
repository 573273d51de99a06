package com.weltavan.niumowang.util.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled down to its last row. Only one request runs at a
 * time: call setLoading(false) when the page has arrived, and setHasMore(false) after the last one.
 */
public class PagingHelper extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final LinearLayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading = false;
    private boolean hasMore = true;

    public PagingHelper(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.addOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || loading || !hasMore || onLoadMoreListener == null) return;
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
