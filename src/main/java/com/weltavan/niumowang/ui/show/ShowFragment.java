/*
 * Lists shows with pull-to-refresh and paging, plus a panel that drops down to pick a show type or
 * a sort order. filterState keeps the selected type and order, the open panel mode and the query
 * string. loadData sends the list request and a separate count request through a Volley client,
 * answered by ShowListCallback and ShowCountCallback. onSortChanged opens the panel in a mode, or
 * closes it when the same mode is asked for again. The selected type is written to the host's
 * ShowTypeProvider when the view is destroyed and compared with the host's type in setupData, so a
 * recreated view reloads only when the type differs or nothing is loaded yet.
 */
package com.weltavan.niumowang.ui.show;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.adapter.ShowListAdapter;
import com.weltavan.niumowang.model.adapter.ShowRecyclerAdapter;
import com.weltavan.niumowang.common.manager.CacheDirectoryManager;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.util.helper.PagingHelper;
import com.weltavan.niumowang.util.helper.RefreshHelper;
import com.weltavan.niumowang.common.helper.ShowTypeConverter;
import com.weltavan.niumowang.entity.ShowCountEn;
import com.weltavan.niumowang.entity.ShowListEn;
import com.weltavan.niumowang.entity.ShowTypeEnum;
import androidx.appcompat.app.AppCompatActivity;
import com.weltavan.niumowang.ui.NMWFragment;
import com.weltavan.niumowang.view.DividerItemDecoration;
import com.weltavan.android.libnet.NetClient;
import com.weltavan.android.libnet.volley.VolleyNetClient;

import java.util.List;

public class ShowFragment extends NMWFragment {

    SwipeRefreshLayout refreshLayout;


    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    ShowRecyclerAdapter adapter;

    DividerItemDecoration decoration;


    View closeView;

    View openView;

    View overlayView;

    View filterPanel;

    ListView sortListView;

    TextView sortLabel;

    TextView countLabel;

    ShowListAdapter sortAdapter;

    NetClient httpManager;

    ShowListEn showList;

    Handler handler = new Handler();

    ShowFilterState filterState = new ShowFilterState(this);

    ShowTypeProvider typeProvider;

    PagingHelper paging;

    private void bindClickListeners() {
        openView.setOnClickListener(new FilterOpenListener(this));
        closeView.setOnClickListener(new FilterCloseListener(this));
        findView(R.id.view_overlay).setOnClickListener(new BannerClickListener(this));

    }

    /**
     * Per-type counts. While null, the type list is built without them.
     */
    List<ShowCountEn> showCounts;
    private void requestShowList(String url) {


        httpManager.get(url, new ShowListCallback(this));
    }

    /**
     * Mode code for the type list. Any other code passed to refreshAdapter shows the sort-order
     * list.
     */
    static final int SORTBY_DATE = 100;


    /**
     * Rebuilds the panel's adapter on every call, opens the panel if it is hidden, and records the
     * mode. sortPanel must already exist, which onSortChanged ensures before calling here.
     */
    private void refreshAdapter(int code) {
        if (code == SORTBY_DATE) {
            if (showCounts == null) {
                sortAdapter = new ShowListAdapter<>(activity,
                        ShowTypeConverter.convert(filterState.selectedType), code);
            } else {
                sortAdapter = new ShowListAdapter<>(activity,
                        ShowTypeConverter.convert(showCounts, filterState.selectedType), code);
            }

        } else {
            sortAdapter = new ShowListAdapter<>(activity,
                    ShowTypeConverter.convert(filterState.selectedOrder), code);
        }
        sortListView.setAdapter(sortAdapter);

        if (filterPanel.getVisibility() != View.VISIBLE) {
            filterPanel.setVisibility(View.VISIBLE);
            sortPanel.show();
        }
        filterState.currentMode = code;
    }

    final void onSortChanged(int code) {
        if (sortPanel == null) {
            sortPanel = new SortPanelController(this);
        }
        // Asking for the open mode again closes the panel. With currentMode 0, onSortChanged(100)
        // opens the type list and sets 100, and a second onSortChanged(100) hides it and sets 0.
        if (code == filterState.currentMode) {
            hideFilterPanel();
        } else {
            refreshAdapter(code);

        }

    }

