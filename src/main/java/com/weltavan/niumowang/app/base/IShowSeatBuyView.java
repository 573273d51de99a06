/*
 * Declares what a data-binding seat and session view must supply: its typed binding, the current
 * fragment, and the selected session id with hooks to reset it or switch fragments by session.
 */
package com.weltavan.niumowang.app.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.weltavan.niumowang.app.entity.api.ShowSessionEn;

public interface IShowSeatBuyView<T extends ViewDataBinding> extends IDataBindingView {
    /**
     * Narrows the inherited getter to T, so callers need no cast.
     */
    @Override
    T getDataBinding();

    void showSeatGesturalTipsFragment();

    String getSelectSessionId();

    void resetSelectSessionId();

    void onSwitchFragment(ShowSessionEn sessionEn);

    Fragment getCurFragment();
}
