/*
 * Fragment inside SearchActivity that shows search history as tags and a list. It takes the host
 * activity's SearchPresenter through PresenterProvider and asks it for the history in loadData.
 * The presenter then drives it through clearTags, createTagView, addTag, showList and hideList.
 * The layout is fixed, and any arguments are ignored.
 */
package com.weltavan.niumowang.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.presenter.SearchPresenter;
import com.weltavan.niumowang.view.SearchFragmentView;

public class SearchFragment extends NMWFragment implements SearchFragmentView {

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        setLayoutId(R.layout.fragment_search);
    }

    @Override
    public void initPresenter() {
        // The host activity must implement PresenterProvider; otherwise this cast throws
        // ClassCastException.
        presenter = ((PresenterProvider)getActivity()).getPresenter();
    }

    @Override
    public void initViews() {
        listContainer = findView(R.id.list_container);
        clearButton = findView(R.id.btn_clear);
        tagContainer = (AdjuestViewGroup)findView(R.id.tag_container);
        tagContainer.removeAllViews();
        listView = (ListView)findView(R.id.btn_search_list);
        clearButton.setOnClickListener(new FragmentClearClickListener(this));
        listView.setOnItemClickListener(new TagItemClickListener(this));
    }

    @Override
    public void loadData() {
        presenter.loadHistory();
    }

    SearchPresenter presenter;

    ListView listView;
    AdjuestViewGroup tagContainer;
    View clearButton;
    View listContainer;

    @Override
    public void clearTags() {
        tagContainer.removeAllViews();
    }

    @Override
    public void showList(BaseAdapter adapter) {
        // listView is null until initViews runs, so an earlier call is ignored.
        if(listView != null) {
            listView.setAdapter(adapter);
            listContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideList() {
        listContainer.setVisibility(View.GONE);
    }

    @Override
    public void addTag(View view) {
        tagContainer.addView(view);
    }

    @Override
    public TextView createTagView(String value) {
        // Uses activity, set in onCreateView. The view is inflated without a parent and is
        // attached later by addTag.
        TextView tagView = (TextView) LayoutInflater.from(activity).inflate(
                R.layout.tag_item, null);
        tagView.setText(value);
        return tagView;
    }
}
