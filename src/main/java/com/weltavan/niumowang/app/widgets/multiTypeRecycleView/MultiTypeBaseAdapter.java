/*
 * Adapter that lists typed entries followed by one optional footer row. Entry rows take their view
 * type from each entry's type field and their holders from the creator. The footer uses the
 * reserved footer type, is built by the adapter itself, and the most recently created footer
 * holder is kept for getFooterView. The refresh helper switches the footer between loading and
 * logo states, and each bind of the footer shows the current state.
 */
package com.weltavan.niumowang.app.widgets.multiTypeRecycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.RecyclerViewRefreshHelper;

import java.util.List;

public class MultiTypeBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> implements RecyclerViewRefreshHelper.OnFooterViewController {

    private static final int FOOT_VIEW_STATUS_LOGO = 0;
    private static final int FOOT_VIEW_STATUS_LOADING = 1;
    IMultiTypeViewHolderCreator viewHolderCreator;
    List<BaseTypeData> multiTypeDatas;
    LayoutInflater inflater;
    MultiFootViewHolder footViewHolder;
    public boolean isShowFootView;
    private int footViewStatus = FOOT_VIEW_STATUS_LOGO;

    public MultiTypeBaseAdapter(LayoutInflater inflater, IMultiTypeViewHolderCreator creator) {
        this.viewHolderCreator = creator;
        this.inflater = inflater;
        this.isShowFootView = true;
    }

    @Override
    public void displayLoadingMoreView() {
        // Only the status field changes and nothing is notified here, so the footer shows the new
        // state the next time it is bound.
        footViewStatus = FOOT_VIEW_STATUS_LOADING;
    }

    @Override
    public void undispLayLoadingMoreView() {
        footViewStatus = FOOT_VIEW_STATUS_LOGO;
    }

    public int getDataCount() {
        return multiTypeDatas != null ? multiTypeDatas.size() : 0;
    }

    @Override
    public View getFooterView() {
        return footViewHolder != null ? footViewHolder.itemView : null;
    }

    @Override
    public int getItemCount() {
        int size = multiTypeDatas != null ? multiTypeDatas.size() : 0;
        // Example: 3 entries with the footer shown give 4 positions, with the footer at position
        // 3; with no list set, only the footer counts.
        return size + (isShowFootView ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        //最后1个，应该是footerView
        return (getDataCount() > position) ? multiTypeDatas.get(position).type : BaseFootViewHolder.VIEW_TYPE;
    }

    public List<BaseTypeData> getMultiTypeDatas() {
        return multiTypeDatas;
    }

    protected MultiFootViewHolder onCreateFoorViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MultiFootViewHolder(inflater, parent, getFootBackgroundColor());
    }

    public void setFootViewVisible(boolean visible) {
        // Only the flag changes; getItemCount reflects it at once, but no change is notified here.
        isShowFootView = visible;
    }

    public void setMultiTypeDatas(List<BaseTypeData> multiTypeDatas) {
        this.multiTypeDatas = multiTypeDatas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Updates the footer holder that is being bound.
        if (holder instanceof MultiFootViewHolder) {
            MultiFootViewHolder footer = (MultiFootViewHolder) holder;
            if (footViewStatus == FOOT_VIEW_STATUS_LOADING) {
                footer.showLoadingMore();
            } else {
                footer.showLogo();
            }
        } else {
            // Positions that are not the footer are below the entry count, so the position indexes
            // the list directly.
            holder.showData(multiTypeDatas.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BaseFootViewHolder.VIEW_TYPE) {
            // Stored so getFooterView can return it; if several footer holders are created, the
            // latest one replaces the earlier ones.
            footViewHolder = onCreateFoorViewHolder(inflater, parent);
            return footViewHolder;
        }
        return viewHolderCreator.createViewHolder(inflater, parent, viewType);
    }

    /**
     * Zero leaves the footer layout's background unchanged; subclasses can override this to give
     * the footer a color.
     */
    protected int getFootBackgroundColor() {
        return 0;
    }
}
