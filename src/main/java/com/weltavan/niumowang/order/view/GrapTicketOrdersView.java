package com.weltavan.niumowang.order.view;

import androidx.fragment.app.FragmentPagerAdapter;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The grab-ticket orders screen, handed the pager adapter of its list page.
 */
public interface GrapTicketOrdersView extends ICommonView {

    void setAdapter(FragmentPagerAdapter adapter);
}
