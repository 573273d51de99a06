/*
 * Holds typed references to the order screen's root LinearLayout, its tab bar and its ViewPager2,
 * which bind finds once. Both inflate overloads end in bind, which either returns a complete
 * binding or throws with the missing view's resource name.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltavan.niumowang.order.R;

public final class ActivityMtlOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout orderTabLayout;

  @NonNull
  public final ViewPager2 orderViewPager2;

  private ActivityMtlOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout orderTabLayout,
      @NonNull ViewPager2 orderViewPager2) {
    this.rootView = rootView;
    this.orderTabLayout = orderTabLayout;
    this.orderViewPager2 = orderViewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMtlOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtlOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so passing attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_mtl_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMtlOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to one shared error path. id keeps the
    // last ID tried, so the message names the first view not found, for example the tab bar before
    // the pager.
    missingId: {
      id = R.id.orderTabLayout;
      TabLayout orderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayout == null) {
        break missingId;
      }

      id = R.id.orderViewPager2;
      ViewPager2 orderViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (orderViewPager2 == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a LinearLayout.
      return new ActivityMtlOrderBinding((LinearLayout) rootView, orderTabLayout, orderViewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
