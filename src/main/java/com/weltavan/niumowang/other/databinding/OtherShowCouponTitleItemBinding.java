/*
 * Binds the other_show_coupon_title_item layout, a LinearLayout root with the two TextViews
 * titleBtn and titleTv, to typed fields. The inflate overloads build the view tree, and bind
 * checks that both ids are present before creating the binding, throwing otherwise.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class OtherShowCouponTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleBtn;

  @NonNull
  public final TextView titleTv;

  private OtherShowCouponTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleBtn = titleBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherShowCouponTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherShowCouponTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the returned root stays detached and the caller must add it;
    // parent may then be null, as in the one-argument overload.
    View root = inflater.inflate(R.layout.other_show_coupon_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherShowCouponTitleItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is kept for the error message.
    int id;
    // Lookups run titleBtn then titleTv, and the first null breaks here with id still set to that
    // lookup, so a layout lacking both reports only titleBtn.
    missingId: {
      id = R.id.titleBtn;
      TextView titleBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only once both children are found, so a root of another
      // type gives a ClassCastException instead of the missing-view message.
      return new OtherShowCouponTitleItemBinding((LinearLayout) rootView, titleBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
