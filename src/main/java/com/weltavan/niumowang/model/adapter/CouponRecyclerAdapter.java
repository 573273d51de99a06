/*
 * Shows coupons, each row with its discount, spending limit, kind label, expiry and status.
 * Available coupons stay clickable, with a background chosen by their limit. Others show their
 * status text on an expired-style background and are disabled. Each bind tags the row with its
 * coupon and attaches a click listener built on this adapter.
 */
package com.weltavan.niumowang.model.adapter;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.CouponEn;
import com.weltavan.niumowang.entity.base.TypeEnum;

import java.util.List;

public class CouponRecyclerAdapter extends RecyclerView.Adapter {

    List<CouponEn> coupons;
    LayoutInflater inflater;
    Resources resources;

    CouponListener listener;

    public CouponRecyclerAdapter(Context context,List<CouponEn> coupons) {
        this.coupons = coupons;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent,viewType);
    }

    public CouponViewHolder createCouponViewHolder(ViewGroup parent, int viewType) {
        final View itemView =  inflater.inflate(R.layout.coupon_recycler_holder,null);
        final CouponViewHolder viewHolder =  new CouponViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CouponViewHolder)holder, position);
    }

    public void bindViewHolder(CouponViewHolder viewHolder, int position) {
        final CouponEn en = coupons.get(position);
        // The status text is hidden first and shown again only for unusable coupons, so a recycled
        // row never keeps an old status.
        viewHolder.statusView.setVisibility(View.GONE);
        viewHolder.discountView.setText(en.getDiscountStr());
        viewHolder.limitationView.setText(resources.getString(R.string.limitation_single,en.limitation));
        // Only the COUPON_AVAILABLE code counts as usable; any other code, including an unknown
        // one, takes the disabled branch.
        if(en.couponStatus.code == TypeEnum.COUPON_AVAILABLE.getCode()){
            viewHolder.itemView.setEnabled(true);
            // A limit of zero or less gets the cash-coupon background, matching the kind label set
            // below; a positive limit gets the regular coupon background.
            if(en.limitation <= 0){
                viewHolder.itemView.setBackgroundResource(R.drawable.cupon_bg_tag);
            }else{
                viewHolder.itemView.setBackgroundResource(R.drawable.cupon_bg);
            }
        }else{
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setText(en.couponStatus.displayName);
            viewHolder.itemView.setBackgroundResource(R.drawable.especial_expired_bg);
            viewHolder.itemView.setEnabled(false);
        }
        if(en.limitation <= 0){
            viewHolder.typeView.setText("现金券");
        }else{
            viewHolder.typeView.setText("优惠券");
        }
        viewHolder.expireView.setText("有效时间到："+en.expireTime);
        // A new click listener is created on every bind, and the tag always holds the coupon of
        // the row now shown.
        viewHolder.itemView.setTag(en);
        viewHolder.itemView.setOnClickListener(new CouponItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size() : 0;
    }

    public void setListener(CouponListener listener){
        this.listener = listener;
    }
}
