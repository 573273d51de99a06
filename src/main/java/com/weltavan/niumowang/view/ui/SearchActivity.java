/*
 * Search screen that owns one SearchPresenter and hands it the result list, its layout manager,
 * the refresh layout and a SearchFragment placed in the search_fragment container. The fragment
 * fetches the same presenter through PresenterProvider, so both share its state. The screen
 * switches between three states: results in the refresh layout, the empty view on error, and the
 * fragment container, which also serves as the no-result view. Setting a keyword fills the search
 * box and starts a search.
 */
package com.weltavan.niumowang.view.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.presenter.SearchPresenter;
import com.weltavan.niumowang.view.SearchView;
import com.weltavan.niumowang.view.custom.DividerItemDecoration;

import java.util.Arrays;
import java.util.List;

public class SearchActivity extends NMWActivity implements SearchView, PresenterProvider {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has already run initPresenter, initViews and loadData, so the action bar
        // is hidden after the views are set up.
        setContentView(R.layout.activity_search);
        getSupportActionBar().hide();
    }

    @Override
    protected void onDestroy() {
        // presenter is created in initPresenter via setContentView; it is destroyed before the
        // base class stops the PageHelper.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected List<String> getFilterActions() {
        // One action makes the list non-empty, so NMWActivity creates and starts a PageHelper.
        return Arrays.asList("com.weltavan.niumowang.order.create.success");
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this);

    }

    @Override
    public void initViews() {
        emptyView = findViewById(R.id.layout_empty);
        // noResultView is the container that holds searchFragment, so showing or hiding it shows
        // or hides the fragment.
        noResultView = findViewById(R.id.search_fragment);
        searchInput = (EditText)findViewById(R.id.edit_search);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The null check adds the divider only once, even if initViews runs again after a second
        // setContentView.
        if(divider == null) {
            divider = new DividerItemDecoration(activity, 1);
            recyclerView.addItemDecoration(divider);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        presenter.setRecyclerView(recyclerView, layoutManager);
        presenter.setRefreshLayout(refreshLayout);
        findViewById(R.id.edit_search_container).setOnClickListener(new SearchBarClickListener(this));
        searchFragment = SearchFragment.newInstance();
        presenter.setSearchFragment(searchFragment);
        // commitAllowingStateLoss does not throw if the state is already saved, at the cost of
        // possibly losing this transaction on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_fragment, searchFragment).commitAllowingStateLoss();
        findViewById(R.id.btn_search_area).setOnClickListener(new SearchAreaClickListener(this));
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText(getString(R.string.result_empty));
        ((ImageView)emptyView.findViewById(R.id.iv_logo)).setImageResource(R.drawable.ic_shout_empty);
        clearButton = (ImageButton)findViewById(R.id.img_clear);
        // 添加文字改变事件
        searchInput.addTextChangedListener(new KeywordTextWatcher(this));
        // 设置搜索事件
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    View emptyView;
    DividerItemDecoration divider;
    SearchPresenter presenter;
    SearchFragment searchFragment;
    ImageButton clearButton;
    EditText searchInput;
    View noResultView;

    @Override
    public void showResults(RecyclerView.Adapter adapter) {
        refreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter);
        emptyView.setVisibility(View.GONE);
        noResultView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        emptyView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNoResult() {
        noResultView.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public SearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setKeyword(String keyword) {
        // A null keyword is ignored. For "tea", the text is set, the cursor goes to position 3 at
        // the end, and the search runs.
        if(keyword != null) {
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
            presenter.search(keyword);
        }
    }
}
