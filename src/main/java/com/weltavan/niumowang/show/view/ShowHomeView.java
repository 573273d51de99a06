package com.weltavan.niumowang.show.view;

import android.widget.BaseAdapter;

import androidx.viewpager.widget.PagerAdapter;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.show.presenter.adapter.SubCategoryPagerAdapter;

/**
 * The old show home (category pager with a linked sub-category pager) as its ShowHomePresenter
 * sees it.
 */
public interface ShowHomeView extends ICommonView {
    /** Sets the category pager's adapter and binds the tabs to it. */
    void setAdapter(PagerAdapter adapter);

    void setFilterAdapter(BaseAdapter adapter);

    void setSiteName(String siteName);

    void scrollTop();

    void showFilterSortTextTv(String textValue);

    void toSystemSettingActivity();

    void initShowCategoryAdapter(SubCategoryPagerAdapter adapter);

    void selectSubCategory(int position, String subCategory);

    void setCurrentFragment(int position);

    /** Moves to the page and selects its sub-category tag. */
    void setCurrentFragment(int position, String subCategory);

    void requestPermissionGPS();
}
