/*
 * Drives a tabbed show list screen. handleIntent builds the tab list, picks the list mode from the
 * intent, and installs a pager adapter with one tab per show type. Each tab fragment gets its own
 * filter parameter, built for the current mode and tagged with that tab's type code. The showTypes
 * list and the commonShow mode are shared by handleIntent, the adapter and openShowType, so
 * handleIntent must run before the pager or openShowType read them.
 */
package com.weltavan.niumowang.show.presenter;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.common.helper.ShowListHelper;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;
import com.weltavan.niumowang.show.entity.internal.CommonShow;
import com.weltavan.niumowang.show.entity.internal.DiscountShowFilterParam;
import com.weltavan.niumowang.show.entity.internal.RecentShowFilterParam;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;
import com.weltavan.niumowang.home.HomeUIResource;
import com.weltavan.niumowang.show.view.CommonShowListView;
import com.jaltebex.android.baseapp.model.IBaseModel;

import java.util.List;

public class CommonShowListPresenter extends NMWPresenter<CommonShowListView, IBaseModel> {

    /**
     * Current list mode, chosen in handleIntent. It also decides the filter parameter class and
     * the tracked screen.
     */
    CommonShow commonShow;

    /**
     * Tab order for the pager: ALL at index 0, followed by the default show types. It stays null
     * until handleIntent runs.
     */
    List<ShowTypeEnum> showTypes;

    ViewPagerAdapter pagerAdapter;

    public CommonShowListPresenter(CommonShowListView uiView) {
        super(uiView, null);
        showTypes = null;
    }


    public void handleIntent(Intent intent){
        loadShowTypes();
        commonShow = CommonShow.RECENT;
        // Any positive show:commonType extra switches from the recent list to the discount list. A
        // missing extra reads as 0 and keeps RECENT.
        if (intent.getIntExtra("show:commonType", 0) > 0){
            commonShow = CommonShow.DISCOUNT;
        }
        uiView.setCustomTitle(commonShow.title);
        // The requested show type defaults to ALL, which findTypeIndex maps to the first tab.
        int showType = intent.getIntExtra("showType", ShowTypeEnum.ALL.code);
        pagerAdapter = new ViewPagerAdapter(uiView.getActivityFragmentManager());
        uiView.setAdpter(pagerAdapter);
        uiView.setCurrentItemForViewPager(findTypeIndex(showType));
    }

    /**
     * Only the recent list reports a tracked screen; the discount list returns null.
     */
    public MTLScreenTrackEnum getTrackEnum() {
        if (this.commonShow == CommonShow.RECENT)
            return MTLScreenTrackEnum.SHOW_LIST_RECENT;
        else
            return null;
    }

    /**
     * Linear search by type code, where an unknown code falls back to tab 0, the ALL tab. For
     * example, with tabs [ALL, X, Y] and showType equal to Y's code, the result is 2.
     */
    private int findTypeIndex(int showType){

        int len = this.showTypes.size();
        for (int i = 0; i < len; i++){
            if (showType == this.showTypes.get(i).code)
                return i;
        }
        return 0;
    }

    private void loadShowTypes(){
        this.showTypes = HomeUIResource.getDefaultShowTypes();
        // Inserting ALL at the front shifts every default type one place right. A type's tab
        // position is therefore its index in the default list plus one.
        this.showTypes.add(0, ShowTypeEnum.ALL);
    }

    private ShowFilterParam createFilterParam(CommonShow commonShow){
        if (commonShow == CommonShow.DISCOUNT){
            return new DiscountShowFilterParam();
        }
        else if (commonShow == CommonShow.RECENT){
            return new RecentShowFilterParam();
        }
        return null;
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // A new filter is built for each tab, so tabs do not share filter state. The tab's
            // type code and the current mode are written into it before the fragment is created.
            ShowFilterParam filterParam = createFilterParam(CommonShowListPresenter.this.commonShow);
            filterParam.type = showTypes.get(i).code;
            filterParam.commonShow = CommonShowListPresenter.this.commonShow;
            return ShowPresenter.newFragment(filterParam);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CommonShowListPresenter.this.showTypes.get(position).name;
        }

        @Override
        public int getCount() {
            return CommonShowListPresenter.this.showTypes.size();
        }

    }

    /**
     * position indexes the same showTypes list as the pager tabs. The activity title is turned
     * into text by string concatenation.
     */
    public void openShowType(int position, boolean isShowListFiltered) {
        ShowListHelper.onShowTypeSelected(uiView.getActivity(), this.showTypes.get(position), uiView.getActivity().getTitle() + "", isShowListFiltered);
    }

}
