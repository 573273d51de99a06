/*
 * Binds the other_fragment_coupon layout: a LinearLayout root, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads pass the view to bind, which finds the two children
 * before the private constructor runs and otherwise throws with the missing id's name.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class OtherFragmentCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final SwipeRefreshLayout couponSrl;

  /**
   * Reached only from bind, so both child fields are non-null.
   */
  private OtherFragmentCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponRecycler, @NonNull SwipeRefreshLayout couponSrl) {
    this.rootView = rootView;
    this.couponRecycler = couponRecycler;
    this.couponSrl = couponSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherFragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherFragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; with attachToParent true it is
    // added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.other_fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherFragmentCouponBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // couponRecycler is checked first, so if both children are absent the message names
      // couponRecycler and couponSrl is never searched.
      id = R.id.couponRecycler;
      RecyclerView couponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.couponSrl;
      SwipeRefreshLayout couponSrl = ViewBindings.findChildViewById(rootView, id);
      if (couponSrl == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new OtherFragmentCouponBinding((LinearLayout) rootView, couponRecycler, couponSrl);
    }
    // getResourceName gives the package:type/entry form of the id stored before the failing break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
