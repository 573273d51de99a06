/*
 * Shows coupons for choosing one, reusing the parent's row layout and marking the row whose
 * identifier equals selectedCouponOID. Unlike its parent, it never changes a row's enabled state,
 * and it attaches a select click listener instead of the item one.
 */
package com.weltavan.niumowang.model.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.CouponEn;
import com.weltavan.niumowang.entity.base.TypeEnum;

import java.util.List;

public class CouponSelectRecyclerAdapter extends CouponRecyclerAdapter {

    /**
     * Identifier of the coupon to mark; null marks no row.
     */
    public String selectedCouponOID;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CouponViewHolder)holder, position);
    }

    public CouponSelectRecyclerAdapter(Context context, List<CouponEn> coupons, String selectedCouponOID) {
        super(context, coupons);
        this.selectedCouponOID = selectedCouponOID;
    }
    /**
     * Repeats the parent's binding steps instead of calling super, so later changes to the
     * parent's binding do not reach this list.
     */
    @Override
    public void bindViewHolder(CouponViewHolder viewHolder, int position) {
        final CouponEn en = coupons.get(position);
        viewHolder.statusView.setVisibility(View.GONE);
        viewHolder.discountView.setText(en.getDiscountStr());
        viewHolder.limitationView.setText(resources.getString(R.string.limitation_single,en.limitation));
        if(en.couponStatus.code == TypeEnum.COUPON_AVAILABLE.getCode()){
            if(en.limitation <= 0){
                viewHolder.itemView.setBackgroundResource(R.drawable.cupon_bg_tag);
            }else{
                viewHolder.itemView.setBackgroundResource(R.drawable.cupon_bg);
            }
        }else{
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setText(en.couponStatus.displayName);
            viewHolder.itemView.setBackgroundResource(R.drawable.especial_expired_bg);
        }
        if(en.limitation <= 0){
            viewHolder.typeView.setText("现金券");
        }else{
            viewHolder.typeView.setText("优惠券");
        }
        viewHolder.expireView.setText("有效时间到："+en.expireTime);
        viewHolder.itemView.setTag(en);
        viewHolder.itemView.setOnClickListener(new CouponSelectClickListener(this));

        // Each coupon's couponOID must be non-null, because equals is called on it. The mark is
        // set or cleared on every bind so recycled rows stay correct.
        if(en.couponOID.equals(selectedCouponOID)){
            viewHolder.selectedView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.selectedView.setVisibility(View.GONE);
        }
    }

}
