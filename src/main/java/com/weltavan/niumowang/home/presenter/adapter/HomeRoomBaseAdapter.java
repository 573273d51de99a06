/*
 * Abstract base over DelegateAdapter.Adapter that declares no members; HomeHorizontalScrollAdapter
 * and RecentHotShowAdapter extend it.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.widgets.vlayout.DelegateAdapter;

public abstract class HomeRoomBaseAdapter<VH extends RecyclerView.ViewHolder, T> extends DelegateAdapter.Adapter<VH> {

}
