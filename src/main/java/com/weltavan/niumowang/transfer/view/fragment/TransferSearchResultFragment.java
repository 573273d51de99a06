/*
 * Hosts the search results list in a swipe-to-refresh container. init looks up the refresh layout
 * and the recycler view, and initView hands both to the presenter to set up refreshing and the
 * list. The fragment loads no data itself.
 */
package com.weltavan.niumowang.transfer.view.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.presenter.TransferSearchResultPresenter;
import com.weltavan.niumowang.transfer.iview.TransferSearchResultView;

/**
 * 搜索结果页面。
 */

public class TransferSearchResultFragment extends NMWFragment<TransferSearchResultPresenter> implements TransferSearchResultView {
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    public static TransferSearchResultFragment newInstance() {
        TransferSearchResultFragment fragment = new TransferSearchResultFragment();
        // The visible hint is set at creation, so a new instance is treated as shown from the
        // start.
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    @Override
    protected TransferSearchResultPresenter createPresenter() {
        return new TransferSearchResultPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_fragment_search_result;
    }

    @Override
    public void init() {
        // initView passes these fields on, so they must be bound before initView runs.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mainView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The last argument is a theme attribute id, which the presenter receives along with both
        // views.
        nmwPresenter.initRefreshView(refreshLayout, recyclerView, R.attr.ListDividerEmptyDrawable);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_SEARCH_RESULT;
    }
}
