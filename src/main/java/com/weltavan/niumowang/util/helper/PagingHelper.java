package com.weltavan.niumowang.util.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.common.helper.FooterControl;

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
    private RecyclerView.Adapter<?> adapter;
    private FooterControl footerControl;

    public PagingHelper(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.addOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** The list's adapter; its rows decide when the last row is reached. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** The footer row, hidden once there are no more pages. */
    public void setFooterControl(FooterControl footerControl) {
        this.footerControl = footerControl;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (!hasMore && footerControl != null) {
            footerControl.hide();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || loading || !hasMore || onLoadMoreListener == null) return;
        if (layoutManager.findLastVisibleItemPosition() >= (adapter != null ? adapter.getItemCount() : layoutManager.getItemCount()) - 1) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
