/*
 * Adds one call to the common view contract: receiving the adapter of the show ranking list.
 */
package com.weltavan.niumowang.home.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.home.presenter.adapter.RankingShowAdapter;

/**
 * View of the show ranking list.
 */
public interface RankingShowView extends ICommonView {

    void setRankingAdapter(RankingShowAdapter rankingShowAdapter);
}
