/*
 * Triggers load-more paging for a RecyclerView. A scroll listener registered in the constructor,
 * or a click on the footer view, checks whether the last adapter item is visible. If it is, the
 * helper marks itself as refreshing and calls OnRefreshListener.onRefreshMore. The caller must
 * then report the result through one of the refreshComplete methods. These return the status to
 * STATUS_NONE, or block later loads with STATUS_NOT_MORE, and update the footer through
 * OnFooterViewController. reset also returns to STATUS_NONE.
 */
package com.weltavan.niumowang.app.base;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.applog.tracker.Tracker;

public class RecyclerViewRefreshHelper {

    public static final String TAG = "RecyclerViewRefreshHelper";


    /**
     * Resolved from the layout manager on the first check and then kept, so a layout manager
     * swapped in later does not change which branch runs.
     */
    protected LAYOUT_MANAGER_TYPE layoutManagerType;
    private int lastVisibleItemPosition;
    /**
     * Holds one slot per span. It is allocated once with the span count on first use and reused by
     * every later staggered-grid check.
     */
    private int[] lastPositions;
    RecyclerView recyclerView;
    RecyclerScrollListener recyclerScrollListener = new RecyclerScrollListener();
    /**
     * STATUS_REFRESHING blocks duplicate loads while one is in flight, and STATUS_NOT_MORE blocks
     * them until reset.
     */
    RefreshEnum refreshStatus = RefreshEnum.STATUS_NONE;
    OnRefreshListener onRefreshListener;
    OnFooterViewController onFooterViewController;

    public RecyclerViewRefreshHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(recyclerScrollListener);
    }

    /**
     * Unlike the scroll path, this sets STATUS_REFRESHING even when no OnRefreshListener is set.
     * The status then stays so until refreshComplete or reset.
     */
    public void refresLoadinghMore() {
        if (isNeedRefreshMore()) {
            refreshStatus = RefreshEnum.STATUS_REFRESHING;
            if (onRefreshListener != null)
                onRefreshListener.onRefreshMore();
        }
    }

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR, GRID, STAGGERED_GRID
    }

    /**
     * Returns the largest per-span last visible position, for example {7, 9, 8} gives 9.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Returns true only when no load is running, more data may exist, an adapter is attached and
     * the last visible position reaches the final item.
     */
    private boolean isNeedRefreshMore() {
        boolean needUpdate = false;
        if (refreshStatus == RefreshEnum.STATUS_REFRESHING || refreshStatus == RefreshEnum.STATUS_NOT_MORE) {
            return needUpdate;
        }
        if (recyclerView.getAdapter() == null) {
            return needUpdate;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManagerType == null) {

            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                // Any other layout manager fails on the first check.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisibleItemPosition = findMax(lastPositions);
                break;
            default:
                break;
        }
        // With 20 items the threshold is 19, so a last visible position of 19 triggers a load. An
        // empty adapter gives a threshold of -1, which RecyclerView's NO_POSITION (-1) also meets.
        if (lastVisibleItemPosition >= recyclerView.getAdapter().getItemCount() - 1) {
            needUpdate = true;
        }
        return needUpdate;
    }

    public void reset() {
        refreshStatus = RefreshEnum.STATUS_NONE;
    }

    /**
     * Must follow each onRefreshMore to release the STATUS_REFRESHING gate. Passing true shows the
     * footer loading view, while false hides it and stops later loads until reset.
     */
    public void refreshComplete(boolean hasMore) {
        if (hasMore) {
            refreshStatus = RefreshEnum.STATUS_NONE;
            if (onFooterViewController != null) {
                onFooterViewController.displayLoadingMoreView();
            }
        } else {
            refreshStatus = RefreshEnum.STATUS_NOT_MORE;
            if (onFooterViewController != null) {
                onFooterViewController.undispLayLoadingMoreView();
            }
        }
    }

    public void refreshCompleteHasMore() {
        refreshComplete(true);
    }

    public void refreshCompleteNoMore() {
        refreshComplete(false);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public enum RefreshEnum {
        STATUS_NONE(0), STATUS_REFRESHING(1), STATUS_NOT_MORE(2);

        int id = 0;

        RefreshEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }


    class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // Checks when dragging stops or a fling starts settling, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (isNeedRefreshMore()) {
                    if (onRefreshListener != null) {
                        // The status is set before the callback, so any check made during
                        // onRefreshMore already sees the load as running.
                        refreshStatus = RefreshEnum.STATUS_REFRESHING;
                        onRefreshListener.onRefreshMore();
                    }
                }
            }
        }
    }

    public interface OnRefreshListener {
        void onRefreshMore();

        void noMore();
    }

    public interface OnFooterViewController {
        void displayLoadingMoreView();

        void undispLayLoadingMoreView();

        View getFooterView();
    }

    public void setOnFooterViewController(OnFooterViewController onFooterViewController) {
        // Skipping the same instance avoids attaching the click listener again.
        if (this.onFooterViewController == onFooterViewController) {
            return;
        }

        this.onFooterViewController = onFooterViewController;
        if (this.onFooterViewController == null) {
            return;
        }

        View footerView = this.onFooterViewController.getFooterView();
        if (footerView == null) {
            return;
        }
        // A footer click is reported to Tracker and then runs the same load-more check as
        // scrolling, so the user can retry at the end of the list.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                refresLoadinghMore();

            }
        });
    }
}
