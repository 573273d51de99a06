/*
 * Binds the show_fragment_home_ui layout into one holder of typed references. Its root
 * CoordinatorLayout holds an app bar, a search area, a tab strip with a ViewPager, and a set of
 * filter views. Both inflate overloads end in bind, which looks up seventeen children in a fixed
 * order and throws, naming the first absent ID, if any is not found. Unlike the filter layouts,
 * the filter panels here are held as custom view classes, not as nested bindings.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterPriceView;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterTabTitleView;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterTypeView;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterVenueView;
import com.weltavan.niumowang.show.tabshow.widgetold.ShowFilterCalendarView;
import com.weltavan.niumowang.show.tabshow.widgetold.ShowFilterSortView;

public final class ShowFragmentHomeUiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  /**
   * calendarFilterView and sortFilterView come from a different widget package than the price,
   * type and venue panels, but bind treats all of them alike as required children.
   */
  @NonNull
  public final ShowFilterCalendarView calendarFilterView;

  @NonNull
  public final ShowFilterTabTitleView filterTabTitleView;

  /**
   * This is the same object as rootView: bind casts the root into this field rather than searching
   * for a child, so no ID is checked for it.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout mainTopLayout;

  @NonNull
  public final ShowFilterPriceView priceFilterContent;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageButton searchShow;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final ImageView showCategoryIv;

  @NonNull
  public final FrameLayout showFilterContainer;

  /**
   * It is typed only as View, so any view class in the layout satisfies it and no cast is applied.
   */
  @NonNull
  public final View showFilterPopBg;

  @NonNull
  public final ShowFilterSortView sortFilterView;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final ShowFilterTypeView typeFilterContent;

  @NonNull
  public final ShowFilterVenueView venueFilterContent;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TextView where;

  private ShowFragmentHomeUiBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abl,
      @NonNull ShowFilterCalendarView calendarFilterView,
      @NonNull ShowFilterTabTitleView filterTabTitleView, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout mainTopLayout, @NonNull ShowFilterPriceView priceFilterContent,
      @NonNull LinearLayout searchLayout, @NonNull ImageButton searchShow,
      @NonNull TextView searchTitle, @NonNull ImageView showCategoryIv,
      @NonNull FrameLayout showFilterContainer, @NonNull View showFilterPopBg,
      @NonNull ShowFilterSortView sortFilterView, @NonNull SmartTabLayout tab,
      @NonNull ShowFilterTypeView typeFilterContent,
      @NonNull ShowFilterVenueView venueFilterContent, @NonNull ViewPager viewpager,
      @NonNull TextView where) {
    this.rootView = rootView;
    this.abl = abl;
    this.calendarFilterView = calendarFilterView;
    this.filterTabTitleView = filterTabTitleView;
    this.mainContent = mainContent;
    this.mainTopLayout = mainTopLayout;
    this.priceFilterContent = priceFilterContent;
    this.searchLayout = searchLayout;
    this.searchShow = searchShow;
    this.searchTitle = searchTitle;
    this.showCategoryIv = showCategoryIv;
    this.showFilterContainer = showFilterContainer;
    this.showFilterPopBg = showFilterPopBg;
    this.sortFilterView = sortFilterView;
    this.tab = tab;
    this.typeFilterContent = typeFilterContent;
    this.venueFilterContent = venueFilterContent;
    this.viewpager = viewpager;
    this.where = where;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentHomeUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentHomeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false to the inflater, so the parent contributes only layout
    // parameters. Attaching through addView is controlled by attachToParent and requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.show_fragment_home_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentHomeUiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup leave early with break, skipping the constructor. Since id
    // is written just before each lookup, it identifies the failing child at the exit.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = rootView.findViewById(id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.calendarFilterView;
      ShowFilterCalendarView calendarFilterView = rootView.findViewById(id);
      if (calendarFilterView == null) {
        break missingId;
      }

      id = R.id.filterTabTitleView;
      ShowFilterTabTitleView filterTabTitleView = rootView.findViewById(id);
      if (filterTabTitleView == null) {
        break missingId;
      }

      // There is no lookup or null check here, so mainContent can never be the reported missing
      // ID. This cast fails with ClassCastException if the root is not a CoordinatorLayout, and it
      // runs only after the first three children have been found.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // Several IDs use underscores, such as main_top_layout and search_show, while their fields
      // are camel-case, so renaming an ID in the layout must be matched here.
      id = R.id.main_top_layout;
      LinearLayout mainTopLayout = rootView.findViewById(id);
      if (mainTopLayout == null) {
        break missingId;
      }

      id = R.id.priceFilterContent;
      ShowFilterPriceView priceFilterContent = rootView.findViewById(id);
      if (priceFilterContent == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_show;
      ImageButton searchShow = rootView.findViewById(id);
      if (searchShow == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = rootView.findViewById(id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.showCategoryIv;
      ImageView showCategoryIv = rootView.findViewById(id);
      if (showCategoryIv == null) {
        break missingId;
      }

      id = R.id.showFilterContainer;
      FrameLayout showFilterContainer = rootView.findViewById(id);
      if (showFilterContainer == null) {
        break missingId;
      }

      id = R.id.showFilterPopBg;
      View showFilterPopBg = rootView.findViewById(id);
      if (showFilterPopBg == null) {
        break missingId;
      }

      id = R.id.sortFilterView;
      ShowFilterSortView sortFilterView = rootView.findViewById(id);
      if (sortFilterView == null) {
        break missingId;
      }

      id = R.id.tab;
      SmartTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.typeFilterContent;
      ShowFilterTypeView typeFilterContent = rootView.findViewById(id);
      if (typeFilterContent == null) {
        break missingId;
      }

      id = R.id.venueFilterContent;
      ShowFilterVenueView venueFilterContent = rootView.findViewById(id);
      if (venueFilterContent == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.where;
      TextView where = rootView.findViewById(id);
      if (where == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point, matching the NonNull annotations, and
      // the root is cast again for the rootView parameter.
      return new ShowFragmentHomeUiBinding((CoordinatorLayout) rootView, abl, calendarFilterView,
          filterTabTitleView, mainContent, mainTopLayout, priceFilterContent, searchLayout,
          searchShow, searchTitle, showCategoryIv, showFilterContainer, showFilterPopBg,
          sortFilterView, tab, typeFilterContent, venueFilterContent, viewpager, where);
    }
    // For example, if tab and where are both missing, the search stops at tab, so only the tab
    // ID's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
