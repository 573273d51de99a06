/*
 * Binds the other_activity_coupon_list layout to typed fields: a LinearLayout root, five children
 * found by id, and mainContent. Both inflate overloads end in bind, which resolves every child
 * before the private constructor runs, so a returned instance never holds a null field, and a
 * missing child stops construction with an exception.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltavan.niumowang.other.R;

public final class OtherActivityCouponListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); bind stores the same object in mainContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponAdd;

  @NonNull
  public final LinearLayout couponAddLayout;

  @NonNull
  public final EditText couponEdit;

  @NonNull
  public final TabLayout couponTabLayout;

  @NonNull
  public final ViewPager2 couponViewPager2;

  @NonNull
  public final LinearLayout mainContent;

  private OtherActivityCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponAdd, @NonNull LinearLayout couponAddLayout,
      @NonNull EditText couponEdit, @NonNull TabLayout couponTabLayout,
      @NonNull ViewPager2 couponViewPager2, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.couponAdd = couponAdd;
    this.couponAddLayout = couponAddLayout;
    this.couponEdit = couponEdit;
    this.couponTabLayout = couponTabLayout;
    this.couponViewPager2 = couponViewPager2;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own top view, which bind casts;
    // parent only lends layout params here, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.other_activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityCouponListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // If couponEdit were absent, id would still hold R.id.couponEdit at the break, the tab
      // layout and pager would never be searched, and only that one name would be reported.
      id = R.id.couponAdd;
      TextView couponAdd = ViewBindings.findChildViewById(rootView, id);
      if (couponAdd == null) {
        break missingId;
      }

      id = R.id.couponAddLayout;
      LinearLayout couponAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponAddLayout == null) {
        break missingId;
      }

      id = R.id.couponEdit;
      EditText couponEdit = ViewBindings.findChildViewById(rootView, id);
      if (couponEdit == null) {
        break missingId;
      }

      id = R.id.couponTabLayout;
      TabLayout couponTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponTabLayout == null) {
        break missingId;
      }

      id = R.id.couponViewPager2;
      ViewPager2 couponViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (couponViewPager2 == null) {
        break missingId;
      }

      // Filled from the root rather than by a child lookup, so mainContent and getRoot() return
      // one view; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new OtherActivityCouponListBinding((LinearLayout) rootView, couponAdd, couponAddLayout,
          couponEdit, couponTabLayout, couponViewPager2, mainContent);
    }
    // Reached only by a break; getResourceName yields the package:type/entry form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
