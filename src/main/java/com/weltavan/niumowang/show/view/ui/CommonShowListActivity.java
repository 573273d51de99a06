/*
 * Shows shows in the pages of a ViewPager with a linked tab strip, and the presenter pushes in the
 * page adapter, the current page and the title through the view interface. Tab clicks and page
 * changes both end in openShowType with the page position; the flag is true for a click and false
 * for a page change. The screen-tracking value also comes from the presenter, so it depends on the
 * presenter's state at the moment it is asked.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.annotation.Route;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.CommonShowListPresenter;
import com.weltavan.niumowang.show.view.CommonShowListView;

@Route("show_recent_list")
public class CommonShowListActivity extends NMWActivity<CommonShowListPresenter> implements CommonShowListView {

    private MFTitleView titleView;

    ViewPager viewPager;

    //演出标签以及滑动关联的标签
    SmartTabLayout tabLayout;

    @Override
    protected CommonShowListPresenter createPresenter() {
        return new CommonShowListPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return nmwPresenter.getTrackEnum();
    }

    @Override
    public void initData() {
        nmwPresenter.handleIntent(getIntent());
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(0);
        // tabLayout and viewPager are bound only here, so setAdpter and setCurrentItemForViewPager
        // must not be called before initView.
        tabLayout = (SmartTabLayout) findViewById(R.id.tab);
        titleView = (MFTitleView) findViewById(R.id.titleView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_common_show_list);
    }

    @Override
    public void setAdpter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // The adapter is set before the pager is handed to the tab strip, so the strip receives a
        // pager that already has its pages.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                nmwPresenter.openShowType(position, true);
            }
        });
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                nmwPresenter.openShowType(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setCurrentItemForViewPager(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void setCustomTitle(CharSequence text) {
        // titleView is bound in initView, so a title pushed before then is dropped instead of
        // failing.
        if (titleView != null) {
            titleView.setTitle(text);
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //不需要开启state存储
    }
}
