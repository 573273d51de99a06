/*
 * Binds one ShowBuyTipInfoEn to a tip row, looking up the icon, title and content views once in
 * the constructor so each later bind only sets their values.
 */
package com.weltavan.niumowang.show.showdetail.viewholder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn;

public class TipInfoViewHolder extends RecyclerView.ViewHolder {

    SimpleDraweeView iconView;
    TextView titleView;
    TextView contentView;

    public TipInfoViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.tip_info_icon_sdv);
        titleView = itemView.findViewById(R.id.tip_info_title_tv);
        contentView = itemView.findViewById(R.id.tip_info_content_tv);
    }

    /**
     * The icon string is parsed into a URI for the drawee view to load; name fills the title and
     * value fills the content.
     */
    public void bindData(ShowBuyTipInfoEn buyTipInfoEn) {
        iconView.setImageURI(Uri.parse(buyTipInfoEn.icon));
        titleView.setText(buyTipInfoEn.name);
        contentView.setText(buyTipInfoEn.value);
    }
}
