/*
 * Shows a list of coupons so one can be picked. RecyclerView creates each row from the
 * item_select_coupon layout, and bindCoupon fills it from the coupon at that position. Each row is
 * styled by the coupon's status and limitation. Each row view carries its coupon as a tag and gets
 * a click listener built on this adapter. The inflater, coupons and resources fields must be set
 * before the first row is created or bound.
 */
package com.weltavan.niumowang.model.adapter;

import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.CouponEn;
import com.weltavan.niumowang.entity.base.TypeEnum;

import java.util.List;

public class SelectCouponRecyclerAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    List<CouponEn> coupons;
    Resources resources;

    CouponListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder cvh = (CouponViewHolder) holder;
        bindCoupon(cvh, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    public CouponViewHolder createCouponViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_coupon, null);
        return new CouponViewHolder(view);
    }

    public void bindCoupon(final CouponViewHolder viewHolder, int position) {
        CouponEn coupon = this.coupons.get(position);
        // Holders are recycled, so the status label is hidden first and shown again only for
        // coupons that are not available.
        viewHolder.statusView.setVisibility(View.GONE);
        viewHolder.discountView.setText(coupon.getDiscountStr());
        viewHolder.limitationView.setText(this.resources.getString(R.string.reduction_coupon, new Object[]{Integer.valueOf(coupon.limitation)}));
        // An available coupon with limitation 0 or less gets the disabled background, and one with
        // limitation 5 gets the normal one. Any other status shows its display name and the
        // expired background.
        if (coupon.couponStatus.code == TypeEnum.COUPON_AVAILABLE.getCode()){
            if (coupon.limitation <= 0)
                viewHolder.couponLayout.setBackgroundResource(R.drawable.bg_reduction_disable);
            else
                viewHolder.couponLayout.setBackgroundResource(R.drawable.bg_reduction);
        }else{
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setText(coupon.couponStatus.displayName);
            viewHolder.couponLayout.setBackgroundResource(R.drawable.especial_expired_bg);
        }
        viewHolder.expireTimeView.setText("有效时间到：" + coupon.expireTime);

        // The tag puts the bound coupon on the row view itself and is replaced on each bind as the
        // holder is reused.
        viewHolder.itemView.setTag(coupon);
        viewHolder.itemView.setOnClickListener(new CouponItemClickListener(this));
    }

    /**
     * A null list counts as empty, so no rows are shown.
     */
    public int getItemCount() {
        if (coupons != null)
            return coupons.size();
        return 0;
    }
}
