package com.weltavan.niumowang.show.view;

import android.view.View;
import android.widget.TextView;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.show.entity.api.SearchHotActivityEn;
import com.weltavan.niumowang.show.entity.api.SearchHotKeywordEn;

import java.util.List;

/**
 * The search start page as its presenter sees it: history keywords, hot keywords and the hot
 * activity entry.
 */
public interface SearchRecordView extends ICommonView {
    void addHotRecord(View view);

    void clearHistoryRecord();

    void clearHotRecord();

    void createHistoryRecord(List<String> keywordList);

    TextView createHotRecordView(SearchHotKeywordEn hotKeywordEn);

    void removeHotRecord();

    void showHotActivity(SearchHotActivityEn hotActivityEn);

    void hideHotActivity();
}
