/*
 * Shows one list of shows in a pull-to-refresh RecyclerView whose loading and filters are driven
 * by a ShowPresenter created for this fragment. initView hands the views to the presenter,
 * installs a recycled-view pool exposed through getRecyclerViewPool, and shows or hides a
 * back-to-top button each time scrolling stops. Reloads come from resume, from refresh and
 * refreshLoadingDataWhenLocationChange, and from showTopContentOrRefresh, which either jumps to
 * the top or reloads depending on where the list sits.
 */
package com.weltavan.niumowang.show.view.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.ShowPresenter;
import com.weltavan.niumowang.show.tabshowsingle.helper.ShowScrollToTopHelper;
import com.weltavan.niumowang.show.view.ShowView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowFragment extends NMWFragment<ShowPresenter> implements ShowView, IScrollTopOrRefreshView {
    public static final String TAG = "ShowFragment";
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ImageButton scrollTopButton;
    ShowScrollToTopHelper scrollTopHelper;
    /**
     * Null until initView runs, so getRecyclerViewPool returns null before then.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public ShowFragment() {
    }

    @Override
    protected ShowPresenter createPresenter() {
        return new ShowPresenter(this);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.show_fragment_show_ui_;
    }

    @Override
    public RecyclerView.RecycledViewPool getRecyclerViewPool() {
        return recycledViewPool;
    }


    public int getShowType() {
        // Falls back to 0 while nmwPresenter is still null instead of throwing.
        if (nmwPresenter == null) {
            return 0;
        }
        return nmwPresenter.getShowType();
    }

    @Override
    public void init() {
        // Hands the fragment arguments to the presenter; nothing else in this class reads them.
        nmwPresenter.init(getArguments());
    }

    @Override
    public void initData() {
        nmwPresenter.refreshLoadingData();
    }

    @Override
    public void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mainView);
        nmwPresenter.initRefreshView(refreshLayout, recyclerView, R.attr.ListDividerEmptyDrawable);
        recyclerView.setHasFixedSize(true);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // Per-view-type caps on spare holders: type 9 keeps at most 2, types 19 and 29 at most 8
        // each; every other type keeps the library default.
        recycledViewPool.setMaxRecycledViews(9, 2);
        recycledViewPool.setMaxRecycledViews(19, 8);
        recycledViewPool.setMaxRecycledViews(29, 8);
        recyclerView.setRecycledViewPool(recycledViewPool);
        scrollTopButton = (ImageButton) findViewById(R.id.scrollTopBtn);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // The helper is built on the first idle scroll rather than in initView, then
                    // reused.
                    if (scrollTopHelper == null) {
                        scrollTopHelper = new ShowScrollToTopHelper(scrollTopButton);
                    }
                    // Example: settling with item 7 first on screen shows the button; item 6 or
                    // lower hides it, and an empty list reports -1, which also hides it. Layout
                    // managers that are not LinearLayoutManager subclasses never reach this check.
                    if (firstVisibleItemPosition > 6) {
                        scrollTopHelper.startShow();
                    } else {
                        scrollTopHelper.close();
                    }
                }
            }
        });
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                scrollTop();
                // The page reported to tracking is read from the presenter's base filter params at
                // click time.
                MtlTrackHelper.trackClickBackTop("演出", nmwPresenter.getBaseFilterParams().getPage());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onResumeLoadingView() {
        super.onResumeLoadingView();
        LogUtils.d(TAG, "OnResumeLoadingView");
        // Every resume of the loading view reloads through the presenter's no-argument refresh.
        refreshSelf();
    }

    public void refresh(String cityCode) {
        // Unlike refreshSelf, passes a city code for the presenter to refresh with.
        nmwPresenter.refresh(cityCode);
    }

    public void refreshLoadingDataWhenLocationChange() {
        nmwPresenter.refreshLoadingData();
    }

    public void refreshSelf() {
        nmwPresenter.refresh();
    }

    @Override
    public void scrollTop() {
        NMWViewHelper.scrollTop(recyclerView);
    }

    @Override
    public void showTopContentOrRefresh(boolean isRefresh) {
        // canScrollVertically(-1) is true while content sits above the viewport, meaning the list
        // is not at its top.
        boolean canScrollVertically = recyclerView.canScrollVertically(-1);
        if (canScrollVertically) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                // Jumps to item 0 with no offset and no animation; other layout managers skip the
                // jump, but the click is still tracked.
                llm.scrollToPositionWithOffset(0, 0);
            }
            MtlTrackHelper.trackClickBackTop("演出", nmwPresenter.getBaseFilterParams().getPage());
        } else {
            // Already at the top, so the request reloads the list instead.
            nmwPresenter.refreshLoadingData();
        }
    }

    @Override
    public void visibleAlway() {
        // Forces the inherited visibility flag on; nothing in this class sets it back.
        isVisibleToUser = true;
    }
}
