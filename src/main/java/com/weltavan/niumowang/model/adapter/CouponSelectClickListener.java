package com.weltavan.niumowang.model.adapter;

import android.view.View;

import com.weltavan.niumowang.entity.CouponEn;

/**
 * Marks the tapped coupon as the selected one and tells the adapter's coupon listener, if any.
 */
class CouponSelectClickListener implements View.OnClickListener {

    private final CouponSelectRecyclerAdapter adapter;

    CouponSelectClickListener(CouponSelectRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CouponEn coupon = (CouponEn) view.getTag();
        adapter.selectedCouponOID = coupon.couponOID;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onCouponClick(coupon);
        }
    }
}
