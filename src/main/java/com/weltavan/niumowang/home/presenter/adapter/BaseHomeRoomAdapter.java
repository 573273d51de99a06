/*
 * Abstract RecyclerView adapter base whose subclasses replace their list of T items through
 * setNewData.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseHomeRoomAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public abstract void setNewData(List<T> data);
}
