/*
 * Shows the article list of one discovery column that arrives in the launching Intent, and it
 * makes no network request. initIntent stores the column and initViews titles the window from it.
 * Each refreshLoadingData call, including the pull-to-refresh gesture wired in initRefreshView,
 * builds a new ArticleAdapter over the column's articles and stops the spinner. Tapping a row
 * routes to the web page with that article's address.
 */
package com.weltavan.niumowang.home.presenter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.DiscoveryArticleEn;
import com.weltavan.niumowang.app.entity.api.DiscoveryColumnEn;
import com.weltavan.niumowang.home.contract.DiscoveryColumnView;
import com.weltavan.niumowang.home.databinding.DiscoveryItemOneArticleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of the discovery column the screen was opened with (DiscoveryPresenter's
 * EXTRA_COLUMN); an article opens in the web page.
 */
public class DiscoveryColumnPresenter extends NMWPresenter<DiscoveryColumnView, NMWModel> {
    /**
     * Set only by initIntent. While it is null the title stays unset and the list is empty.
     */
    private DiscoveryColumnEn column;
    /**
     * Kept so refreshLoadingData can end the refresh animation. It is null until initRefreshView
     * runs.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    public DiscoveryColumnPresenter(DiscoveryColumnView uiView) {
        super(uiView, new NMWModel(uiView.getContext()));
    }

    public void initIntent(Intent intent) {
        // The cast matches DiscoveryPresenter.onViewMore, which puts the column under the same
        // key. A missing extra leaves the column null.
        column = (DiscoveryColumnEn) intent.getSerializableExtra(DiscoveryPresenter.EXTRA_COLUMN);
    }

    public void initRefreshView(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        recyclerView.setLayoutManager(new LinearLayoutManager(uiView.getContext()));
        // A pull re-reads the same in-memory column, so it redraws the list rather than fetching
        // new articles.
        swipeRefreshLayout.setOnRefreshListener(this::refreshLoadingData);
    }

    public void initViews() {
        if (column != null) {
            uiView.setWindowTitle(column.articleColumnName);
        }
    }

    public void refreshLoadingData() {
        // A missing column or article list falls back to an empty list, so the adapter reports
        // zero rows instead of failing on size().
        List<DiscoveryArticleEn> articles = column != null && column.discoveryArticles != null ? column.discoveryArticles : new ArrayList<>();
        uiView.setAdatper(new ArticleAdapter(articles));
        // This method also serves the first load, when no refresh is running, and the null check
        // covers calls made before initRefreshView.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    private class ArticleAdapter extends RecyclerView.Adapter<ArticleHolder> {
        final List<DiscoveryArticleEn> articles;

        ArticleAdapter(List<DiscoveryArticleEn> articles) {
            this.articles = articles;
        }

        @NonNull
        @Override
        public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ArticleHolder(DiscoveryItemOneArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
            final DiscoveryArticleEn article = articles.get(position);
            holder.binding.articleNameTv.setText(article.articleTitle);
            holder.binding.articleDescTv.setText(article.articleLead);
            holder.binding.articleSdv.setImageURI(article.articlePictureUrl);
            // The article is captured on each bind, so a recycled row opens the article it
            // currently shows.
            holder.itemView.setOnClickListener(v -> Router.build("home_web").with("data:url", article.articleUrl).go(v.getContext()));
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }

    private static class ArticleHolder extends RecyclerView.ViewHolder {
        final DiscoveryItemOneArticleBinding binding;

        ArticleHolder(DiscoveryItemOneArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
