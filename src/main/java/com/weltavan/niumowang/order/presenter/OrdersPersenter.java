/*
 * Builds the six tabs of the order list and gives them to the view as a pager adapter. The
 * constructor fills the tab list. handleIntent must run once the view exists: it creates the
 * adapter, hands it to the view, and only then selects the starting page. Each tab holds a title
 * and the order process codes it filters on. The adapter turns a tab position into a fragment
 * built from that tab's codes.
 */
package com.weltavan.niumowang.order.presenter;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.entity.OrderProcess;
import com.weltavan.niumowang.order.view.OrderListView;
import com.jaltebex.android.baseapp.model.IBaseModel;

import java.util.ArrayList;
import java.util.List;

public class OrdersPersenter extends NMWPresenter<OrderListView, IBaseModel> {

    /**
     * Pages follow insertion order, so position 0 is the all-orders tab and 5 is the last. The
     * adapter's count and titles read this list directly.
     */
    List<TabInfo> tabs = new ArrayList<>();

    ViewPagerAdapter pagerAdapter;

    public OrdersPersenter(OrderListView uiview){
        super(uiview,null);
        initTabs();
    }

    public void handleIntent(Intent intent) {
        // A missing "order:index" extra opens the first tab.
        int index = intent.getIntExtra("order:index", 0);
        // A new adapter is built on every call, including calls made for a new intent.
        pagerAdapter = new ViewPagerAdapter(uiView.getActivityFragmentManager());
        uiView.setAdapter(pagerAdapter);
        uiView.setCurrentFragment(index);

        NMWAppHelper.isRefreshMineUI = true;
    }

    private void initTabs(){
        // Passing no process makes the varargs array empty rather than null, so this tab's code
        // list is empty.
        tabs.add(new TabInfo("全部"));
        tabs.add(new TabInfo("待付款", OrderProcess.ORDER_PROCESS_ORDERED));
        tabs.add(new TabInfo("待配票", OrderProcess.ORDER_PROCESS_PAIDED));
        tabs.add(new TabInfo("配票中", OrderProcess.ORDER_PROCESS_MATCHING));
        tabs.add(new TabInfo("待收票", OrderProcess.ORDER_PROCESS_TAKING));
        tabs.add(new TabInfo("待评论", OrderProcess.ORDER_PROCESS_COMMENT));
    }

    class TabInfo{
        String title;
        ArrayList<Integer> processCodes;

        public TabInfo(String title, OrderProcess... orderProcess){
            this.title = title;
            processCodes = new ArrayList<>();
            // The null check only matters when a caller passes an explicit null array. With no
            // arguments the loop simply runs zero times.
            if (orderProcess != null){
                for (OrderProcess process: orderProcess){
                    processCodes.add(process.getTypeEn().code);
                }
            }
        }
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment receives the tab's code list together with its own position.
            return OrderPresenter.newInstance(tabs.get(position).processCodes, position);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

    }

}
