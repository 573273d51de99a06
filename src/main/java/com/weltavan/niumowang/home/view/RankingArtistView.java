/*
 * Adds one call to the common view contract: receiving the adapter of the artist ranking list.
 */
package com.weltavan.niumowang.home.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.home.presenter.adapter.RankingArtistAdapter;

/**
 * View of the artist ranking list.
 */
public interface RankingArtistView extends ICommonView {

    void setRankingAdapter(RankingArtistAdapter rankingArtistAdapter);
}
