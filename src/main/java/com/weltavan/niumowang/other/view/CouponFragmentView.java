package com.weltavan.niumowang.other.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of one coupon tab; the presenter needs only its activity.
 */
public interface CouponFragmentView extends ICommonView {
}
