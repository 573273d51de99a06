package com.weltavan.niumowang.presenter;

import com.weltavan.niumowang.show.common.sp.ShowPreference;
import com.weltavan.niumowang.view.SearchFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page's keyword history, kept in the same store as the search screen's, shown as tags
 * on the search fragment.
 */
public class SearchPresenter {

    /**
     * At most this many keywords are kept, newest first.
     */
    private static final int MAX_HISTORY = 10;

    private SearchFragmentView searchFragment;

    public void setSearchFragment(SearchFragmentView searchFragment) {
        this.searchFragment = searchFragment;
    }

    public void loadHistory() {
        if (searchFragment == null) return;
        searchFragment.clearTags();
        for (String keyword : ShowPreference.getInstance().getShowSearchRecordHistory()) {
            searchFragment.addTag(searchFragment.createTagView(keyword));
        }
    }

    public void clearHistory() {
        ShowPreference.getInstance().setShowSearchRecordHistory(new ArrayList<String>());
        if (searchFragment != null) {
            searchFragment.clearTags();
        }
    }

    /**
     * Puts the keyword first in the history (once) and shows the history again.
     */
    public void search(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return;
        List<String> history = new ArrayList<>();
        history.add(keyword);
        for (String old : ShowPreference.getInstance().getShowSearchRecordHistory()) {
            if (!keyword.equals(old) && history.size() < MAX_HISTORY) {
                history.add(old);
            }
        }
        ShowPreference.getInstance().setShowSearchRecordHistory(history);
        loadHistory();
    }
}
