/*
 * Adapter for transfer shows, built on BaseBothEndRecyclerViewAdapter. It fills the base class's
 * underscore-suffixed hooks for the item rows, while the base class handles the header and footer.
 * Row holders come from the injected ICreateViewHolder and the header holder from
 * HeaderViewCreator. The constructor switches the header on. resetList swaps in a new list and
 * notifies, clearList empties the current list in place, and setFootViewVisible switches the
 * footer and the no-more-data logo together.
 */
package com.weltavan.niumowang.transfer.presenter.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn;

import java.util.List;

public class TransferShowsAdapter extends BaseBothEndRecyclerViewAdapter<IRecyclerViewHolder<TransferShowEn>> {
    List<TransferShowEn> showList;
    ICreateViewHolder<IRecyclerViewHolder<TransferShowEn>> viewHolderCreator;
    HeaderViewCreator headViewCreator;

    public TransferShowsAdapter(Context context, List<TransferShowEn> list, ICreateViewHolder<IRecyclerViewHolder<TransferShowEn>> createViewHolder, HeaderViewCreator iHeadViewCreater){
        super(context);
        this.showList = list;
        this.viewHolderCreator = createViewHolder;
        this.headViewCreator = iHeadViewCreater;
        setIsHeaderViewEnabled(true);
    }

    public void clearList(){
        // Empties the held list object itself, which is the same list the caller passed to the
        // constructor or to resetList.
        showList.clear();
    }

    @Override
    protected RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        return headViewCreator.getHeaderViewHolder(parent);
    }

    @Override
    public int getItemCount_() {
        return showList.size();
    }

    @Override
    public int getItemViewType_(int position) {
        // Every item shares view type 0, so any holder from viewHolderCreator may be rebound to
        // any show.
        return 0;
    }

    @Override
    public void onBindViewHolder_(IRecyclerViewHolder<TransferShowEn> iRecyclerViewHolder, int position) {
        iRecyclerViewHolder.bindViewData(showList.get(position),position);
    }

    @Override
    public IRecyclerViewHolder<TransferShowEn> onCreateViewHolder_(ViewGroup parent, int viewType) {
        // Ignores parent and viewType; the creator builds each holder on its own, without the
        // parent view.
        return viewHolderCreator.createViewHolder();
    }

    public interface HeaderViewCreator {
        RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent);
    }

    public void resetList(List<TransferShowEn> transferShowEnList){
        // Keeps the given list by reference, without copying it, so a later clearList empties the
        // caller's list.
        this.showList = transferShowEnList;
        notifyDataSetChanged();
    }

    public void setFootViewVisible(boolean hasFooter){
        // Both flags take the same value, so the footer and the no-more-data logo are always shown
        // or hidden together.
        setIsFooterViewEnabled(hasFooter);
        setNoMoreDataLogoShow(hasFooter);
    }
}
