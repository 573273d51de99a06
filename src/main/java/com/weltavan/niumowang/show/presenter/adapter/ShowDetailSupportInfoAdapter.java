/*
 * Shows a list of support info entries, each as a text row with its icon drawn to the left of its
 * title. The inflater, the list and the click listener are read during view creation and binding,
 * so they must be set before the RecyclerView asks for rows.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.entity.internal.ShowSupportInfo;

import java.util.List;

public class ShowDetailSupportInfoAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;

    List<ShowSupportInfo> supportInfos;

    View.OnClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.show_detail_support_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ShowSupportInfo supportInfo = supportInfos.get(position);
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Only the left compound drawable is set; passing 0 for the other sides clears them.
        itemViewHolder.supportText.setCompoundDrawablesWithIntrinsicBounds(supportInfo.getImgIcon(), 0, 0, 0);
        itemViewHolder.supportText.setText(supportInfo.getTitle());
    }

    @Override
    public int getItemCount() {
        return supportInfos.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView supportText;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // All rows share one click listener, captured when each holder is created. Changing
            // the field later does not affect rows already built.
            itemView.setOnClickListener(itemClickListener);

            supportText = itemView.findViewById(R.id.support_tv);
        }
    }

}
