/*
 * Shows a pull-to-refresh list of tickets for one session zone, while SessionZonePresenter owns
 * the data, the list setup and the loading. The fragment passes its arguments to the presenter in
 * initData and its RecyclerView, layout manager and SwipeRefreshLayout in initView, and it
 * forwards loadingData. A RESULT_OK from a started activity triggers a reload, and onDestroy
 * releases the presenter.
 */
package com.weltavan.niumowang.show.view.ui.buy.seat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.SessionZonePresenter;
import com.weltavan.niumowang.show.view.SessionZoneView;
import com.weltavan.android.baseapp.presenter.BasePresenter;

public class ShowSessionZoneTicketFragment extends NMWFragment implements SessionZoneView {
    /**
     * Assigned in createPresenter; every later method, including onDestroy's release call, goes
     * through this field.
     */
    SessionZonePresenter presenter;
    RecyclerView recyclerView;
    NMWDividerItemDecoration dividerDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new SessionZonePresenter(this);
        return presenter;
    }

    @Override
    protected void onInflateView(Bundle savedInstanceState) {
        setContentView(R.layout.show_activity_session_zone_ticket);
    }

    @Override
    public void initData() {
        presenter.initArguments(getArguments());
    }

    @Override
    public void initView() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mainView);
        // The divider is created and added only on the first initView call, so later calls do not
        // stack a second divider on the list.
        if (dividerDecoration == null) {
            dividerDecoration = new NMWDividerItemDecoration(context, 1);
            recyclerView.addItemDecoration(dividerDecoration);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The layout manager is attached above, before the presenter receives the list together
        // with that same manager.
        presenter.initRecyclerView(recyclerView, linearLayoutManager);
        presenter.initSwipeRefresh(swipeRefreshLayout);
    }

    @Override
    public void loadingData() {
        presenter.loadingData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads the tickets; a cancelled or any other result leaves the list as
        // it is.
        if (Activity.RESULT_OK == resultCode) {
            presenter.loadingData();
        }
    }

    @Override
    public Fragment getFragment() {
        // Exposes this fragment as a Fragment through the SessionZoneView interface.
        return this;
    }
}
