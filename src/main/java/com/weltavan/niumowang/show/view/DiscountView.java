package com.weltavan.niumowang.show.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The discount show screen as DiscountPresenter sees it: only the common view calls.
 */
public interface DiscountView extends ICommonView {
}
