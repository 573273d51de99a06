/*
 * Renders coupons as two-part ticket cards. bindCoupon picks backgrounds, texts and visibility
 * from the coupon's limitation amount and status code, and it is the hook that subclasses override
 * to add their own decoration. Each bind stores the coupon as the row's tag, and the click
 * listener reads that tag, so a recycled row reports the coupon it currently shows.
 */
package com.weltavan.niumowang.other.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.other.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CouponRecyclerAdapter extends RecyclerView.Adapter<CouponRecyclerAdapter.CouponViewHolder> {
    List<CouponEn> coupons;
    CouponItemClickListener itemClickListener;
    LayoutInflater inflater;
    Resources resources;

    /**
     * With a null context every field stays null, and getItemCount then reports zero rows.
     */
    public CouponRecyclerAdapter(Context context, List<CouponEn> couponEns) {
        if (context == null) {
            return;
        }
        this.coupons = couponEns;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    public void setOnCouponItemClickListener(CouponItemClickListener onCouponItemClickListener) {
        this.itemClickListener = onCouponItemClickListener;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder viewHolder, int position) {
        // Binding goes through bindCoupon so that subclasses can extend it.
        bindCoupon(viewHolder, coupons.get(position));
    }

    protected void bindCoupon(final CouponViewHolder holder, CouponEn couponEn) {
        holder.valueView.setText(couponEn.getDiscountStr());
        // A positive limitation is shown as a use condition formatted with getLimitation(); zero
        // or less hides the condition. limitation must not be null, since floatValue() is called
        // on it here and twice more below.
        if (couponEn.limitation.floatValue() > 0.0) {
            holder.conditionView.setText(resources.getString(R.string.coupon_use_condition, couponEn.getLimitation()));
            holder.conditionView.setVisibility(View.VISIBLE);
        } else {
            holder.conditionView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(couponEn.couponRuleComment)) {
            holder.limitView.setText(couponEn.couponRuleComment);
            holder.limitView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the rule text's space in the layout when there is
            // no rule comment.
            holder.limitView.setVisibility(View.INVISIBLE);
        }
        //是否状态
        holder.statusView.setVisibility(View.INVISIBLE);
        // Only status code 1 is usable: the row is enabled and styled as cash when limitation is 0
        // or less, otherwise as a normal coupon. Any other code gets the invalid backgrounds and a
        // disabled row; code 2 shows the used label, and every other code shows the expired label.
        if (couponEn.couponStatus.code == 1) {
            holder.itemView.setEnabled(true);
            if (couponEn.limitation.floatValue() <= 0.0) {
                holder.leftLayout.setBackgroundResource(R.drawable.coupon_cash_left);
                holder.rightLayout.setBackgroundResource(R.drawable.coupon_cash_right);
            } else {
                holder.leftLayout.setBackgroundResource(R.drawable.coupon_normal_left);
                holder.rightLayout.setBackgroundResource(R.drawable.coupon_normal_right);
            }
        } else {
            holder.leftLayout.setBackgroundResource(R.drawable.coupon_invalid_left);
            holder.rightLayout.setBackgroundResource(R.drawable.coupon_invalid_right);
            holder.itemView.setEnabled(false);
            if (couponEn.couponStatus.code == 2) {
                holder.statusView.setText("已使用");
            } else {
                holder.statusView.setText("已过期");
            }
            holder.statusView.setVisibility(View.VISIBLE);
        }

        // A null or empty title becomes "", so only the suffix is shown; for example a null title
        // with limitation 0 displays "现金券".
        String title = couponEn.title;
        if (StringUtils.isEmpty(title)) {
            title = "";
        }
        // The same limitation test as the backgrounds picks the suffix, so a cash-styled card is
        // always titled as a cash coupon.
        if (couponEn.limitation.floatValue() <= 0.0) {
            holder.titleView.setText(title + "现金券");
        } else {
            holder.titleView.setText(title + "优惠券");
        }
        holder.validTimeView.setText("有效期至：" + couponEn.expireTime);

        // The tag and the listener are reset on every bind because holders are recycled; onClick
        // reads the tag at click time instead of using the coupon captured here.
        holder.itemView.setTag(couponEn);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItem(v, (CouponEn) v.getTag());
                }
                // The analytics call runs whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's XML layout_ attributes are not
        // applied.
        View rootView = inflater.inflate(R.layout.other_layout_coupon_item_new, null);

        return new CouponViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; unlike the address adapter, there is no placeholder row.
        return coupons != null ? coupons.size() : 0;
    }

    /**
     * Caches the card's child views once per holder. selectView is not touched by the base adapter
     * and is only toggled by subclasses.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        View leftLayout;
        View rightLayout;
        TextView titleView;
        TextView valueView;
        TextView conditionView;
        TextView validTimeView;
        TextView limitView;
        TextView statusView;
        View selectView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.coupon_left_layout);
            rightLayout = itemView.findViewById(R.id.coupon_right_layout);
            titleView = (TextView) itemView.findViewById(R.id.coupon_title_tv);
            valueView = (TextView) itemView.findViewById(R.id.coupon_value_tv);
            conditionView = (TextView) itemView.findViewById(R.id.coupon_condition_value_tv);
            validTimeView = (TextView) itemView.findViewById(R.id.coupon_valid_time_tv);
            limitView = (TextView) itemView.findViewById(R.id.coupon_limit_tv);
            statusView = (TextView) itemView.findViewById(R.id.coupon_status_text);
            selectView = itemView.findViewById(R.id.coupon_select);
        }
    }

    public interface CouponItemClickListener {
        void onItem(View view, CouponEn couponEn);
    }

}
