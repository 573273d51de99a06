package com.weltavan.niumowang.show.view;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * A show list page as ShowPresenter sees it, with the calls its fragment implements.
 */
public interface ShowView extends ICommonView {
    RecyclerView.RecycledViewPool getRecyclerViewPool();

    void scrollTop();

    void visibleAlway();
}
