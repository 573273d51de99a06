/*
 * Screen side of the coupon picker: it takes the usable and unusable list adapters, shows a
 * no-coupon message, clears the code input and sets the no-coupon status.
 */
package com.weltavan.niumowang.other.couponselect.vm;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;

public interface ICouponSelectView extends ICommonView {

    void setUsableListAdapter(RecyclerView.Adapter adapter);

    void displayNoCouponInfo(String msg);

    void setUnusableListAdapter(RecyclerView.Adapter adapter);

    void resetCouponEdit();

    void setUseNoCouponStatus(boolean selectNoCoupon, boolean isUseCount);
}
