/*
 * Shows one tappable text row per address entry and reports each tap, with the tapped entry, to a
 * single listener. The presenter passes the list in at construction and sets the listener
 * afterwards. Each row's click handler reads the listener field when the tap happens, so a
 * listener set after rows are bound still receives taps.
 */
package com.weltavan.niumowang.other.selectlocation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.entity.api.AddressValueEn;
import com.weltavan.niumowang.other.R;

import java.util.List;

public class SelectLocationRecyclerAdapter extends RecyclerView.Adapter<SelectLocationRecyclerAdapter.LocationViewHolder> {

    List<AddressValueEn> addressSetEns;
    LayoutInflater inflater;

    /**
     * If context is null the constructor returns before storing anything, so both fields stay null
     * and getItemCount reports zero rows.
     */
    public SelectLocationRecyclerAdapter(Context context, List<AddressValueEn> collection) {
        if (context == null) return;
        addressSetEns = collection;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The row layout's root must be a TextView, because this cast and the one in setTextView
        // depend on it. Inflating with a null parent leaves the layout params unset, and the
        // holder fills them in.
        TextView view = (TextView) inflater.inflate(R.layout.address_layout_select_item, null);

        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        holder.setTextView(addressSetEns.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a row to be created or bound
        // in that case.
        return addressSetEns != null ? addressSetEns.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    class LocationViewHolder extends RecyclerView.ViewHolder {

        public LocationViewHolder(View view) {
            super(view);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //监听整个item点击
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    LocationViewHolder holder = LocationViewHolder.this;

                    // The position is read when the click happens. NO_POSITION, as for a row being
                    // removed, skips the callback instead of indexing the list.
                    int position = holder.getAdapterPosition();
                    if (onAddressItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onAddressItemClickListener.onItem(holder.itemView, addressSetEns.get(position));
                    }
                }
            });

        }

        public void setTextView(String s) {
            TextView view = (TextView) itemView;
            view.setText(s);
        }
    }


    OnAddressItemClickListener onAddressItemClickListener;

    public void setOnAddressItemClickListener(OnAddressItemClickListener onAddressItemClickListener) {
        this.onAddressItemClickListener = onAddressItemClickListener;
    }

    public interface OnAddressItemClickListener {
        void onItem(View view, AddressValueEn addressSetEn);
    }
}
