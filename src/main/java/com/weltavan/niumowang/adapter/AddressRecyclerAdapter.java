/*
 * Lists address entries in a RecyclerView on top of BaseBothEndRecyclerViewAdapter, which puts a
 * header row at adapter position 0; the footer row is turned off here. The base class asks for
 * counts, view types, holders and bindings through the data hooks, and this class answers them
 * from the address list it was given. Listeners and the hide-action flag are stored on the
 * adapter, and each AddressViewHolder receives the adapter when it is created.
 */
package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.AddressSetEn;

import java.util.List;

public class AddressRecyclerAdapter extends BaseBothEndRecyclerViewAdapter {
    List<AddressSetEn> addresses;
    LayoutInflater inflater;
    OnAddressClickListener addressClickListener;

    Resources resources;
    boolean hideAction = false;

    OnAddressSelectListener addressSelectListener;

    public AddressRecyclerAdapter(Context context, List<AddressSetEn> addresses) {
        super(context);
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        // Without a footer, a list of 3 addresses gives 4 rows: the header at 0 and the addresses
        // at 1 to 3.
        setHasFooter(false);
    }

    @Override
    public int getDataCount() {
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public int getDataViewType(int position) {
        // Every address row has the same view type, so one holder layout serves all rows.
        return 0;
    }

    public AddressViewHolder onCreateAddressViewHolder(ViewGroup parent,
                                                       int viewType) {
        // Inflated with no parent, so the view is not attached here; RecyclerView attaches it once
        // the holder is returned.
        View view = inflater.inflate(R.layout.frg_address_manage_item, null);
        AddressViewHolder holder = new AddressViewHolder(this, view);
        return holder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddressViewHolder((AddressViewHolder) holder, position);
    }

    /**
     * position is a data index, already shifted past the header row by the base class.
     */
    public void bindAddressViewHolder(AddressViewHolder holder, int position) {
        AddressSetEn address = addresses.get(position);
        holder.nameView.setText(address.clientName);
        holder.phoneView.setText(address.cellphone);
        holder.addressView.setText(address.getAddress());

        if (address.isDefault) {
            holder.defaultView.setVisibility(View.VISIBLE);
        } else {
            holder.defaultView.setVisibility(View.GONE);
        }

        // hideAction is read at bind time, so changing it affects rows bound after the change.
        if (hideAction) {
            holder.actionView.setVisibility(View.GONE);
        }
    }

    public void setOnAddressClickListener(OnAddressClickListener listener) {
        this.addressClickListener = listener;
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.addressSelectListener = listener;
    }

    public void setHideAction(boolean hide) {
        this.hideAction = hide;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return onCreateAddressViewHolder(parent, viewType);
    }

    /**
     * Takes a data index, not an adapter position: adapter position 3 maps to index 2 through
     * getDataPosition because of the header row.
     */
    public AddressSetEn getAddressAt(int position) {
        return addresses.get(position);
    }
}
