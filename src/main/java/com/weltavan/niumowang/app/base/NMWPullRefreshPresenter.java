/*
 * Presenter that wires a SwipeRefreshLayout so that a pull gesture calls the subclass's
 * loadingData, and that drives the spinner state. Until initSwipeRefreshLayout receives a layout,
 * setRefreshing does nothing and refreshLoadingData only calls loadingData.
 */
package com.weltavan.niumowang.app.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.helper.ResourceHelper;

public abstract class NMWPullRefreshPresenter<V extends ICommonView, M extends IBaseModel> extends NMWPresenter<V, M> {

    public static final String TAG = "PullRefreshPresenter";

    private static final int DEFAULT_CIRCLE_TARGET = 64;

    SwipeRefreshLayout swipeRefreshLayout;

    public NMWPullRefreshPresenter(V uiView, M model) {
        super(uiView, model);
    }

    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout == null) return;
        float density = swipeRefreshLayout.getContext().getResources().getDisplayMetrics().density;
        // Converts 64 dp to pixels for the spinner's resting offset; for example, density 3.0
        // gives 192 px.
        int circleTarget = (int) (density * DEFAULT_CIRCLE_TARGET);
        swipeRefreshLayout.setProgressViewOffset(false, 0, circleTarget);
        this.swipeRefreshLayout = swipeRefreshLayout;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingData();
            }
        });
    }

    public void setRefreshing(final boolean refreshing) {
        if (swipeRefreshLayout == null) return;
        // Posting to the view's queue runs the change on the UI thread after pending work, so this
        // can be called from any thread.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    public void refreshLoadingData() {
        // A pull gesture shows the spinner by itself, while this path turns it on first and then
        // loads.
        setRefreshing(true);
        loadingData();
    }

    abstract public void loadingData();

}
