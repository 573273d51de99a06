/*
 * Search screen with a custom action-bar input, a result list and a history fragment.
 * setContentView runs the NMWActivity hooks, which bind the list, embed HistorySearchFragment and
 * set up paging, before onCreate installs the action-bar view. A search stores the keyword in
 * SearchPresenter, shows the list and requests the URL the presenter builds; SearchResultCallback
 * handles the results. History is loaded lazily when the fragment asks for it, shared as one list,
 * and saved back, capped at six entries, when the activity is destroyed.
 */
package com.weltavan.niumowang.ui;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.PageTrackingHelper;
import com.weltavan.niumowang.AppDataManager;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.adapter.ShowRecyclerAdapter;
import com.weltavan.niumowang.common.helper.AnalyticsTracker;
import com.weltavan.niumowang.common.helper.PagingHelper;
import com.weltavan.niumowang.entity.ShowListEn;
import com.weltavan.niumowang.view.DividerItemDecoration;
import com.jaltebex.android.utility.KeyboardUtils;
import com.jaltebex.android.utility.ListUtils;

import java.util.List;

public class SearchActivity extends NMWSwipeBackActivity implements HistoryProvider {

    SearchPresenter presenter = new SearchPresenter(this);
    EditText searchInput;
    ImageButton clearButton;
    List<String> history;

    @Override
    protected void onDestroy() {
        // Null means the history was never loaded, so the stored copy is left as it is.
        if (history != null) {
            if (ListUtils.size(history) > 6) {
                // subList is a view of the first six entries: with nine saved, only the six at the
                // front are written, while six or fewer pass unchanged.
                history = history.subList(0, 6);
            }
            AppDataManager.getInstance().saveSearchHistory(history);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Triggers initViews and setupData, so recyclerView and the history fragment exist before
        // the toolbar work below.
        setContentView(R.layout.activity_search);
        Toolbar toolbar = initToolbar();
        View customView = LayoutInflater.from(this).inflate(R.layout.view_customer_action_bar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(customView, layoutParams);
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() ^ ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
        // Clears the back icon that initToolbar just set, leaving only the custom search bar.
        toolbar.setNavigationIcon(null);
        customView.findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));
        searchInput = (EditText) customView.findViewById(R.id.et_search);
        clearButton = (ImageButton) customView.findViewById(R.id.iv_clear);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        clearButton.setOnClickListener(new ClearInputClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public List<String> getHistory() {
        if (history == null) {
            // Loaded once, on the first call; later calls and clearHistory work on this same list.
            history = AppDataManager.getInstance().getSearchHistory();
        }
        return history;
    }

    final boolean submitSearch() {
        String keyword = searchInput.getText().toString();
        KeyboardUtils.hideKeyboard(searchInput, SearchActivity.this);
        setKeyword(keyword);
        AnalyticsTracker.trackEvent(this, "search_search");
        // Returns true whatever the keyword, including an empty one.
        return true;
    }

    final void searchRemote() {
        String url = presenter.buildSearchUrl();
        httpClient.get(url, new SearchResultCallback(this));
    }

    @Override
    public void setKeyword(String keyword) {
        // The presenter is reset before the keyword is stored, and the request goes out last,
        // after the field, the list and the keyword are updated.
        presenter.reset();
        searchInput.setText(keyword);
        presenter.keyword = keyword;
        recyclerView.setVisibility(View.VISIBLE);
        // Puts the cursor after the last character, for example at 5 for a five-character keyword,
        // or at 0 for an empty one.
        searchInput.setSelection(keyword.length());
        searchRemote();
    }

    ShowRecyclerAdapter adapter;
    PagingHelper loadMoreHelper;
    ShowListEn showList;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    HistorySearchFragment historyFragment;
    View emptyView;
    View fragmentContainer;

    @Override
    public void prepare() {
        PageTrackingHelper.trackEvent(this, "search_enter");
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        emptyView = findViewById(R.id.ll_empty_show);
        ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText("抱歉,没有找到相关的演出");
        ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_empty_search);
        historyFragment = HistorySearchFragment.newInstance();
        // commit only schedules the transaction; the fragment builds its views later, and that is
        // when it casts this activity to HistoryProvider.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_history_search, historyFragment).commit();
        fragmentContainer = findViewById(R.id.layout_history_search);
    }

    @Override
    public void setupData() {
        // Needs recyclerView and layoutManager from initViews, which the hook order runs first.
        loadMoreHelper = new PagingHelper(recyclerView, layoutManager);
        loadMoreHelper.setLoadMoreListener(new LoadMoreListener(this));
    }

    @Override
    public void clearHistory() {
        // Empties the shared list in place, then the stored copy.
        history.clear();
        AppDataManager.getInstance().clearSearchHistory();
        AnalyticsTracker.trackEvent(this, "search_clear_history");
    }

}
