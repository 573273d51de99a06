/*
 * Marks the coupon that is currently chosen: after the base class binds a card, the select view is
 * shown only if the coupon's couponOID equals selectCouponOID. Changing the public field only
 * affects rows when they are next bound.
 */
package com.weltavan.niumowang.other.presenter.adapter;

import android.content.Context;
import android.view.View;

import com.weltavan.niumowang.app.entity.api.CouponEn;

import java.util.List;

public class CouponSelectRecyclerAdapter extends CouponRecyclerAdapter {
    public String selectCouponOID;

    public CouponSelectRecyclerAdapter(Context context, List<CouponEn> couponEns,String couponOID) {
        super(context, couponEns);
        selectCouponOID = couponOID;
    }


    @Override
    public void onBindViewHolder(CouponRecyclerAdapter.CouponViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder,position);
    }

    @Override
    protected void bindCoupon(CouponViewHolder holder, CouponEn couponEn) {
        super.bindCoupon(holder,couponEn);
        // couponOID must not be null because equals is called on it; a null selectCouponOID
        // matches no row, so nothing is marked.
        if(couponEn.couponOID.equals(selectCouponOID)){
            holder.selectView.setVisibility(View.VISIBLE);
        }else {
            holder.selectView.setVisibility(View.GONE);
        }

    }
}
