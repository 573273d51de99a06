/*
 * Presenter that fills a one-page ViewPager. The constructor builds the model from the view's
 * activity. initViewPager installs an adapter on the view's fragment manager and sets the shared
 * flag that asks the mine screen to refresh. The single page comes from
 * GrapTicketOrderPresenter.getGrapTicketOrderFragment.
 */
package com.weltavan.niumowang.order.presenter;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.model.GrapTicketOrdersModel;
import com.weltavan.niumowang.order.model.impl.GrapTicketOrdersApi;
import com.weltavan.niumowang.order.view.GrapTicketOrdersView;

public class GrapTicketOrdersPersenter extends NMWPresenter<GrapTicketOrdersView,GrapTicketOrdersModel> {
    ViewPagerAdapter viewPagerAdapter;

    public GrapTicketOrdersPersenter(GrapTicketOrdersView view){
        super(view,new GrapTicketOrdersApi(view.getActivity()));
    }

    public void initViewPager(Intent intent) {
        viewPagerAdapter = new ViewPagerAdapter(uiView.getActivityFragmentManager());
        uiView.setAdapter(viewPagerAdapter);
        // Sets the shared isRefreshMineUI flag, which OrderPresenter also sets after a successful
        // cancel.
        NMWAppHelper.isRefreshMineUI = true;

    }




    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 1, so this is only called for position 0.
            return GrapTicketOrderPresenter.getGrapTicketOrderFragment();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The single page has an empty title.
            return "";
        }

    }
}
