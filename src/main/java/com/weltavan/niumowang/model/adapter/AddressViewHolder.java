/*
 * Finds the four views of an address row once and answers taps by reading the tapped address, the
 * mode and both listeners from the adapter at click time, so a mode or listener set after the
 * holder exists still takes effect.
 */
package com.weltavan.niumowang.model.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.AddressSetEn;

/**
 * One address row. A tap picks the address in AddressMode.SELECT and goes to the item listener
 * otherwise.
 */
public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final AddressRecyclerAdapter adapter;
    TextView nameView;
    TextView phoneView;
    TextView addressView;
    ImageView statusView;

    public AddressViewHolder(AddressRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView) itemView.findViewById(R.id.address_holder_name);
        phoneView = (TextView) itemView.findViewById(R.id.address_holder_phone);
        addressView = (TextView) itemView.findViewById(R.id.address_holder_address);
        statusView = (ImageView) itemView.findViewById(R.id.address_holder_status);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // NO_POSITION while the row is being removed or not yet laid out; passing it to get would
        // throw.
        if (position == RecyclerView.NO_POSITION) return;
        // The adapter position indexes addresses directly, with no offset for other rows.
        AddressSetEn address = adapter.addresses.get(position);
        if (adapter.mode == AddressMode.SELECT) {
            if (adapter.selectListener != null) adapter.selectListener.onSelect(address);
        } else if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(address);
        }
    }
}
