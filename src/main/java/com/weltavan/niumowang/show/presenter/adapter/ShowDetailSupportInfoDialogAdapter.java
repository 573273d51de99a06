/*
 * Fills a dialog's list of show support entries; each row shows the icon, title and description of
 * one ShowSupportInfo.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.entity.internal.ShowSupportInfo;

import java.util.List;

public class ShowDetailSupportInfoDialogAdapter extends RecyclerView.Adapter {

    List<ShowSupportInfo> infos;
    LayoutInflater inflater;

    public ShowDetailSupportInfoDialogAdapter(Context context, List<ShowSupportInfo> infos) {
        inflater = LayoutInflater.from(context);
        this.infos = infos;
    }


    @Override
    public int getItemCount() {
        // infos must be non-null, since the constructor stores it as given.
        return infos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowSupportInfo info = infos.get(position);
        SupportInfoViewHolder viewHolder = (SupportInfoViewHolder) holder;
        // getImgIcon is used as a drawable resource id.
        viewHolder.iconView.setImageResource(info.getImgIcon());
        viewHolder.titleView.setText(info.getTitle());
        viewHolder.descView.setText(info.getDesc());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so onBindViewHolder can cast every holder to
        // SupportInfoViewHolder.
        return new SupportInfoViewHolder(inflater.inflate(R.layout.show_detail_support_dialog_item, parent, false));
    }

    class SupportInfoViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView descView;

        public SupportInfoViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.support_img_iv);
            titleView = itemView.findViewById(R.id.support_title_tv);
            descView = itemView.findViewById(R.id.support_desc_tv);
        }
    }
}
