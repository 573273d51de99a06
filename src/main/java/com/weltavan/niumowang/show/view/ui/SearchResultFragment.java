/*
 * Search results screen whose root view is a SwipeRefreshLayout wrapping a RecyclerView. Both are
 * handed to SearchResultPresenter in initView, which sets up the list and the refresh; this class
 * does no loading of its own. The page-search helper is shown while the fragment is resumed and
 * hidden when it pauses.
 */
package com.weltavan.niumowang.show.view.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.search.PageSearchHelper;
import com.weltavan.niumowang.show.presenter.SearchResultPresenter;
import com.weltavan.niumowang.show.view.SearchResultView;

public class SearchResultFragment extends NMWFragment<SearchResultPresenter> implements SearchResultView {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    public static SearchResultFragment newInstance() {
        SearchResultFragment fragment = new SearchResultFragment();
        // New instances are marked visible to the user at creation.
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    @Override
    public void init() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.search_fragment_result;
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_SEARCH_RESULT;
    }

    @Override
    public void initView() {
        // The layout's root must be a SwipeRefreshLayout, or this cast throws.
        refreshLayout = (SwipeRefreshLayout) view;
        recyclerView = findViewById(R.id.mainView);
        nmwPresenter.initRecyclerView(recyclerView);
        nmwPresenter.initSwipeRefreshLayout(refreshLayout);
    }

    @Override
    public void initData() {
    }

    /**
     * Hides the page-search helper so it does not stay up while this screen is paused.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        PageSearchHelper.INSTANCE.hidePageSearch();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        PageSearchHelper.INSTANCE.displayPageSearch();
    }
}
