package com.weltavan.niumowang.show.showbooking.selectseat;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.network.MFHttpNet;

/**
 * The seat-picking fragment as its presenter sees it: the layout binding B, the fragment's own
 * request client, and the gesture tips.
 */
public interface SelectSeatView<B extends ViewBinding> extends ICommonView {
    B getDataBinding();

    MFHttpNet getHttpNet();

    void showSeatGesturalTipsFragment();

    Fragment getCurFragment();
}
