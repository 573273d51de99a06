/*
 * Binds the views of the show_home_fragment_v2 layout, whose root must be a LinearLayout, to typed
 * final fields so callers reach each view without their own lookups. inflate builds the view tree
 * and may attach it to a parent, then passes it to bind. bind finds each required child by id and
 * hands them all to the private constructor in one call. Either a complete binding comes back or a
 * NullPointerException names the first absent view, so no field is ever left null. The instance
 * only holds references into one view tree.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterCityView;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterTabTitleView;
import com.weltavan.niumowang.show.tabshow.widgetold.ShowFilterCalendarView;
import com.weltavan.niumowang.show.tabshow.widgetold.ShowFilterSortView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and fixed once set.
 */
public final class ShowHomeFragmentV2Binding implements ViewBinding {
    /**
     * Same object as showMainLayout, exposed through getRoot instead of as a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShowFilterCalendarView calendarFilterView;

    @NonNull
    public final ImageView categoryMore;

    @NonNull
    public final TabLayout categoryTab;

    @NonNull
    public final LinearLayout categoryTabLayout;

    @NonNull
    public final ShowFilterCityView cityFilterView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LuxCommonAdapterEmptyView emptyView;

    @NonNull
    public final ShowFilterTabTitleView filterTabTitleView;

    @NonNull
    public final FrameLayout loadingOrEmptyLayout;

    @NonNull
    public final ProgressBar progress;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View showFilterPopBg;

    @NonNull
    public final ViewPager2 showHomeVp2;

    /**
     * Not looked up by id: bind assigns the root itself here, so this equals getRoot().
     */
    @NonNull
    public final LinearLayout showMainLayout;

    @NonNull
    public final ShowFilterSortView sortFilterView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView topLocation;

    @NonNull
    public final AppCompatImageView topSearchDelete;

    @NonNull
    public final ImageButton topSearchIcon;

    @NonNull
    public final LinearLayout topSearchLayout;

    @NonNull
    public final TextView topSearchTitle;

    /**
     * Stores the views that bind resolved without checking them, so the non-null guarantee on
     * every field rests entirely on bind.
     */
    private ShowHomeFragmentV2Binding(@NonNull LinearLayout rootView,
                                      @NonNull ShowFilterCalendarView calendarFilterView,
                                      @NonNull ImageView categoryMore,
                                      @NonNull TabLayout categoryTab,
                                      @NonNull LinearLayout categoryTabLayout,
                                      @NonNull ShowFilterCityView cityFilterView,
                                      @NonNull LinearLayout contentLayout,
                                      @NonNull LuxCommonAdapterEmptyView emptyView,
                                      @NonNull ShowFilterTabTitleView filterTabTitleView,
                                      @NonNull FrameLayout loadingOrEmptyLayout,
                                      @NonNull ProgressBar progress,
                                      @NonNull View showFilterPopBg,
                                      @NonNull ViewPager2 showHomeVp2,
                                      @NonNull LinearLayout showMainLayout,
                                      @NonNull ShowFilterSortView sortFilterView,
                                      @NonNull LinearLayout topLayout,
                                      @NonNull TextView topLocation,
                                      @NonNull AppCompatImageView topSearchDelete,
                                      @NonNull ImageButton topSearchIcon,
                                      @NonNull LinearLayout topSearchLayout,
                                      @NonNull TextView topSearchTitle) {
        this.rootView = rootView;
        this.calendarFilterView = calendarFilterView;
        this.categoryMore = categoryMore;
        this.categoryTab = categoryTab;
        this.categoryTabLayout = categoryTabLayout;
        this.cityFilterView = cityFilterView;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.filterTabTitleView = filterTabTitleView;
        this.loadingOrEmptyLayout = loadingOrEmptyLayout;
        this.progress = progress;
        this.showFilterPopBg = showFilterPopBg;
        this.showHomeVp2 = showHomeVp2;
        this.showMainLayout = showMainLayout;
        this.sortFilterView = sortFilterView;
        this.topLayout = topLayout;
        this.topLocation = topLocation;
        this.topSearchDelete = topSearchDelete;
        this.topSearchIcon = topSearchIcon;
        this.topSearchLayout = topSearchLayout;
        this.topSearchTitle = topSearchTitle;
    }

