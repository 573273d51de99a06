/*
 * Hooks a wrapping adapter calls for data rows only: positions arrive without the header offset,
 * and the count excludes the extra rows.
 */
package com.weltavan.niumowang.app.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface IBaseRecyclerViewAdapter<T extends RecyclerView.ViewHolder> {

    @NonNull
    T onCreateViewHolder_(@NonNull ViewGroup parent, int viewType);

    void onBindViewHolder_(@NonNull T holder, int position);

    int getItemViewType_(int position);

    int getItemCount_();
}