    SortPanelController sortPanel = null;

    private void initForSdk16() {
        // on API 16 the adapter is set up right away
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            initRecyclerAdapter();
            Log.d(tag, "initData16:" + Build.VERSION.SDK_INT);
        }
    }

    final void loadData() {
        Log.i(tag, "loadData");

        String url = filterState.queryString();


        // The spinner follows filterState's refreshing flag. The list and count requests run
        // independently, and their replies may arrive in either order.
        refreshLayout.setRefreshing(filterState.isRefreshing());
        requestShowList(url);
        loadShowCount();
    }

    final void initRecyclerAdapter() {
        // Nothing happens while showList is null, so no adapter or paging exists until a list is
        // set.
        if (showList != null) {
            adapter = new ShowRecyclerAdapter(getActivity(), showList.data);
            recyclerView.setAdapter(adapter);
            Log.d(tag, "initRecylerViewAdapter");

            adapter.setOnItemClickListener(new OnShowClickListener(this));

            // Paging works on the same adapter the recycler shows.
            paging.setAdapter(adapter);
        }
    }

    final void hideFilterPanel() {
        if (filterPanel.getVisibility() == View.VISIBLE) {
            filterPanel.setVisibility(View.GONE);
            // The panel is made visible only by refreshAdapter, which is reached after sortPanel
            // is created, so sortPanel is set here.
            sortPanel.hide();
        }
        // Mode 0 marks the panel closed, so the next onSortChanged with a nonzero code opens it.
        filterState.currentMode = 0;
    }

    private void loadShowCount() {

        String url = BaseApiHelper.getApiUrlV2("/prodapi/mobile/pub/show_count");


        httpManager.get(url, new ShowCountCallback(this));
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setLayoutId(R.layout.fragment_show);

    }

    @Override
    public void prepare() {

        httpManager = new VolleyNetClient(getActivity(), getClass().getSimpleName());

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The host must be an AppCompatActivity. The action bar is hidden for this screen.
        activity.getSupportActionBar().hide();
    }

    @Override
    public void initViews() {

        refreshLayout = (SwipeRefreshLayout) findView(R.id.show_find_refresh_view);
        RefreshHelper.bind(refreshLayout);

        recyclerView = (RecyclerView) findView(R.id.show_rv_recyclerView);
        if (decoration == null) {
            decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(decoration);
        }


        closeView = findView(R.id.filter_text);

        countLabel = (TextView) findView(R.id.txt_show_count);
        sortLabel = (TextView) findView(R.id.header_date);
        openView = findView(R.id.select_date);
        overlayView = findView(R.id.view_overlay);
        filterPanel = findView(R.id.show_find_filter_panel);
        sortListView = (ListView) findView(R.id.sort_listview);

        sortListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        sortListView.setOnItemClickListener(new OnAddressClickListener(this));

        filterPanel.setOnTouchListener(new FilterTouchListener(this));


        bindClickListeners();

    }

    @Override
    public void setupData() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // PagingHelper watches the recycler through the same layout manager set just above.
        paging = new PagingHelper(recyclerView, layoutManager);
        paging.setFooterControl(new FooterControl(this));

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        initForSdk16();

        ShowTypeEnum type = null;
        if (typeProvider != null) {
            type = typeProvider.getShowType();
        }

        // A host type that differs from the kept one replaces it, updates the label, resets the
        // filter and reloads. Otherwise a load happens only when no list exists, so returning with
        // the same type keeps the old list.
        if (type != null && filterState.selectedType != type.code) {
            filterState.selectedType = type.code;
            sortLabel.setText(type.name);
            filterState.reset();
            loadData();
        } else if (showList == null) {
            loadData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If the host is not a ShowTypeProvider, the cast throws, the error is logged and
            // typeProvider stays null, so type syncing is skipped.
            typeProvider = (ShowTypeProvider) getActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
            CacheDirectoryManager.getInstance().logException(ex);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        if (typeProvider != null) {
            // Stores the selected type in the host so a later setupData can compare against it.
            typeProvider.setShowTypeCode(filterState.selectedType);
        }

        super.onDestroyView();
    }

}
