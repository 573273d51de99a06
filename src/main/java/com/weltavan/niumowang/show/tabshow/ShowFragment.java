/*
 * Hosts a list of shows with a horizontal strip of filter tags above it, and hands the loading,
 * filtering and adapter work to ShowPresenter. The presenter reads the fragment arguments in
 * init(), and initView() uses the resulting filter params to decide whether the tag strip is
 * shown. Tag clicks go up to the parent fragment when it implements OnShowFilterClickListener. The
 * main list gets a shared view pool, and a back-to-top button appears once the user has scrolled
 * far enough. The refresh entry points forward to the presenter, which reloads only when its
 * filter state calls for it.
 */
package com.weltavan.niumowang.show.tabshow;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.tabshow.adapter.ShowTopTagAdapter;
import com.weltavan.niumowang.show.tabshow.listener.OnShowFilterClickListener;
import com.weltavan.niumowang.show.view.ShowView;
import com.weltavan.niumowang.show.tabshow.vm.ShowPresenter;
import com.weltavan.niumowang.show.tabshowsingle.helper.ShowScrollToTopHelper;

import java.util.List;

import kotlin.Unit;

public class ShowFragment extends NMWFragment<ShowPresenter> implements ShowView, IScrollTopOrRefreshView {

    public static final String TAG = "ShowFragment";

    private RecyclerView mainRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Built in initView() and returned by getRecyclerViewPool(), so it is null before the view
     * exists.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Created lazily on the first idle scroll, because it needs scrollTopButton, which is only
     * found in initView().
     */
    private ShowScrollToTopHelper scrollTopView;
    private ImageButton scrollTopButton;
    private View topView;

    /**
     * Created with the fragment rather than in initView(), so clearSelectTags() and
     * setSelectTags() have an adapter even before the view is built.
     */
    private ShowTopTagAdapter tagAdapter = new ShowTopTagAdapter();

    public int getShowType() {
        // Returns 0 when the presenter has not been created yet, so callers never hit a null
        // presenter.
        return nmwPresenter == null ? 0 : nmwPresenter.getShowType();
    }

