/*
 * Fragment for the artist ranking list: it creates a RankingArtistPresenter and asks it to load
 * data in initData(). The RankingArtistAdapter the presenter hands back through
 * setRankingAdapter() is shown in a vertical RecyclerView, using the same layout as the show
 * ranking fragment.
 */
package com.weltavan.niumowang.home.view.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.view.RankingArtistView;
import com.weltavan.niumowang.home.presenter.RankingArtistPresenter;
import com.weltavan.niumowang.home.presenter.adapter.RankingArtistAdapter;

public class RankingArtistFragment extends RankingBaseFragment<RankingArtistPresenter> implements RankingArtistView {

    private RecyclerView recyclerView;

    public static RankingArtistFragment newInstance() {
        return new RankingArtistFragment();
    }
    @Override
    protected RankingArtistPresenter createPresenter() {
        return new RankingArtistPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ranking_show;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rankingRv);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need no full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRankingAdapter(RankingArtistAdapter rankingArtistAdapter) {
        // Relies on initView() having run first, since recyclerView is assigned only there.
        recyclerView.setAdapter(rankingArtistAdapter);
    }
}
