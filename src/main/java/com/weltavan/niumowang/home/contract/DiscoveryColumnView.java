package com.weltavan.niumowang.home.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of one discovery column's article list.
 */
public interface DiscoveryColumnView extends ICommonView {

    void setAdatper(RecyclerView.Adapter adapter);

    void setWindowTitle(String title);
}