    /**
     * Forwards a tag click to the parent fragment. If the parent does not implement
     * OnShowFilterClickListener, the click is dropped.
     */
    private Unit dispatchFilterClick(ShowFilterType showFilterType) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof OnShowFilterClickListener) {
            OnShowFilterClickListener ShowFilterListener = (OnShowFilterClickListener) fragment;
            // The tag id "more" opens the extended filter. Any other tag is sent along with the
            // adapter's current selection, so the parent sees the whole selected set.
            if ("more".equals(showFilterType.getTagId())) {
                ShowFilterListener.onShowFilterClickMore(getShowType());
            } else {
                ShowFilterListener.onShowFilterClick(getShowType(), showFilterType, tagAdapter.getSelectTypeList());
            }
        }
        // The Unit return type fits the Kotlin-style click callback, and null stands in for
        // Unit.INSTANCE.
        return null;
    }

    public void clearSelectTags() {
        tagAdapter.clearSelectTags();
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

    @Override
    public void init() {
        // Loads the filter params, banner flag and always-visible flag from the arguments that
        // ShowPresenter.newFragment() packs.
        nmwPresenter.init(getArguments());
    }

    @Override
    public void initData() {
        // Clears the shared global filter before the first load, so tags left over from an earlier
        // screen do not narrow this list.
        nmwPresenter.handleDeleteAll();
        nmwPresenter.refreshLoadingData();
    }

    @Override
    public void initView() {
        topView = findViewById(R.id.topViewLayout);
        RecyclerView rv = (RecyclerView) findViewById(R.id.horizontalShowRv);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        manager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(manager);
        rv.setAdapter(tagAdapter);

        // The tag strip is shown only when the presenter's filter params carry tags. An empty or
        // absent list hides the whole top bar.
        if (ArrayUtils.isNotEmpty(nmwPresenter.getShowFilterParams().allTags)) {
            topView.setVisibility(View.VISIBLE);
            tagAdapter.setSingleOption(nmwPresenter.getShowFilterParams().tagSingleOption);
            tagAdapter.setNewInstance(nmwPresenter.getShowFilterParams().allTags);
        } else {
            topView.setVisibility(View.GONE);
        }
        tagAdapter.setOnTagClickListener((showFilterType) -> {
            dispatchFilterClick(showFilterType);
            return null;
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        mainRecyclerView = (RecyclerView) findViewById(R.id.mainView);
        // The presenter takes over the refresh layout and the list, and supplies the adapter and
        // the pull and load-more handling.
        nmwPresenter.initRefreshView(refreshLayout, mainRecyclerView, R.attr.ListDividerEmptyDrawable);
        mainRecyclerView.setHasFixedSize(true);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // Each call caps how many spare holders of one view type the pool keeps. For example, view
        // type 9 keeps at most 2 and type 39 at most 8. The types line up with the presenter's
        // holder switch.
        recycledViewPool.setMaxRecycledViews(9, 2);
        recycledViewPool.setMaxRecycledViews(19, 8);
        recycledViewPool.setMaxRecycledViews(29, 8);
        recycledViewPool.setMaxRecycledViews(39, 8);
        recycledViewPool.setMaxRecycledViews(49, 2);
        recycledViewPool.setMaxRecycledViews(59, 2);
        mainRecyclerView.setRecycledViewPool(recycledViewPool);

        scrollTopButton = (ImageButton) findViewById(R.id.scrollTopBtn);
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when scrolling settles, so the button is not toggled on
                // every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (scrollTopView == null) {
                            scrollTopView = new ShowScrollToTopHelper(scrollTopButton);
                        }
                        // The button appears only from the eighth item on. A first visible
                        // position of 7 shows it, while 6 or less hides it.
                        if (firstPosition > 6) {
                            scrollTopView.startShow();
                        } else {
                            scrollTopView.close();
                        }
                    }
                }
            }
        });

        // Scrolls the list to the top and then records a back-to-top click with the current page
        // of the filter params.
        scrollTopButton.setOnClickListener(v -> {
            scrollTop();
            MtlTrackHelper.trackClickBackTop("演出", nmwPresenter.getBaseFilterParams().getPage());
        });
    }

    @Override
    protected void onResumeLoadingView() {
        super.onResumeLoadingView();
        LogUtils.d(TAG, "OnResumeLoadingView");
        // Each resume asks the presenter to refresh, and it reloads only if the global filter has
        // changed since the last load.
        refreshSelf();
    }

    public void refresh(String filterText) {
        nmwPresenter.refresh(filterText);
    }

    public void refreshLoadingDataWhenLocationChange() {
        // Reloads from scratch with the current filter, used when the location changes.
        nmwPresenter.refreshLoadingData();
    }

    public void refreshSelf() {
        // Unlike refresh(String), this version applies no market tag and reacts only to global
        // filter changes.
        nmwPresenter.refresh();
    }

    @Override
    public void scrollTop() {
        NMWViewHelper.scrollTop(mainRecyclerView);
    }

    public void setSelectTags(List<String> selectTags) {
        tagAdapter.setSelectTags(selectTags);
    }

    @Override
    public void showTopContentOrRefresh(boolean findNavigationView) {
        // If the list can still scroll up, it jumps to the top with no animation and logs a
        // back-to-top click. A list already at the top is reloaded instead.
        if (mainRecyclerView.canScrollVertically(-1)) {
            RecyclerView.LayoutManager layoutManager = mainRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
            MtlTrackHelper.trackClickBackTop("演出", nmwPresenter.getBaseFilterParams().getPage());
        } else {
            nmwPresenter.refreshLoadingData();
        }
    }

    @Override
    public void visibleAlway() {
        // Marks the fragment as visible to the user. The presenter calls this when the arguments
        // set isVisibleAlways.
        isVisibleToUser = true;
    }
}
