/*
 * Wraps a data list in RecyclerView rows, with an optional header row before the data and an
 * optional footer row after it. Subclasses supply the data count, view types, holder creation and
 * binding through four abstract hooks, and the adapter shifts positions so those hooks see data
 * indices. The most recently created header and footer holders are kept in fields, and the footer
 * one is what hide and getFooterView act on. The item count is cached in a field by getItemCount
 * and read back by getItemViewType to find the footer.
 */
package com.weltavan.niumowang.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.common.helper.FooterControl;
import com.weltavan.niumowang.view.EmptyViewHolder;
import com.weltavan.niumowang.view.FooterViewHolder;

public abstract class BaseBothEndRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter implements FooterControl {

    boolean hasHeader = true;
    boolean hasFooter = true;
    Context context;
    FooterViewHolder footerHolder;
    EmptyViewHolder headerHolder;
    /**
     * Set only by getItemCount; getItemViewType relies on it, so the footer test depends on
     * getItemCount having run with the current data.
     */
    int itemCount;

    public BaseBothEndRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int getDataCount();

    public abstract int getDataViewType(int position);

    public abstract void bindDataViewHolder(T holder, int position);

    public abstract T createDataViewHolder(ViewGroup parent, int viewType);

    @Override
    public void hide() {
        if (footerHolder != null) {
            footerHolder.hide();
        }
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    // converts an adapter position to a data position, skipping the header row
    public int getDataPosition(int actualPosition) {
        return actualPosition - (hasHeader ? 1 : 0);
    }

    @Override
    public View getFooterView() {
        return footerHolder != null ? footerHolder.itemView : null;
    }

    @Override
    public int getItemCount() {
        // With header, footer and 5 data items the count is 7: header at 0, data at 1 to 5, footer
        // at 6.
        itemCount = 0;
        itemCount += hasHeader ? 1 : 0;
        itemCount += hasFooter ? 1 : 0;
        itemCount += getDataCount();
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return ViewType.Header.value;
        }
        // Uses the cached count: with 7 rows, position 6 is the footer.
        if (hasFooter && position == itemCount - 1) {
            return ViewType.Footer.value;
        }
        return getDataViewType(getDataPosition(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows carry no data, so only the other rows are bound, with the
        // position shifted past the header.
        if (((holder.getItemViewType() != ViewType.Footer.value)) && (holder.getItemViewType() != ViewType.Header.value)) {
            bindDataViewHolder((T) holder, getDataPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ViewType.Header.value) {
            // Each new header or footer holder replaces the stored one, so hide and getFooterView
            // refer to the footer created last.
            headerHolder = EmptyViewHolder.create(context);
            holder = headerHolder;
        } else if (viewType == ViewType.Footer.value) {
            footerHolder = FooterViewHolder.create(context);
            holder = footerHolder;
        } else {
            holder = createDataViewHolder(parent, viewType);
        }
        return holder;
    }
}
