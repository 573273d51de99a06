/*
 * Fills one coupon row from a CouponEn. The constructor lets BaseViewHolder inflate the row layout
 * and looks up the six child views once, and bindData then writes one coupon into them. The
 * limitation amount decides both whether the condition line is shown and which suffix the title
 * gets. The received flag and the status code choose the title color and the status icon. Each
 * branch sets visibility in both arms, so binding the holder again for another coupon leaves no
 * state from the previous one.
 */
package com.weltavan.niumowang.other.presenter.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.other.R;

public class ShowCouponViewHolder extends BaseViewHolder<CouponEn> {

    TextView titleTv;
    TextView valueTv;
    TextView validTimeTv;
    TextView limitTv;
    TextView conditionValueTv;
    ImageView statusIv;


    public ShowCouponViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater, viewGroup, R.layout.other_layout_coupon_item);
        // Looking up the views here keeps bindData from searching the view tree on every bind.
        titleTv = itemView.findViewById(R.id.coupon_title_tv);
        valueTv = itemView.findViewById(R.id.coupon_value_tv);
        conditionValueTv = itemView.findViewById(R.id.coupon_condition_value_tv);
        validTimeTv = itemView.findViewById(R.id.coupon_valid_time_tv);
        limitTv = itemView.findViewById(R.id.coupon_limit_tv);
        statusIv = itemView.findViewById(R.id.coupon_status_iv);
    }

    @Override
    protected void bindData(CouponEn couponEn) {
        valueTv.setText(couponEn.getDiscountStr());

        // limitation must be non-null here. Any positive limitation, fractions included, shows
        // the condition line.
        if (couponEn.limitation.floatValue() > 0) {
            conditionValueTv.setText(itemView.getContext().getResources().getString(R.string.coupon_use_condition, couponEn.getLimitation()));
            conditionValueTv.setVisibility(View.VISIBLE);
        } else {
            conditionValueTv.setVisibility(View.GONE);
        }
        // INVISIBLE, unlike the GONE used for the condition line, keeps the rule line's space so
        // the row layout does not shift.
        if (!TextUtils.isEmpty(couponEn.couponRuleComment)) {
            limitTv.setText(couponEn.couponRuleComment);
            limitTv.setVisibility(View.VISIBLE);
        } else {
            limitTv.setVisibility(View.INVISIBLE);
        }
        //当前是否领取；状态码（1：已领取，2：已使用，3：已过期）
        if (!couponEn.isReceive) {
            // Only the visibility is changed here; the icon left from an earlier bind stays set
            // but hidden.
            statusIv.setVisibility(View.INVISIBLE);
            titleTv.setTextColor(itemView.getContext().getResources().getColor(R.color.color_331511));
        } else {
            titleTv.setTextColor(itemView.getContext().getResources().getColor(R.color.color_95949D));
            TypeEn couponStatus = couponEn.couponStatus;
            // A null status, or a code other than 1, 2 or 3, falls through to the last drawable.
            if (couponStatus != null && couponStatus.code == 1) {
                statusIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.other_coupon_status_got));
            } else if (couponStatus != null && couponStatus.code == 2) {
                statusIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.other_coupon_status_used));
            } else if (couponStatus != null && couponStatus.code == 3) {
                statusIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.other_coupon_status_expire));
            } else {
                statusIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.other_coupon_status_usless));
            }
            statusIv.setVisibility(View.VISIBLE);
        }

        String title = couponEn.title;
        // An empty title is replaced with the empty string, so only the suffix is shown.
        if (StringUtils.isEmpty(title)) {
            title = "";
        }
        // This uses the same limitation test as the condition line, so a coupon without a
        // condition line reads as 现金券. For example, title "A" with limitation 0 gives "A现金券", and
        // limitation 0.5 gives "A优惠券".
        if (couponEn.limitation.floatValue() <= 0.0) {
            titleTv.setText(title + "现金券");
        } else {
            titleTv.setText(title + "优惠券");
        }
        /*有效时间*/
        validTimeTv.setText(couponEn.getAvailableTimeStr());
    }
}
