/*
 * Shows the saved search history as a grid inside the host activity, or an empty message when
 * there is none. The host is cast to HistoryProvider when the view is built and supplies the list.
 * The base fragment then calls initViews and setupData in that order, so the grid and both
 * containers are bound before the list is read. Taps on an item or on the clear icon go to
 * listener classes that receive this fragment.
 */
package com.weltavan.niumowang.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.view.NoScrollGridView;
import com.weltavan.android.libview.utils.ArrayUtils;

import java.util.List;

public class HistorySearchFragment extends NMWFragment {

    NoScrollGridView gridView;
    HistoryProvider host;
    HistoryAdapter historyAdapter;
    View emptyView;
    View historyContainer;

    public static HistorySearchFragment newInstance() {
        return new HistorySearchFragment();
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setLayoutId(R.layout.fragment_history_search);
    }

    @Override
    public void prepare() {
    }

    @Override
    public void initViews() {
        gridView = (NoScrollGridView) findView(R.id.gv_history);
        findView(R.id.iv_clear).setOnClickListener(new ClearHistoryListener(this));
        historyContainer = findView(R.id.history_list);
        emptyView = findView(R.id.tv_empty);
    }

    @Override
    public void setupData() {
        List<String> history = host.getHistory();
        if (ArrayUtils.isEmpty(history)) {
            emptyView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the list area in the layout.
            historyContainer.setVisibility(View.INVISIBLE);
        } else {
            historyContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            historyAdapter = new HistoryAdapter(this, history);
            gridView.setAdapter(historyAdapter);
            gridView.setOnItemClickListener(new HistoryItemClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onActivityCreated, which calls setupData, so host is set by the time the
        // history is read; an activity that is not a HistoryProvider throws ClassCastException
        // here.
        host = (HistoryProvider) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
