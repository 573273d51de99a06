/*
 * One click listener class serves both coupon adapters: each constructor sets exactly one adapter
 * and leaves the other null, and onClick reads the listener from whichever is set when the tap
 * happens.
 */
package com.weltavan.niumowang.model.adapter;

import android.view.View;

import com.weltavan.niumowang.entity.CouponEn;

/**
 * Hands the coupon on the tapped row's tag to the adapter's coupon listener, if any.
 */
class CouponItemClickListener implements View.OnClickListener {

    private final CouponRecyclerAdapter couponAdapter;
    private final SelectCouponRecyclerAdapter selectCouponAdapter;

    CouponItemClickListener(CouponRecyclerAdapter adapter) {
        this.couponAdapter = adapter;
        this.selectCouponAdapter = null;
    }

    CouponItemClickListener(SelectCouponRecyclerAdapter adapter) {
        this.couponAdapter = null;
        this.selectCouponAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CouponListener listener = couponAdapter != null ? couponAdapter.listener : selectCouponAdapter.listener;
        if (listener != null) {
            // A tag that is not a CouponEn makes the cast throw; a null tag reaches the listener
            // as null.
            listener.onCouponClick((CouponEn) view.getTag());
        }
    }
}
