/*
 * Hosts the discovery page: a pull-to-refresh list whose loading and contents the presenter
 * drives, under a toolbar that fades in as the list scrolls. initView wires the views and adds a
 * scroll listener that sums each vertical delta into scrollY and recomputes the toolbar colors.
 * initTopTitleBackground resets that offset. showTopContentOrRefresh reloads the data when the
 * list already shows its top, and otherwise jumps to the first item.
 */
package com.weltavan.niumowang.home.view.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.niumowang.app.base.MTLPagerFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.DiscoveryPresenter;
import com.weltavan.niumowang.home.view.DiscoveryView;

public class DiscoveryFragment extends MTLPagerFragment<DiscoveryPresenter> implements DiscoveryView, IScrollTopOrRefreshView {
    public static final String TAG = "DiscoveryFragment";
    public static final int ID_FRAGMENT = 3003;
    MTLogger logger = MTLogger.getLogger();

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private TextView toolbarView;
    private int primaryColor;
    private int blackColor;
    /**
     * Running total of vertical scroll in pixels since the last reset; it drives the toolbar
     * alpha.
     */
    int scrollY;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_discovery;
    }

    @Override
    protected DiscoveryPresenter createPresenter() {
        return new DiscoveryPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.DISCOVERY;
    }

    @Override
    public void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mainView);
        nmwPresenter.initRefreshView(refreshLayout, recyclerView, R.attr.ListDividerTransparentStyle);
        // Caps pooled holders of view type 3 at five.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 5);

        toolbarView = (TextView) findViewById(R.id.toolbar);
        // 给toolbar 添加状态栏高度的padding
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(getActivity(),toolbarView);
        primaryColor = getResources().getColor(R.color.colorPrimary);
        blackColor = getResources().getColor(R.color.AppBlackColor1);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the distance from where counting began.
                scrollY += dy;
                updateToolbarAlpha();
            }
        });
    }

    private void updateToolbarAlpha() {
        // Alpha reaches full at 200 px: a scrollY of 100 gives 0.5, anything past 200 stays at 1,
        // and at 0 the toolbar background and text are fully transparent.
        float alp = Math.min(1f, scrollY / 200f);
        toolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alp, primaryColor));
        toolbarView.setTextColor(ScrollUtils.getColorWithAlpha(alp, blackColor));
    }

    @Override
    public void initData() {
        logger.debug(TAG, "initData");
        nmwPresenter.ensureSiteName();
        nmwPresenter.refreshLoadingData();
    }

    @Override
    protected void onResumeLoadingView() {
        // Skips the work when the fragment is detached, where getActivity would be unavailable.
        if (!isAdded()) return;
        logger.debug(TAG, "onResumeLoadingView");
        if (isTopFragmentDisplay()) {
            logger.debug(TAG, "onResumeLoadingView start");
            NMWViewHelper.updateStatusBarStyleWithTopTransparent(getActivity(), 18, false);
        }
    }

    @Override
    public void initTopTitleBackground() {
        scrollY = 0;
        updateToolbarAlpha();
    }

    @Override
    public void scrollTop() {
    }

    @Override
    public void setSiteName(String siteName) {

    }

    /**
     * 不在顶部时滑动到顶部，已在顶部时刷新
     */
    @Override
    public void showTopContentOrRefresh(boolean isRefresh) {
        // canScrollVertically(-1) is false only when the list cannot move further up, meaning it
        // already shows its top.
        if (!recyclerView.canScrollVertically(-1)) {
            //to refresh
            initData();
        } else {
            // to top
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                // Resetting scrollY matches the offset to the top position, so the toolbar returns
                // to transparent.
                initTopTitleBackground();
            }
            // Tracking happens whenever the list was not at the top, including when the layout
            // manager is not linear and no jump was made.
            MtlTrackHelper.trackClickBackTop("发现", nmwPresenter.getBaseFilterParams().getPage());
        }
    }

    @Override
    public int getNMWFragmentID() {
        return ID_FRAGMENT;
    }

    @Override
    public void init() {

    }

}
