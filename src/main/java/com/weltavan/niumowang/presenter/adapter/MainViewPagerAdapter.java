/*
 * Supplies the pages of the home screen pager. Page 0 is a fixed featured page backed by
 * HomeMainFragment. Each later page N is a show list for entry N-1 of the category list that
 * HomeModule returns. Every position-based method shifts the position by one to account for that
 * extra first page. setPrimaryItem records the page currently shown so callers can reach it.
 */
package com.weltavan.niumowang.presenter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.entity.ShowCategory;
import com.weltavan.niumowang.home.HomeModule;
import com.weltavan.niumowang.home.view.ui.HomeMainFragment;
import com.weltavan.niumowang.show.constant.ShowListType;
import com.weltavan.niumowang.show.data.model.ShowListRequest;
import com.weltavan.niumowang.show.presenter.ShowListPresenter;

import java.util.List;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    List<ShowCategory> pageItems = null;
    public NMWFragment currentFragment = null;

    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);

        this.pageItems = HomeModule.getShowCategories();
    }

    /**
     * Returns null for the featured page. Otherwise it maps back to a category, so position 3
     * gives pageItems index 2.
     */
    public ShowCategory getPageItem(int position) {
        if (position == 0) {
            return null;
        }
        return this.pageItems.get(position - 1);
    }

    @Override
    public Fragment getItem(int position) {

        if (position > 0) {
            //直接根据code获取
            ShowListRequest showListRequest = new ShowListRequest();
            // Each category page requests the default list type for that category's code and is
            // flagged as opened from the main page.
            showListRequest.categoryCode = this.pageItems.get(position - 1).code;
            showListRequest.fromMainPage = true;
            showListRequest.listType = ShowListType.DEFAULT;
            return ShowListPresenter.newFragment(showListRequest);

        }

        return new HomeMainFragment();
    }

    @Override
    public int getCount() {
        // Counts one extra page for the featured tab, so 4 categories give a count of 5.
        return pageItems.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            // Fixed title for the featured page, which has no category entry.
            return "精选";
        }

        return pageItems.get(position - 1).name;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // Only NMWFragment pages are recorded. For any other object, currentFragment keeps its
        // previous value.
        if (object != null && object instanceof NMWFragment) {
            currentFragment = (NMWFragment) object;
        }
    }
}
