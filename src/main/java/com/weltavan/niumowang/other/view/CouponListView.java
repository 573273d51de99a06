package com.weltavan.niumowang.other.view;

import androidx.viewpager.widget.PagerAdapter;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of the coupon list pager.
 */
public interface CouponListView extends ICommonView {

    void setCouponViewPagerAdapter(PagerAdapter pagerAdapter);

    /**
     * Clears the coupon code input after a coupon was added.
     */
    void resetCouponEdit();
}
