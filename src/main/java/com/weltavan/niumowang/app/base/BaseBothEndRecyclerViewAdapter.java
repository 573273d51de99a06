/*
 * Wraps a subclass's data rows with an optional header row at position 0 and one trailing row,
 * which is either a load-more footer or a "no more data" logo. getItemCount adds these extra rows
 * to getItemCount_ and stores the total in itemCount. getItemViewType then uses that total to find
 * the last position, so the count must be read before view types are asked for. Subclasses build
 * and bind only their own rows, through the underscore hooks, and they get positions with the
 * header offset removed. The footer holder is kept so the refresh helper can switch it between its
 * loading and no-data layouts.
 */
package com.weltavan.niumowang.app.base;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.list.view.BottomLogoTextViewHolder;
import com.weltavan.niumowang.app.base.list.view.EmptyViewHolder;
import com.weltavan.niumowang.app.base.list.view.FooterViewHolder;

public abstract class BaseBothEndRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter implements IBaseRecyclerViewAdapter<T>, RecyclerViewRefreshHelper.OnFooterViewController {
    public static final String TAG = "BaseBothEndAdapter";
    boolean isHeaderViewEnabled = false;
    boolean isFooterViewEnabled = true;
    boolean isAttachLogoViewIfNoMoreData = true;
    public boolean isCanMoreData = true;
    protected Context context;
    FooterViewHolder footerViewHolder;
    RecyclerView.ViewHolder headerViewHolder;
    /**
     * Total row count including the extra rows. It is refreshed on each getItemCount call and is
     * stale until the first one.
     */
    int itemCount;

    public BaseBothEndRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setIsFooterViewEnabled(boolean isFooterViewEnabled) {
        this.isFooterViewEnabled = isFooterViewEnabled;
    }

    public void setIsHeaderViewEnabled(boolean isHeaderViewEnabled) {
        this.isHeaderViewEnabled = isHeaderViewEnabled;
    }

    public void setNoMoreDataLogoShow(boolean isAttachLogoViewIfNoMoreData) {
        this.isAttachLogoViewIfNoMoreData = isAttachLogoViewIfNoMoreData;
    }

    /**
     * With both flags off, getItemCount drops the trailing row entirely.
     */
    public void removeFooterView() {
        this.isAttachLogoViewIfNoMoreData = false;
        this.isFooterViewEnabled = false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.Header.type) {
            headerViewHolder = getHeaderViewHolder(parent);
            return headerViewHolder;
        }
        if (viewType == ViewType.Footer.type) {
            // Only the most recently created footer holder is kept. Until one exists,
            // showFooterNoData does nothing and getFooterView returns null.
            this.footerViewHolder = FooterViewHolder.newInstance(context);
            return footerViewHolder;
        }
        if (viewType == ViewType.BottomLogo.type) {
            return createBottomLogoViewHolder();
        }
        return onCreateViewHolder_(parent, viewType);
    }

    protected RecyclerView.ViewHolder getHeaderViewHolder(@NonNull ViewGroup parent) {
        //需要修改可在子类中覆写实现
        return EmptyViewHolder.newInstance(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Extra rows get no binding. Only data rows reach onBindViewHolder_, cast to T without a
        // check.
        if (holder.getItemViewType() != ViewType.Footer.type && holder.getItemViewType() != ViewType.Header.type && holder.getItemViewType() != ViewType.BottomLogo.type) {
            onBindViewHolder_((T) holder, getViewRealPostion(position));
        }
    }

    public int getViewRealPostion(int position) {
        // Header position 0 never reaches here, but 0 still maps to 0. Example: with the header
        // on, position 3 becomes 2; with it off, 3 stays 3.
        if (position <= 0) {
            return 0;
        }
        return position - (isHeaderViewEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        //处理头
        if (isHeaderViewEnabled && position == 0) {
            return ViewType.Header.type;
        }
        //处理脚
        if (isFooterViewEnabled && position == itemCount - 1) {
            return ViewType.Footer.type;
        }
        // Reached only when the footer is off, so the logo takes the same trailing slot.
        if (isAttachLogoViewIfNoMoreData && position == itemCount - 1) {
            return ViewType.BottomLogo.type;
        }
        return getItemViewType_(getViewRealPostion(position));
    }

    @Override
    public int getItemCount() {
        // The trailing row is counted once even when both the footer and logo flags are set.
        itemCount = getItemCount_() + (isHeaderViewEnabled ? 1 : 0) + ((isFooterViewEnabled || isAttachLogoViewIfNoMoreData) ? 1 : 0);
        return itemCount;
    }

    protected RecyclerView.ViewHolder createBottomLogoViewHolder() {
        return new BottomLogoTextViewHolder(context);
    }

    public void showFooterNoData() {
        Log.d(TAG, "showFooterNoData");
        if (footerViewHolder != null)
            footerViewHolder.showNoDataLayout();
    }

    @Override
    public void undispLayLoadingMoreView() {
        // The full refresh recounts rows, so the trailing row disappears, or becomes the logo if
        // that flag is still set.
        isFooterViewEnabled = false;
        notifyDataSetChanged();
    }

    @Override
    public void displayLoadingMoreView() {
        isFooterViewEnabled = true;
        notifyDataSetChanged();
        // Switches an already created footer holder to its loading layout; before any footer
        // exists only the refresh happens.
        if (footerViewHolder != null) footerViewHolder.displayLoadingLayout();
    }

    public void _notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getFooterView() {
        if (footerViewHolder != null) return footerViewHolder.itemView;
        return null;
    }

    /**
     * The extra rows use the negative type ids checked first in onCreateViewHolder, so types from
     * getItemViewType_ must not be -1, -2 or -3.
     */
    protected enum ViewType {
        Custom(0), Footer(-2), Header(-1), BottomLogo(-3);
        int type;

        ViewType(int type) {
            this.type = type;
        }
    }
}
