/*
 * Gives typed access to the show_activity_common_show_list layout. Its CoordinatorLayout root is
 * exposed both through getRoot and as mainContent, alongside an app bar, a SmartTabLayout, a title
 * bar and a ViewPager. inflate creates the tree, and bind resolves the children by ID, throwing
 * with the resource name of the first one missing.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ShowActivityCommonShowListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final ViewPager viewpager;

  private ShowActivityCommonShowListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull SmartTabLayout tab, @NonNull MFTitleView titleView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.tab = tab;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityCommonShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityCommonShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added to parent afterwards only
    // when asked, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.show_activity_common_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityCommonShowListBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Lookups run in a fixed order (appbar, tab, titleView, viewpager), so when several views
      // are absent the error names the first of these.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // mainContent is the root itself, so it needs no lookup and no missing check. It and
      // getRoot() return the same object.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tab;
      SmartTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast to the same CoordinatorLayout twice, once for the root and once for
      // mainContent.
      return new ShowActivityCommonShowListBinding((CoordinatorLayout) rootView, appbar,
          mainContent, tab, titleView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
