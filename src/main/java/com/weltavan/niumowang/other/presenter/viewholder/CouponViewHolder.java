/*
 * Binds one coupon into a recycler list row. The constructor looks up the six child views once.
 * Each bind then sets the text or visibility of all six views in every branch, so a recycled row
 * keeps nothing from the coupon it showed before. The generic bind entry point casts its item and
 * passes it to the coupon-specific method.
 */
package com.weltavan.niumowang.other.presenter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.other.R;
import com.jaltebex.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

public class CouponViewHolder extends IRecyclerViewHolder {

    TextView discountText;

    TextView conditionText;

    TextView ruleText;

    TextView timeText;

    TextView titleText;

    ImageView statusIcon;

    protected CouponViewHolder(View itemView) {
        super(itemView);
        discountText = itemView.findViewById(R.id.coupon_value_tv);
        conditionText = itemView.findViewById(R.id.coupon_condition_value_tv);
        ruleText = itemView.findViewById(R.id.coupon_limit_tv);
        timeText = itemView.findViewById(R.id.coupon_valid_time_tv);
        titleText = itemView.findViewById(R.id.coupon_title_tv);
        statusIcon = itemView.findViewById(R.id.coupon_status_iv);
    }

    @Override
    public void onBindViewData(Object o, int position) {
        // Any item that is not a CouponEn throws ClassCastException here, so the adapter must
        // supply coupons only.
        this.bindCoupon((CouponEn)o, position);
    }


    public void bindCoupon(CouponEn coupon, int position) {

        discountText.setText(coupon.getDiscountStr());

        // A positive limitation shows the use condition, formatted from getLimitation(). Zero or a
        // negative value hides the row with GONE, so it takes no space.
        if (coupon.limitation > 0) {
            conditionText.setText(itemView.getContext().getResources().getString(R.string.coupon_use_condition, coupon.getLimitation()));
            conditionText.setVisibility(View.VISIBLE);
        }else {
            conditionText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(coupon.couponRuleComment)) {
            ruleText.setText(coupon.couponRuleComment);
            ruleText.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE, unlike the GONE above, keeps the rule line's space when there is no rule
            // text.
            ruleText.setVisibility(View.INVISIBLE);
        }

        // Status code 1 hides the icon and keeps the dark title colour. Any other code greys the
        // title and shows an icon: 2 picks the used drawable, 3 the expire drawable, and any other
        // value a fallback drawable.
        if (coupon.couponStatus.code == 1) {
            statusIcon.setVisibility(View.INVISIBLE);
            titleText.setTextColor(itemView.getContext().getResources().getColor(R.color.AppContentTitleDarkColor));
        }else {
            titleText.setTextColor(itemView.getContext().getResources().getColor(R.color.AppContentSecondaryColor));
            if (coupon.couponStatus.code == 2) {
                statusIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.other_coupon_status_used));
            } else if (coupon.couponStatus.code == 3) {
                statusIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.other_coupon_status_expire));
            } else {
                statusIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.other_coupon_status_usless));
            }
            statusIcon.setVisibility(View.VISIBLE);
        }

        String prefix = coupon.title;
        // An empty title becomes an empty prefix before the suffix is appended.
        if (StringUtils.isEmpty(prefix)) {
            prefix = "";
        }
        // The suffix uses the same limitation threshold as the condition row. For example,
        // limitation 0 gives prefix + 现金券 (cash coupon), and limitation 50 gives prefix + 优惠券
        // (discount coupon).
        if (coupon.limitation <= 0f) {
            titleText.setText(prefix+"现金券");
        }else {
            titleText.setText(prefix+"优惠券");
        }

        timeText.setText(coupon.getAvailableTimeStr());

    }

}
