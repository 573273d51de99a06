/*
 * Runs a show list screen: a horizontal strip of quick filter tags above a pull-to-refresh
 * vertical list, plus a back-to-top button. Selected tags, venues and prices are kept in the
 * shared FilterSelectionCache singleton. This fragment edits that cache, redraws the strip from
 * the presenter's filter params, and calls refreshSelf so the presenter reloads. A parent
 * registers an OnFilterChangeListener to hear when venue or price chips are cleared or when the
 * "more tags" panel should open. The listener is dropped in onDestroy, so callbacks after that
 * reach nobody.
 */
package com.weltavan.niumowang.show.tabshowsingle;

import com.weltavan.module.view.toast.LuxToast;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.tabshow.filter.FilterSelectionCache;
import com.weltavan.niumowang.show.tabshow.listener.OnFilterChangeListener;
import com.weltavan.niumowang.show.tabshowsingle.adapter.ShowTopTagAdapter;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn;
import com.weltavan.niumowang.show.tabshowsingle.filterparam.ShowFilterParam;
import com.weltavan.niumowang.show.tabshowsingle.vm.ShowPresenter;
import com.weltavan.niumowang.show.tabshowsingle.vm.ShowView;
import com.weltavan.niumowang.show.tabshowsingle.helper.ShowScrollToTopHelper;


import java.util.List;

public class ShowFragment extends NMWFragment<ShowPresenter> implements ShowView, IScrollTopOrRefreshView {
    public static final String TAG = "ShowFragment";

    private RecyclerView mainRecyclerView;
    private ShowScrollToTopHelper scrollTopButtonHelper;
    private View topViewLayout;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private ImageButton scrollTopButton;
    private SwipeRefreshLayout refreshLayout;
    /**
     * 筛选切换的监听器
     */
    private OnFilterChangeListener filterChangeListener;
    /** 悬浮的TagViews */
    private ShowTopTagAdapter fastTagAdapter = new ShowTopTagAdapter();

    @Override
    protected int getLayoutRes() {
        return R.layout.show_fragment_show_ui_;
    }

    @Override
    protected ShowPresenter createPresenter() {
        return new ShowPresenter(this);
    }


    @Override
    public void init() {
        // Hands the fragment arguments to the presenter; initView later reads the presenter's
        // filter params, which depend on this setup.
        nmwPresenter.init(getArguments());
    }

    @Override
    public void initData() {
        /*初始化悬浮Fast*/
        onFilterDelAll(false);
        nmwPresenter.refreshLoadingData();
    }

