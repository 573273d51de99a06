package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

/**
 * Binds a coupon row, a LinearLayout with a count TextView and a price TextView. Both inflate
 * overloads delegate to bind, which returns a holder only when both ids resolve.
 */
public final class RecyclerItemShowDetailCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final TextView couponPriceTv;

  private RecyclerItemShowDetailCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponCountTv, @NonNull TextView couponPriceTv) {
    this.rootView = rootView;
    this.couponCountTv = couponCountTv;
    this.couponPriceTv = couponPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemShowDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemShowDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets that container's layout params, but not attached.
    // attachToParent decides that next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_show_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemShowDetailCouponBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // couponCountTv is checked before couponPriceTv. With both missing, the message names
      // couponCountTv.
      id = R.id.couponCountTv;
      TextView couponCountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.couponPriceTv;
      // The generic lookup is cast to TextView on assignment, so a wrong view class throws
      // ClassCastException instead of the missing-view error.
      TextView couponPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTv == null) {
        break missingId;
      }

      // Cast assumes the layout's root is a LinearLayout.
      return new RecyclerItemShowDetailCouponBinding((LinearLayout) rootView, couponCountTv,
          couponPriceTv);
    }
    // getResourceName expands the int id held from the failed step into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
