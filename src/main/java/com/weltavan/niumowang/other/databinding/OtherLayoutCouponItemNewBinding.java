/*
 * Holds typed references to the views of the coupon item layout. inflate always inflates without
 * attaching and adds the root to the parent only on request, then hands it to bind. bind looks up
 * each required child by ID and stops at the first one not found, throwing an exception that names
 * that ID. Because the constructor is private, every instance comes from bind, with all fields set
 * to found, non-null views.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.other.R;

public final class OtherLayoutCouponItemNewBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponConditionValueTv;

  @NonNull
  public final LinearLayout couponLeftLayout;

  @NonNull
  public final TextView couponLimitTv;

  @NonNull
  public final RelativeLayout couponRightLayout;

  @NonNull
  public final ImageView couponSelect;

  @NonNull
  public final TextView couponStatusText;

  @NonNull
  public final TextView couponTitleTv;

  @NonNull
  public final TextView couponValidTimeTv;

  @NonNull
  public final TextView couponValueTv;

  @NonNull
  public final TextView priceUnit;

  /**
   * Called only from bind, once every view lookup has succeeded.
   */
  private OtherLayoutCouponItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponConditionValueTv, @NonNull LinearLayout couponLeftLayout,
      @NonNull TextView couponLimitTv, @NonNull RelativeLayout couponRightLayout,
      @NonNull ImageView couponSelect, @NonNull TextView couponStatusText,
      @NonNull TextView couponTitleTv, @NonNull TextView couponValidTimeTv,
      @NonNull TextView couponValueTv, @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.couponConditionValueTv = couponConditionValueTv;
    this.couponLeftLayout = couponLeftLayout;
    this.couponLimitTv = couponLimitTv;
    this.couponRightLayout = couponRightLayout;
    this.couponSelect = couponSelect;
    this.couponStatusText = couponStatusText;
    this.couponTitleTv = couponTitleTv;
    this.couponValidTimeTv = couponValidTimeTv;
    this.couponValueTv = couponValueTv;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLayoutCouponItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes of the XML root get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLayoutCouponItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the root returned is the item view itself
    // and not the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.other_layout_coupon_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLayoutCouponItemNewBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block and falls through to the exception after it. Only a full
    // set of lookups reaches the return inside.
    missingId: {
      id = R.id.coupon_condition_value_tv;
      TextView couponConditionValueTv = rootView.findViewById(id);
      if (couponConditionValueTv == null) {
        break missingId;
      }

      id = R.id.coupon_left_layout;
      LinearLayout couponLeftLayout = rootView.findViewById(id);
      if (couponLeftLayout == null) {
        break missingId;
      }

      id = R.id.coupon_limit_tv;
      TextView couponLimitTv = rootView.findViewById(id);
      if (couponLimitTv == null) {
        break missingId;
      }

      id = R.id.coupon_right_layout;
      RelativeLayout couponRightLayout = rootView.findViewById(id);
      if (couponRightLayout == null) {
        break missingId;
      }

      id = R.id.coupon_select;
      ImageView couponSelect = rootView.findViewById(id);
      if (couponSelect == null) {
        break missingId;
      }

      id = R.id.coupon_status_text;
      TextView couponStatusText = rootView.findViewById(id);
      if (couponStatusText == null) {
        break missingId;
      }

      id = R.id.coupon_title_tv;
      TextView couponTitleTv = rootView.findViewById(id);
      if (couponTitleTv == null) {
        break missingId;
      }

      id = R.id.coupon_valid_time_tv;
      TextView couponValidTimeTv = rootView.findViewById(id);
      if (couponValidTimeTv == null) {
        break missingId;
      }

      id = R.id.coupon_value_tv;
      TextView couponValueTv = rootView.findViewById(id);
      if (couponValueTv == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new OtherLayoutCouponItemNewBinding((RelativeLayout) rootView, couponConditionValueTv,
          couponLeftLayout, couponLimitTv, couponRightLayout, couponSelect, couponStatusText,
          couponTitleTv, couponValidTimeTv, couponValueTv, priceUnit);
    }
    // Turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