    @Override
    public void initView() {
        topViewLayout = findViewById(R.id.topViewLayout);
        //悬浮的快速选项
        RecyclerView horizontalShowRecyclerView = (RecyclerView) findViewById(R.id.horizontalShowRv);
        LinearLayoutManager horizontalLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Lets the horizontal strip measure itself from its tag items.
        horizontalLinearLayoutManager.setAutoMeasureEnabled(true);
        horizontalShowRecyclerView.setLayoutManager(horizontalLinearLayoutManager);
        horizontalShowRecyclerView.setAdapter(fastTagAdapter);
        List<ShowFilterType> tags = nmwPresenter.getShowFilterParams().getNowFastTags();
        // When there are no tags, the whole topViewLayout is hidden rather than showing an empty
        // strip.
        if (ArrayUtils.isNotEmpty(tags)) {
            topViewLayout.setVisibility(View.VISIBLE);
            fastTagAdapter.setTopTagList(tags);
        } else {
            topViewLayout.setVisibility(View.GONE);
        }
        fastTagAdapter.setOnTagClickListener(new ShowTopTagAdapter.OnTopTagClickListener() {
            @Override
            public void onFilterItemClick(@NonNull ShowFilterType selectItem) {
                // A tap from the strip is never treated as a nearby-card add, so a selected tag
                // toggles off and an unselected one is added, subject to the tag cap.
                refreshFragmentByTopType(selectItem, false);
            }

            @Override
            public void onFilterMoreClick() {
                if (filterChangeListener != null) {
                    filterChangeListener.onFilterMoreTagShow(getShowType());
                }
            }

            @Override
            public boolean isItemSelected(@NonNull ShowFilterType item) {
                return item.isSelect();
            }

            @Override
            public boolean hasSelectData() {
                // Counts selections across the whole shared cache, not only the tags shown in this
                // strip.
                return FilterSelectionCache.getInstance().getSelectTagSize() > 0;
            }
        });
        // Main RecycleView
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        mainRecyclerView = (RecyclerView) findViewById(R.id.mainView);
        // The presenter wires the refresh layout and list before the cache settings below are
        // applied.
        nmwPresenter.initRefreshView(refreshLayout, mainRecyclerView);
        mainRecyclerView.setHasFixedSize(true);
        // 设置RecycleView 缓存
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // Caps spare holders per view type in this list's own pool: types 9, 49 and 59 keep at
        // most 2, while 19, 29 and 39 keep up to 8.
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
                // The button is only re-evaluated when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // The helper is created lazily, on the first idle state.
                        if (scrollTopButtonHelper == null) {
                            scrollTopButtonHelper = new ShowScrollToTopHelper(scrollTopButton);
                        }
                        // For example, if the first visible item is 7 the button is shown; at 6 or
                        // less it is hidden.
                        if (firstVisible > 6) {
                            scrollTopButtonHelper.startShow();
                        } else {
                            scrollTopButtonHelper.close();
                        }
                    }
                }
            }
        });

        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollTop();
                MtlTrackHelper.trackClickBackTop("演出", nmwPresenter.getShowFilterParams().getPage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that later filter events do not reach a parent that may be gone.
        filterChangeListener = null;
    }

    /*********** onFilterChange ***********/
    @Override
    public void onFilterDelAll(boolean isRefresh) {
        if (filterChangeListener != null) {
            // A null venue id tells the parent that no venue is selected.
            filterChangeListener.onFilterVenueTagChange(null);
            filterChangeListener.onFilterPriceTagClear();
        }
        //清空全局缓存的选中标签
        FilterSelectionCache.getInstance().cleanSelectTags();

        updateTopFastView();
        // Callers pass false when a load is about to follow anyway, which avoids a second request.
        if (isRefresh) {
            refreshSelf();
        }
    }

    @Override
    public void onFilterDelItem(@Nullable FilterTagEn item) {
        if (item == null) {
            return;
        }
        // Checked in order: venue, then price, then plain tag. removeVenue returns the removed
        // venue, or null when the chip was not a venue.
        FilterVenueEn selectItem = FilterSelectionCache.getInstance().removeVenue(item);
        if (selectItem != null) {
            if (filterChangeListener != null) {
                filterChangeListener.onFilterVenueTagChange(selectItem.getVenueId());
            }
            refreshSelf();
            return;
        }

        // For a price chip, only the parent is told to clear prices; the cache is not touched here
        // before the reload.
        if (item.isFilterTypePrice()) {
            if (filterChangeListener != null) {
                filterChangeListener.onFilterPriceTagClear();
            }
            refreshSelf();
            return;
        }

        // Reloads only if a tag with that id was actually removed; an unknown id changes nothing.
        if (FilterSelectionCache.getInstance().removeSelectTagById(item.getId()) != null) {
            updateTopFastView();
            refreshSelf();
        }
    }

    @Override
    protected void onResumeLoadingView() {
        super.onResumeLoadingView();
        LogUtils.d(TAG, "OnResumeLoadingView");
        // Reloads every time the loading view resumes.
        refreshSelf();
    }

    public int getShowType() {
        // Returns 0 before the presenter exists.
        if (nmwPresenter == null) {
            return 0;
        }
        return nmwPresenter.getShowType();
    }

    @Override
    public void refreshFragmentByTopType(ShowFilterType nowSelectType, boolean fromNearByCard) {
        ShowFilterParam filterParam = nmwPresenter.getShowFilterParams();
        // Does nothing if the params or the tapped type is null.
        if (filterParam == null || nowSelectType == null) {
            return;
        }
        final int maxSelectTags = 8;
        // 仅在添加标签时限制数量，取消选择不受限制
        if ((fromNearByCard || !nowSelectType.isSelect())
                && FilterSelectionCache.getInstance().getSelectTagSize() >= maxSelectTags) {
            LuxToast.INSTANCE.showToast("您最多可以选择" + maxSelectTags + "个标签");
            return;
        }
        if (fromNearByCard) {//只可以添加，不可以删除
            // A nearby-card tap only adds a tag and never removes it, even if the tag is already
            // selected.
            FilterSelectionCache.getInstance().addSelectTagAndInsertToFast(nowSelectType);
        } else if (nowSelectType.isSelect()) {
            FilterSelectionCache.getInstance().removeSelectTagById(nowSelectType.getTagId());
        } else {
            FilterSelectionCache.getInstance().addSelectTag(nowSelectType);
        }
        //更新适配器的标签
        fastTagAdapter.setTopTagList(filterParam.getNowFastTags());

        // The strip is redrawn first, so the highlight updates before the list reload begins.
        refreshSelf();
    }

    @Override
    public void scrollTop() {
        NMWViewHelper.scrollTop(mainRecyclerView);
    }

    @Override
    public void showTopContentOrRefresh(boolean isScrollTopNow) {
        // canScrollVertically(-1) is true when the list is not at its top. That case jumps to item
        // 0 without animation; otherwise the tap reloads the data.
        if (mainRecyclerView.canScrollVertically(-1)) {
            // 如果可以向上滚动，则滚动至顶部
            RecyclerView.LayoutManager layoutManager = mainRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
            }
            MtlTrackHelper.trackClickBackTop("演出", nmwPresenter.getShowFilterParams().getPage());
        } else {
            // 不能向上滚动，则刷新
            nmwPresenter.refreshLoadingData();
        }
    }

    @Override
    public void visibleAlway() {
        // Sets the inherited visibility flag directly, whatever the real visibility.
        isVisibleToUser = true;
    }

    public void setOnFilterTypeListener(OnFilterChangeListener listener) {
        this.filterChangeListener = listener;
    }

    public void refreshSelf() {
        nmwPresenter.refresh();
    }

    /*****
    顶部的选择显示
     *****/
    public void updateTopFastView() {
        // Rebuilds the strip from the presenter's source tags merged with the current cache state.
        fastTagAdapter.setTopTagList(nmwPresenter.getShowFilterParams().getNowFastTags());
    }
}
