/*
 * Builds the category pager and the sort menu around one piece of shared state,
 * ShowHelper.showGlobalFilterEn.sorting. The constructor resets it to the hot sort, selectFilter
 * writes it, and refreshShows makes the matching page reread it. The host calls initPages before
 * loadData, because loadData hands the pager over only when pagesAdapter exists. Site changes
 * reach the view through SiteChangedHelper, and the pause, resume and destroy calls are forwarded
 * to it.
 */
package com.weltavan.niumowang.show.presenter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.model.IShowCategoryModel;
import com.weltavan.niumowang.app.model.impl.ShowCategoryModel;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.site.SiteChangedHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.common.helper.track.ShowHomeTrackImpl;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;
import com.weltavan.niumowang.show.entity.internal.ShowFilterSortEn;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.search.SearchActivity;
import com.weltavan.niumowang.show.view.ShowsView;
import com.weltavan.niumowang.show.view.ui.ShowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the old shows screen: one show list page per category of the current site, and a
 * sort list that writes the chosen sort into ShowHelper.showGlobalFilterEn, which the pages read
 * when they refresh.
 */
public class ShowsPresenter extends NMWPresenter<ShowsView, IBaseModel> {
    private final IShowCategoryModel categoryModel;
    private final SiteChangedHelper siteChangedHelper = new SiteChangedHelper("ShowsPresenter");
    /**
     * A fixed three-entry list in which the first entry, hot, starts selected.
     */
    private final List<ShowFilterSortEn> sortList = new ArrayList<>();
    /**
     * Null until the first successful load; the pager's count is 0 until then.
     */
    private List<ShowCategoryEn> categories;
    private PagesAdapter pagesAdapter;

    public ShowsPresenter(ShowsView view) {
        super(view, null);
        categoryModel = new ShowCategoryModel(view.getContext());
        // The trailing true marks hot as selected, matching the global sorting set below.
        sortList.add(new ShowFilterSortEn(R.drawable.show_filter_hot, "近期热门", ShowHelper.FILTER_SORT_HOT_VALUE, true));
        sortList.add(new ShowFilterSortEn(R.drawable.show_filter_time, "折扣最优", ShowHelper.FILTER_SORT_DISCOUNT_VALUE));
        sortList.add(new ShowFilterSortEn(R.drawable.show_filter_time, "最近开场", ShowHelper.FILTER_SORT_SHOWTIME_VALUE));
        // Every new presenter resets the shared sort to hot, whatever value it held before.
        ShowHelper.showGlobalFilterEn.sorting = sortList.get(0).sorting;
        siteChangedHelper.setOnChangedListener(new SiteChangedHelper.OnChangedListener() {
            @Override
            public void onChanged(SiteEn siteEn) {
                // On a site change the city label is updated and the view is told to reload.
                uiView.setCityName(siteEn.getName());
                uiView.reload();
            }
        });
    }

    /**
     * Makes the pager's adapter (empty until the categories arrive) and the sort list.
     */
    public void initPages(FragmentManager fragmentManager) {
        pagesAdapter = new PagesAdapter(fragmentManager);
        uiView.setFilterAdapter(new SortAdapter());
        // The city label starts from the helper's current site.
        uiView.setCityName(siteChangedHelper.getSiteName());
    }

    public void loadData() {
        categoryModel.getShowCategoryData(siteChangedHelper.getSiteId(), new ResponseListener<List<ShowCategoryEn>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg, Throwable error) {
                // Shows the error message and leaves any existing pages as they were.
                ToastUtils.show(NMWAppHelper.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(List<ShowCategoryEn> result, String msg) {
                // Replaced wholesale; the page adapter reads this field on every call.
                categories = result;
                if (pagesAdapter != null) {
                    pagesAdapter.notifyDataSetChanged();
                    // The adapter is set on the pager again after each load. A result arriving
                    // before initPages is stored but not shown.
                    uiView.setPagerAdapter(pagesAdapter);
                }
            }
        });
    }

    public void reloadData() {
        loadData();
    }

    /**
     * Selects the sort at position. Returns true when it was already the selected sort, so
     * nothing needs loading; false when the sort changed and the current page should refresh.
     */
    public boolean selectFilter(int position) {
        // Positions out of range count as unchanged, so callers do not reload.
        if (position < 0 || position >= sortList.size()) {
            return true;
        }
        ShowFilterSortEn chosen = sortList.get(position);
        // Compares against the global sorting, not isSelect: tapping hot right after start returns
        // true.
        if (chosen.sorting.equals(ShowHelper.showGlobalFilterEn.sorting)) {
            return true;
        }
        for (ShowFilterSortEn sortEn : sortList) {
            // Marks exactly one row by identity.
            sortEn.isSelect = sortEn == chosen;
        }
        ShowHelper.showGlobalFilterEn.sorting = chosen.sorting;
        // Tracked only when the sort actually changed.
        ShowTrackHelper.trackFilterShow(chosen.filterName, null);
        return false;
    }

    /**
     * Refreshes the attached page of the category at index; it rereads the global filter.
     */
    public void refreshShows(FragmentManager fragmentManager, int index) {
        if (ArrayUtils.isEmpty(categories) || index < 0 || index >= categories.size()) {
            return;
        }
        // Pages are matched by show type, not by position, and only fragments attached to the
        // manager are searched. With no match nothing refreshes, and a page built later reads the
        // global filter in getItem.
        int showType = categories.get(index).getShowType();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            // Only the first matching fragment is refreshed.
            if (fragment instanceof ShowFragment && ((ShowFragment) fragment).getShowType() == showType) {
                ((ShowFragment) fragment).refreshSelf();
                return;
            }
        }
    }

    public void openSearch() {
        uiView.getContext().startActivity(new Intent(uiView.getContext(), SearchActivity.class));
    }

    public void onSearchClicked() {
        openSearch();
        ShowHomeTrackImpl.INSTANCE.clickSearchShowBox();
    }

    @Override
    public void onPause() {
        siteChangedHelper.onPause();
    }

    @Override
    public void onResume() {
        siteChangedHelper.onResume();
    }

    @Override
    public void onDestory() {
        siteChangedHelper.onDestroy();
        // The site helper is destroyed before the base presenter's cleanup.
        super.onDestory();
    }

    /** One old show list page per category. */
    private class PagesAdapter extends FragmentStatePagerAdapter {
        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a fresh param from its category's show type and marketing tag, then
            // takes the current global sort, so pages built after a sort change start with it.
            ShowFilterParam param = new ShowFilterParam();
            param.type = categories.get(position).getShowType();
            param.mMarketingTagId = categories.get(position).getMarketingTagId();
            param.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn);
            return ShowPresenter.newFragment(param);
        }

        @Override
        public int getCount() {
            // Stays 0 while categories is null or empty.
            return ArrayUtils.isEmpty(categories) ? 0 : categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getTitle();
        }
    }

    /** The sort options, one row each with a mark on the selected one. */
    private class SortAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return sortList.size();
        }

        @Override
        public ShowFilterSortEn getItem(int position) {
            return sortList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given, otherwise inflates a new one.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_filter_item, parent, false);
            // The mark uses INVISIBLE rather than GONE, so it keeps its space and the text lines
            // up across rows.
            ShowFilterSortEn sortEn = getItem(position);
            ((TextView) row.findViewById(R.id.value)).setText(sortEn.filterName);
            ((ImageView) row.findViewById(R.id.select_status)).setVisibility(sortEn.isSelect ? View.VISIBLE : View.INVISIBLE);
            return row;
        }
    }
}
