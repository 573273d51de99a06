/*
 * Holds one tip row: it looks up the icon, title and text views once when created, then fills them
 * from a ShowBuyTipInfoEn each time the adapter binds a position.
 */
package com.weltavan.niumowang.show.showdetail.adapter.viewholder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn;

public class TipInfoViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView iconSdv;
    TextView titleTv;
    TextView descTv;


    public TipInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        iconSdv = itemView.findViewById(R.id.tip_info_icon_sdv);
        titleTv = itemView.findViewById(R.id.tip_info_title_tv);
        descTv = itemView.findViewById(R.id.tip_info_content_tv);
    }

    public void bindData(ShowBuyTipInfoEn showBuyTipInfoEn) {
        // The icon string must be non-null, because Uri.parse throws on null. The image is loaded
        // from the resulting URI.
        iconSdv.setImageURI(Uri.parse(showBuyTipInfoEn.getIcon()));
        titleTv.setText(showBuyTipInfoEn.getName());
        descTv.setText(showBuyTipInfoEn.getValue());
    }
}
