/*
 * Shows show entries in a discussion list with one ShowDiscussViewHolder per row. The row count is
 * cached from the current list and refreshed by setDatas. The last row has its right padding
 * turned on and every other row has it off.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.viewholder.ShowDiscussViewHolder;

import java.util.List;

public class ShowDiscussAdapter extends RecyclerView.Adapter<IRecyclerViewHolder> {

    public LayoutInflater layoutInflater;
    /**
     * Cached size read by getItemCount and the bind guard instead of the list, so it must change
     * with every list change, as setDatas does.
     */
    int count = 0 ;
    List<ShowEn> discussList;
    OnViewHolderClickListener clickListener;
    public ShowDiscussAdapter(Context context,List<ShowEn> datas){
        // With no context the adapter keeps count 0 and has no inflater or list, so it reports no
        // rows.
        if (context == null)
            return;
        layoutInflater = LayoutInflater.from(context);
        discussList = datas;
        count = ArrayUtils.size(datas);
    }
	  @Override
    public int getItemCount() {
        return count;
    }
     @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the single view type that onCreateViewHolder recognises.
        return R.layout.show_discuss_item;
    }
    public void setDatas(List<ShowEn> showEns){
        discussList = showEns;
        count = ArrayUtils.size(showEns);
        notifyDataSetChanged();
    }
    public void setOnViewHolderClickListener(OnViewHolderClickListener onViewHolderClickListener){
        clickListener = onViewHolderClickListener;
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        // Positions at or past count bind null instead of indexing the list.
        holder.onBindViewData(position < count?discussList.get(position):null,position);
        // Both branches set the flag because holders are recycled, so a former last row loses its
        // padding when it is rebound elsewhere.
        if (position == getItemCount() -1 ){
            ((ShowDiscussViewHolder)holder).setRightPaddingVisible(true);
        }else {
            ((ShowDiscussViewHolder)holder).setRightPaddingVisible(false);
        }
    }
    /**
     * 根据viewType创建ViewHolder
     *
     * @param viewType type
     * @return ViewHolder
     */
    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type gets no holder.
        if (viewType == R.layout.show_discuss_item)
            return new ShowDiscussViewHolder(layoutInflater, clickListener);
        else
            return null;

    }

}