    /**
     * Returns the layout's outer LinearLayout, the same object held in showMainLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no container layout
     * params and stays detached until the caller adds it.
     */
    @NonNull
    public static ShowHomeFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because it is
     * dereferenced to add the view.
     */
    @NonNull
    public static ShowHomeFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent without attaching, and the returned view is the layout's own root rather than
        // parent.
        View root = inflater.inflate(R.layout.show_home_fragment_v2, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout root, which bind
        // casts to LinearLayout; with attachToRoot true the inflater would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout. If the first twelve lookups pass and rootView
     * is not a LinearLayout, the cast for showMainLayout throws ClassCastException.
     */
    @NonNull
    public static ShowHomeFragmentV2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A failed lookup uses break to jump straight to the error path, skipping the remaining
        // lookups and the constructor; the success path returns inside the block, so control
        // leaves it only through a break.
        missingId:
        {
            id = R.id.calendarFilterView;
            // ViewBindings.findChildViewById searches below rootView for the id and returns null
            // when nothing matches; that null is the only failure checked here.
            ShowFilterCalendarView calendarFilterView = ViewBindings.findChildViewById(rootView, id);
            if (calendarFilterView == null) {
                break missingId;
            }

            id = R.id.categoryMore;
            ImageView categoryMore = ViewBindings.findChildViewById(rootView, id);
            if (categoryMore == null) {
                break missingId;
            }

            id = R.id.categoryTab;
            TabLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
            if (categoryTab == null) {
                break missingId;
            }

            id = R.id.categoryTabLayout;
            LinearLayout categoryTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryTabLayout == null) {
                break missingId;
            }

            id = R.id.cityFilterView;
            ShowFilterCityView cityFilterView = ViewBindings.findChildViewById(rootView, id);
            if (cityFilterView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LuxCommonAdapterEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.filterTabTitleView;
            ShowFilterTabTitleView filterTabTitleView = ViewBindings.findChildViewById(rootView, id);
            if (filterTabTitleView == null) {
                break missingId;
            }

            id = R.id.loadingOrEmptyLayout;
            FrameLayout loadingOrEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingOrEmptyLayout == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.showFilterPopBg;
            View showFilterPopBg = ViewBindings.findChildViewById(rootView, id);
            if (showFilterPopBg == null) {
                break missingId;
            }

            id = R.id.showHomeVp2;
            ViewPager2 showHomeVp2 = ViewBindings.findChildViewById(rootView, id);
            if (showHomeVp2 == null) {
                break missingId;
            }

            // The root itself serves as showMainLayout, so id is not reassigned here; it still
            // holds showHomeVp2's id, but only a later failed lookup can reach the error path, and
            // each of those sets id first.
            LinearLayout showMainLayout = (LinearLayout) rootView;

            id = R.id.sortFilterView;
            ShowFilterSortView sortFilterView = ViewBindings.findChildViewById(rootView, id);
            if (sortFilterView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.topLocation;
            TextView topLocation = ViewBindings.findChildViewById(rootView, id);
            if (topLocation == null) {
                break missingId;
            }

            id = R.id.topSearchDelete;
            AppCompatImageView topSearchDelete = ViewBindings.findChildViewById(rootView, id);
            if (topSearchDelete == null) {
                break missingId;
            }

            id = R.id.topSearchIcon;
            ImageButton topSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (topSearchIcon == null) {
                break missingId;
            }

            id = R.id.topSearchLayout;
            LinearLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (topSearchLayout == null) {
                break missingId;
            }

            id = R.id.topSearchTitle;
            TextView topSearchTitle = ViewBindings.findChildViewById(rootView, id);
            if (topSearchTitle == null) {
                break missingId;
            }

            // Reached only when all 19 lookups succeeded; the root object is passed both as
            // rootView and as showMainLayout.
            return new ShowHomeFragmentV2Binding((LinearLayout) rootView, calendarFilterView, categoryMore,
                    categoryTab, categoryTabLayout, cityFilterView, contentLayout, emptyView,
                    filterTabTitleView, loadingOrEmptyLayout, progress, showFilterPopBg, showHomeVp2,
                    showMainLayout, sortFilterView, topLayout, topLocation, topSearchDelete, topSearchIcon,
                    topSearchLayout, topSearchTitle);
        }
        // Example: if the first eleven lookups pass and showHomeVp2 is missing, id still equals
        // R.id.showHomeVp2 here, so the message names that entry in the package:type/entry
        // resource-name form.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception propagates to whoever called inflate or bind, so a layout that
        // lacks any required view fails at binding time rather than later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
