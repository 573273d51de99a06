package com.weltavan.niumowang.show.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The venue detail screen as ShowVenueDetailPresenter sees it.
 */
public interface ShowVenueDetailView extends ICommonView {
    void setShowListAdapter(RecyclerView.Adapter adapter);
}
