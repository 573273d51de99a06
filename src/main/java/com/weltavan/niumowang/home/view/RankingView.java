package com.weltavan.niumowang.home.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.home.presenter.RankingPresenter;

/**
 * View of the ranking pager: one page per ranking tab.
 */
public interface RankingView extends ICommonView {

    void setAdapter(RankingPresenter.RankingAdapter pagerAdapter);

    void setCurrentItem(int index);
}
