/*
 * Lists saved addresses in a RecyclerView, or shows one empty-state row when the list is null. The
 * three listeners are stored by their setters and handed to each AddressViewHolder only in
 * onCreateViewHolder, so they must be set before holders are created; holders that already exist
 * keep the listeners they were given. The current AddressHolderMode is passed into every bind, and
 * changing it through setMode rebinds every row.
 */
package com.weltavan.niumowang.other.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.other.entity.internal.AddressHolderMode;
import com.weltavan.niumowang.other.presenter.viewholder.AddressViewHolder;
import com.weltavan.niumowang.other.presenter.viewholder.NoOtherResultViewHolder;

import java.util.List;

public class AddressRecyclerAdapter extends RecyclerView.Adapter{
    List<AddressEn> addresses;
    private OnViewHolderClickListener itemClickListener;
    OnViewHolderClickListener viewHolderClickListener;
    AddressViewHolder.AddressLongPressListener longPressListener;
    LayoutInflater inflater;
    Resources resources;

    AddressHolderMode mode = AddressHolderMode.NORMAL;

    /**
     * A null context returns early and leaves addresses, inflater and resources null; the null
     * list then makes the adapter report its single empty-state row.
     */
    public AddressRecyclerAdapter(Context context, List<AddressEn> addressSetEns) {
        if (context == null) {
            return;
        }
        this.addresses = addressSetEns;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 only comes from getItemViewType when addresses is null, and that row's view is
        // built from the parent's context rather than the stored inflater.
        if(viewType==1){
            return NoOtherResultViewHolder.createViewHolder(parent.getContext());
        }else{
            AddressViewHolder viewHolder = new AddressViewHolder(inflater);
            viewHolder.setOnEditClickListener(viewHolderClickListener);
            viewHolder.setOnItemClickListener(itemClickListener);
            viewHolder.setOnAddressItemLongPressClicklistener(longPressListener);
            return viewHolder;

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as one row so the placeholder can be shown, but an empty non-null
        // list gives zero rows and no placeholder at all.
        return addresses!=null? addresses.size():1;
    }

    @Override
    public int getItemViewType(int position) {
        if(addresses==null){
            return 1;
        }
        return 0;
    }

    public AddressHolderMode getMode() {
        return mode;
    }

    public void setMode(AddressHolderMode mode) {
        // Null is ignored, and setting the mode it already has skips the full refresh.
        if(mode==null) return;
        if(this.mode==mode) return;
        this.mode = mode;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof AddressViewHolder){
            AddressViewHolder holder = (AddressViewHolder) viewHolder;
            // lastItem is true only for the final index: with 3 addresses, position 2 gives
            // 2+1==3, so that row's divider is hidden.
            holder.bindViewData(addresses.get(position),mode,addresses.size()==position+1);
        }else if(viewHolder instanceof NoOtherResultViewHolder){

        }

    }

    /**
     * 点击编辑
     * @param onViewHolderClickListener
     */
    public void setOnViewHolderClickListener(OnViewHolderClickListener onViewHolderClickListener) {
        this.viewHolderClickListener = onViewHolderClickListener;
    }

    /**
     * 点击地址
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnViewHolderClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * 设置地址长按事件
     * @param onAddressItemLongPressClicklistener
     */
    public void setOnAddressItemLongPressClicklistener(
            AddressViewHolder.AddressLongPressListener onAddressItemLongPressClicklistener) {
        this.longPressListener = onAddressItemLongPressClicklistener;
    }
}
