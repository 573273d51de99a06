package com.weltavan.niumowang.order.mvp.view;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The e-ticket screens: the list (ETicketListFragment, driven by ETicketListPresenter) pages
 * through the order's tickets; a single ticket page (ETicketFragment) has no pager and keeps these
 * defaults.
 */
public interface ETicketView extends ICommonView {
    /** One page per ticket stub. */
    default void setAdapter(FragmentStatePagerAdapter adapter) {
    }

    /** For example "共3张"; only set for more than one ticket. */
    default void setETicketCount(String ticketCount) {
    }

    /** One dot per page, none below two pages. */
    default void initIndicator(int size) {
    }
}
