package com.weltavan.niumowang.order.presenter.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.entity.api.AudienceEn;
import com.weltavan.niumowang.order.R;

/**
 * One audience row of the order detail: the name, then the id type and number; the row adds itself
 * to the list it is made for.
 */
public class AudienceItemView {
    private final View itemView;

    public AudienceItemView(AudienceEn audience, LayoutInflater inflater, ViewGroup parent) {
        itemView = inflater.inflate(R.layout.order_detail_audience_info_item, parent, false);
        ((TextView) itemView.findViewById(R.id.audience_info_name_tv)).setText(audience.findName());
        String idType = audience.findIdType();
        String idCard = audience.findIdCard();
        String value = TextUtils.isEmpty(idType) ? idCard : idType + " " + (idCard == null ? "" : idCard);
        ((TextView) itemView.findViewById(R.id.audience_info_value_tv)).setText(value);
        parent.addView(itemView);
    }

    public View getItemView() {
        return itemView;
    }
}
