/*
 * Turns the site selection layout, rooted in a LinearLayout, into typed references to its index
 * bar, city list and title view. Both inflate methods end in bind, which can also wrap a view
 * inflated elsewhere. bind resolves each required child in a fixed order and throws if one is
 * absent, so an instance exists only when all three fields are non-null.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.module.view.widget.QuickIndexBar;
import com.weltavan.niumowang.home.R;

public final class HomeSiteSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickIndexBar cityIndexBar;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final MFTitleView titleView;

  private HomeSiteSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull QuickIndexBar cityIndexBar, @NonNull RecyclerView cityRecycler,
      @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.cityIndexBar = cityIndexBar;
    this.cityRecycler = cityRecycler;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSiteSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSiteSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root while attachToRoot stays false;
    // attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_site_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSiteSelectActivityBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.cityIndexBar;
      QuickIndexBar cityIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (cityIndexBar == null) {
        break missingId;
      }

      id = R.id.cityRecycler;
      RecyclerView cityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycler == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast follows all three lookups, so a root of another type surfaces as
      // ClassCastException, not as the missing-view error.
      return new HomeSiteSelectActivityBinding((LinearLayout) rootView, cityIndexBar, cityRecycler,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
