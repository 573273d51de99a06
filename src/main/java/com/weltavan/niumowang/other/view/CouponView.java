package com.weltavan.niumowang.other.view;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of the coupons a show supports.
 */
public interface CouponView extends ICommonView {

    /**
     * Shows the coupon rows once they have loaded.
     */
    void setCouponAdapter(RecyclerView.Adapter adapter);
}
