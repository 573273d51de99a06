/*
 * Shows ShowBuyTipInfoEn entries in a RecyclerView, inflating one row layout per holder and
 * handing each entry to TipInfoViewHolder.bindData.
 */
package com.weltavan.niumowang.show.showdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn;
import com.weltavan.niumowang.show.showdetail.adapter.viewholder.TipInfoViewHolder;

import java.util.List;

public class TipInfosAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied. It must be non-null once the adapter is attached, since
     * getItemCount calls size on it directly.
     */
    List<ShowBuyTipInfoEn> showBuyTipInfoEnList;
    LayoutInflater inflater ;

    public TipInfosAdapter(Context context, List<ShowBuyTipInfoEn> showBuyTipInfoEnList) {
        this.showBuyTipInfoEnList = showBuyTipInfoEnList;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Replaces the list and redraws every row, with no per-item diff.
     */
    public void setTipInfos(List<ShowBuyTipInfoEn> tipInfos){
        this.showBuyTipInfoEnList = tipInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return  new TipInfoViewHolder(inflater.inflate(R.layout.show_detail_dislog_tip_info_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TipInfoViewHolder)holder).bindData(showBuyTipInfoEnList.get(position));
    }

    @Override
    public int getItemCount() {
        return showBuyTipInfoEnList.size();
    }

}
