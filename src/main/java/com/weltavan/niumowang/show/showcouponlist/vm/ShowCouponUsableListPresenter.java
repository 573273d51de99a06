/*
 * Wires the coupon list's filter header to ShowHomeFragmentFilterHelper and routes the helper's
 * callbacks back to the activity. The two header buttons open the sort panel or the date panel.
 * The helper then reports either a sort index, which is mapped onto the three options built in the
 * constructor, or the chosen dates, and each is passed to the activity for a refresh. Panel
 * visibility changes flip the arrow icons and move the triangle indicator: tab 0 for sort, tab 1
 * for dates. initViews must run once before any button is tapped, because it creates the helper
 * that the click handlers call.
 */
package com.weltavan.niumowang.show.showcouponlist.vm;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.databinding.ShowActivityCouponUsableListBinding;
import com.weltavan.niumowang.show.showcouponlist.ShowCouponUsableListActivity;
import com.weltavan.niumowang.show.showcouponlist.adapter.ShowFilterSortEn;
import com.weltavan.niumowang.show.showcouponlist.helper.ShowHomeFragmentFilterHelper;
import com.weltavan.niumowang.show.showcouponlist.view.SCLTabTriangelDirectorView;

import java.util.ArrayList;
import java.util.List;

public class ShowCouponUsableListPresenter {
    private ShowCouponUsableListActivity uiView;
    private final List<ShowFilterSortEn> showFilters = new ArrayList<>();
    private ShowHomeFragmentFilterHelper showHomeFragmentFilterHelper;

    public ShowCouponUsableListPresenter(ShowCouponUsableListActivity showFiltrateFragment) {
        this.uiView = showFiltrateFragment;
        // The first option is created selected, so weight ordering is the initial sort.
        showFilters.add(new ShowFilterSortEn("默认排序", "weight", true));
        showFilters.add(new ShowFilterSortEn("开演时间最近", "latestShowTime"));
        showFilters.add(new ShowFilterSortEn("折扣最优", "discount"));
    }

    public void initViews(ShowActivityCouponUsableListBinding dataBinding) {
        // Two segments, matching the sort and date buttons that indicator positions 0 and 1 stand
        // for.
        dataBinding.tabDirctorLineView.setTabCount(2);
        showHomeFragmentFilterHelper = new ShowHomeFragmentFilterHelper(uiView, dataBinding.mainContent);
        showHomeFragmentFilterHelper.setOnFilterSelectedListener(new ShowHomeFragmentFilterHelper.OnFilterSelectedListener() {
            @Override
            public void filterSort(int selectedPosition) {
                // Clearing every flag before setting one keeps exactly one option selected.
                // selectedPosition must be 0 to 2, or get throws IndexOutOfBoundsException.
                for (ShowFilterSortEn showFilterSort : showFilters) {
                    showFilterSort.isSelect = false;
                }
                ShowFilterSortEn showFilterSortEn = showFilters.get(selectedPosition);
                showFilterSortEn.isSelect = true;
                uiView.refreshBySortingChange(showFilterSortEn);
            }

            @Override
            public void filterDay(List<YearMonthDay> yearMonthDays, String actions) {
                uiView.refreshByDataChange(yearMonthDays, actions);
            }
        });
        showHomeFragmentFilterHelper.setOnFilterLayoutVisableListener(new ShowHomeFragmentFilterHelper.OnFilterLayoutVisableListener() {
            @Override
            public void filterVisiable(boolean showFilterLayoutVisible, boolean showDayLayoutVisible) {
                dataBinding.showFilterDayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, showDayLayoutVisible ? R.drawable.show_icon_expand_up : R.drawable.show_icon_expand_down, 0);
                dataBinding.showFilterSortText.setCompoundDrawablesWithIntrinsicBounds(0, 0, showFilterLayoutVisible ? R.drawable.show_icon_expand_up : R.drawable.show_icon_expand_down, 0);
                // The sort panel wins if both panels are reported visible. With neither visible,
                // NO_POSITION flattens the indicator.
                if (showFilterLayoutVisible) {
                    dataBinding.tabDirctorLineView.setSelectTabPosition(0);
                } else if (showDayLayoutVisible) {
                    dataBinding.tabDirctorLineView.setSelectTabPosition(1);
                } else {
                    dataBinding.tabDirctorLineView.setSelectTabPosition(SCLTabTriangelDirectorView.NO_POSITION);
                }
            }
        });
        dataBinding.showFilterSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the app log tracker before handling it.
                Tracker.onClick(v);
                showHomeFragmentFilterHelper.openFilterSortLayout();
                ShowTrackHelper.trackClickFilterBtn("按热度", "sort");
            }
        });
        dataBinding.showFilterDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                showHomeFragmentFilterHelper.openFilterDayLayout();
                ShowTrackHelper.trackClickFilterBtn("开演时间", "time");
            }
        });
        // The helper receives the same list instance whose isSelect flags filterSort updates.
        showHomeFragmentFilterHelper.setFilterSortData(showFilters);
    }


}
