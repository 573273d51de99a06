/*
 * Lists location values as single-line text rows and reports the tapped value to a listener. Each
 * row's root view is a TextView, which the holder fills directly, and clicks look up the value by
 * the holder's current adapter position.
 */
package com.weltavan.niumowang.other.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.api.AddressValueEn;
import com.weltavan.niumowang.other.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectLocationRecyclerAdapter extends RecyclerView.Adapter<SelectLocationRecyclerAdapter.LocationViewHolder> {
    List<AddressValueEn> addresses;
    LocationItemClickListener itemClickListener;
    LayoutInflater inflater;
    /**
     * A null context leaves the list null, so the adapter shows zero rows.
     */
    public SelectLocationRecyclerAdapter(Context context, List<AddressValueEn> addressSetEns){
        if(context == null) return;
        this.addresses = addressSetEns;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView or this cast fails. Because it is inflated with a
        // null parent, its XML layout params are dropped, which is why the holder sets its own
        // params.
        TextView view = (TextView) inflater.inflate(R.layout.address_layout_select_item,null);

        return new LocationViewHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return addresses!=null?addresses.size():0;
    }

    public void setOnAddressItemClickListener(LocationItemClickListener onAddressItemClickListener){
        this.itemClickListener = onAddressItemClickListener;
    }
    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.setTextView(addresses.get(position).getValue());
    }
    /**
     * Declared as an inner class so the click handler can read the adapter's addresses and
     * itemClickListener.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder{
        public LocationViewHolder(View itemView) {
            super(itemView);
            // Full width, with height wrapping the text, replacing the params lost by the
            // null-parent inflate.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read at click time, so the value reported is the one the row
                    // currently shows; NO_POSITION means the row has been removed or is waiting on
                    // an adapter update, and the callback is skipped.
                    int position = getAdapterPosition();
                    if(itemClickListener!=null && position != RecyclerView.NO_POSITION){
                        itemClickListener.onItem(LocationViewHolder.this.itemView,addresses.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void setTextView(String text) {
            ((TextView)itemView).setText(text);
            // The accessibility label is the address_item string formatted with the same displayed
            // text.
            itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.address_item), text));
        }
    }

    public interface LocationItemClickListener{
        void onItem(View view, AddressValueEn addressValueEn);
    }
}
