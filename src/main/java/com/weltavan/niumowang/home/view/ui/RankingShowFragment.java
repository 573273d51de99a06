/*
 * Fragment for the show ranking list: it creates a RankingShowPresenter and has it load data in
 * initData(). The RankingShowAdapter the presenter returns through setRankingAdapter() is
 * displayed in a vertical RecyclerView, with the fragment_ranking_show layout that the artist
 * fragment also uses.
 */
package com.weltavan.niumowang.home.view.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.view.RankingShowView;
import com.weltavan.niumowang.home.presenter.RankingShowPresenter;
import com.weltavan.niumowang.home.presenter.adapter.RankingShowAdapter;

public class RankingShowFragment extends RankingBaseFragment<RankingShowPresenter> implements RankingShowView {

    private RecyclerView recyclerView;

    public static RankingShowFragment newInstance() {
        return new RankingShowFragment();
    }

    @Override
    protected RankingShowPresenter createPresenter() {
        return new RankingShowPresenter(this);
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
        // The list's own bounds stay fixed whatever the adapter holds, which lets item updates
        // skip a full layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRankingAdapter(RankingShowAdapter rankingShowAdapter) {
        // Works only after initView() has assigned recyclerView.
        recyclerView.setAdapter(rankingShowAdapter);
    }
}
