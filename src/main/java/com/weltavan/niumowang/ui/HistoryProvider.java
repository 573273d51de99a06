package com.weltavan.niumowang.ui;

import java.util.List;

/**
 * The activity that holds a HistorySearchFragment: it keeps the search history and runs a search.
 */
public interface HistoryProvider {

    List<String> getHistory();

    void setKeyword(String keyword);

    void clearHistory();
}
