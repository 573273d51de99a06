/*
 * Shows coupons as a plain RecyclerView list, with one row per coupon and no header or footer.
 * Each row shows the discount, spending limit and expiry, and whether the coupon is available
 * decides its background and status label. On each bind, the row's coupon is kept as the item
 * view's tag and a CouponItemClickListener built with this adapter is attached. The adapter also
 * keeps the OnCouponClickListener that is set on it.
 */
package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.CouponEn;
import com.weltavan.niumowang.entity.TypeEnum;

import java.util.List;

public class CouponRecyclerAdapter extends RecyclerView.Adapter {
    List<CouponEn> coupons;
    LayoutInflater inflater;
    OnCouponClickListener couponClickListener;
    Resources resources;

    public CouponRecyclerAdapter(Context context, List<CouponEn> coupons) {
        this.coupons = coupons;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    public CouponViewHolder onCreateCouponViewHolder(ViewGroup parent,
                                                     int viewType) {
        View view = inflater.inflate(R.layout.frg_coupon_item, null);
        CouponViewHolder holder = new CouponViewHolder(view);
        return holder;
    }

    public void bindCouponViewHolder(CouponViewHolder holder, int position) {
        CouponEn coupon = coupons.get(position);
        // Holders are reused, so the status label is hidden first and shown again only for coupons
        // that are not available.
        holder.statusView.setVisibility(View.GONE);
        // Concatenating with an empty string turns the number into text.
        holder.discountView.setText(coupon.discount + "");
        // The limit is formatted into a string resource.
        holder.limitationView.setText(resources.getString(R.string.hint_coupon_amount, coupon.limitation));
        // Availability is decided by comparing the status code with the COUPON_AVAILABLE code;
        // every other code gets the status text and the unassignable background.
        if (coupon.couponStatus.code == TypeEnum.COUPON_AVAILABLE.getCode()) {
            holder.backgroundView.setBackgroundResource(R.drawable.icon_coupon_assignable);
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(coupon.couponStatus.displayName);
            holder.backgroundView.setBackgroundResource(R.drawable.icon_coupon_unassignable);
        }
        // A fixed label is prefixed to the expiry time.
        holder.expireView.setText("有效时间到：" + coupon.expireTime);
        holder.itemView.setTag(coupon);
        holder.itemView.setOnClickListener(new CouponItemClickListener(this));
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.couponClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCouponViewHolder((CouponViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCouponViewHolder(parent, viewType);
    }
}
