/*
 * Shows a plain list of address values. Each row is a single TextView inflated from
 * item_plain_list_item, wrapped in an AddressViewHolder that also gets this adapter, and set to
 * the value at its position. Every row has view type 0, and the listener given to setListener is
 * kept on the adapter.
 */
package com.weltavan.niumowang.model.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.AddressValueEn;

import java.util.List;

public class SelectLocationRecyclerAdapter extends
		RecyclerView.Adapter {
	LayoutInflater inflater;
	List<AddressValueEn> addresses;
	public SelectLocationRecyclerAdapter(Context context, List<AddressValueEn> objects){
		addresses = objects;
		inflater = LayoutInflater.from(context);
	}

	AddressListener listener;

	public void setListener(AddressListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AddressViewHolder pvh = (AddressViewHolder) holder;
		bindAddress(pvh, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createAddressViewHolder(parent, viewType);
	}

	public AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
		// The layout's root must be a TextView, since any other root type fails this cast.
		TextView textView = (TextView) inflater.inflate(R.layout.item_plain_list_item,null);
		return new AddressViewHolder(this, textView);
	}

	public void bindAddress(AddressViewHolder holder, int position) {
		AddressValueEn address = addresses.get(position);

		holder.setValue(address.getValue());
	}

	@Override
	public int getItemViewType(int position) {

		return 0;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		if (addresses != null)
			return addresses.size();
		return 0;
	}
}
