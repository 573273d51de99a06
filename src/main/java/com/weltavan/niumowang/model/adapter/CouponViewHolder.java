/*
 * Finds each coupon-row view by id once, when the holder is built, so binding code reuses the
 * references; the holder sets no text, listener or tag itself.
 */
package com.weltavan.niumowang.model.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.R;

/**
 * A coupon row of either coupon layout; the views a layout lacks stay null.
 */
public class CouponViewHolder extends RecyclerView.ViewHolder {

    TextView statusView;
    TextView discountView;
    TextView limitationView;
    TextView typeView;
    TextView expireView;
    View selectedView;
    View couponLayout;
    TextView expireTimeView;

    public CouponViewHolder(View itemView) {
        super(itemView);
        statusView = (TextView) itemView.findViewById(R.id.coupon_holder_status);
        discountView = (TextView) itemView.findViewById(R.id.coupon_holder_discount);
        limitationView = (TextView) itemView.findViewById(R.id.coupon_holder_limitation);
        typeView = (TextView) itemView.findViewById(R.id.coupon_holder_type);
        expireView = (TextView) itemView.findViewById(R.id.coupon_holder_expire);
        // selectedView and couponLayout are plain Views, so without a cast only View methods such
        // as visibility and listeners apply to them.
        selectedView = itemView.findViewById(R.id.coupon_holder_selected);
        couponLayout = itemView.findViewById(R.id.coupon_holder_layout);
        expireTimeView = (TextView) itemView.findViewById(R.id.coupon_holder_expire_time);
    }
}
