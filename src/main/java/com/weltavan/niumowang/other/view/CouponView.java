package com.weltavan.niumowang.other.view;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of a coupon list: the coupons a show supports, or the user's own coupons with a field to
 * add one by code. Each screen shows only the parts it has; the others do nothing.
 */
public interface CouponView extends ICommonView {

    /**
     * Shows the coupon rows once they have loaded.
     */
    default void setCouponAdapter(RecyclerView.Adapter adapter) {
    }

    default void showCouponList(RecyclerView.Adapter couponListAdapter) {
    }

    default void showTitle(String title) {
    }

    default void clearCouponInput() {
    }

    default void showResultMessage(String message) {
    }

    default void showLoading(String s) {
    }

    default void hideLoading() {
    }
}
