/*
 * Shows saved addresses with name, phone and address text plus a status icon whose meaning depends
 * on the adapter's mode. Changing the mode through setMode redraws the whole list. Each bind picks
 * the icon from the current mode and the address's flags. Holders receive this adapter, and the
 * item and select listeners are kept on it.
 */
package com.weltavan.niumowang.model.adapter;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.AddressSetEn;

import java.util.List;

public class AddressRecyclerAdapter extends RecyclerView.Adapter {

    List<AddressSetEn> addresses;
    LayoutInflater inflater;
    Resources resources;

    public AddressMode mode;

    ItemListener itemListener;
    SelectListener selectListener;

    public AddressRecyclerAdapter(Context context,List<AddressSetEn> addresses) {
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        mode = AddressMode.NORMAL;
    }

    public void setMode(AddressMode mode){
        // A null or unchanged mode is ignored, so the list is only redrawn on a real change.
        if(mode != null && this.mode != mode){
            this.mode = mode;
            this.notifyDataSetChanged();
        }
    }

    public AddressMode getMode(){
        return mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressViewHolder(parent,viewType);
    }

    public AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root view's layout parameters from the XML
        // are not kept.
        final View itemView =  inflater.inflate(R.layout.address_recycler_holder,null);
        return new AddressViewHolder(this,itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AddressViewHolder)holder, position);
    }

    public void bindViewHolder(AddressViewHolder viewHolder, int position) {
        final AddressSetEn en = addresses.get(position);
        viewHolder.nameView.setText(en.clientName);
        viewHolder.phoneView.setText(en.cellphone);
        viewHolder.addressView.setText(en.getAddress());

        // Every branch sets visibility, because a recycled holder may still show the icon of an
        // earlier row. NORMAL marks only the default address, EDIT puts an edit icon on every row,
        // and SELECT marks only rows flagged as selected.
        if(mode == AddressMode.NORMAL){
            if(en.isDefault){
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setImageResource(R.drawable.ic_selected);
            }else{
                viewHolder.statusView.setVisibility(View.GONE);
            }
        }else if(mode == AddressMode.EDIT){
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setImageResource(R.drawable.edit);
        }else if(mode == AddressMode.SELECT){
            if(en.isSelected){
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setImageResource(R.drawable.ic_selected);
            }else{
                viewHolder.statusView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so any holder can be reused for any row.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return addresses != null ? addresses.size() : 0;
    }

    public void setItemListener(ItemListener itemListener){
        this.itemListener = itemListener;
    }

    public void setSelectListener(SelectListener selectListener){
        this.selectListener = selectListener;
    }

}
