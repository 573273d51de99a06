/*
 * Binds the other_coupon_list_item layout, whose root is a RelativeLayout, to ten required
 * children: six TextViews, two ImageViews, a LinearLayout and a FrameLayout. The inflate overloads
 * accept a parent so the item can take layout params from a container, and both pass the view to
 * bind. bind verifies every child in field order before calling the private constructor, and at
 * the first absent one it throws, naming the id.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class OtherCouponListItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, which getRoot() also returns, so callers get the root without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView couponBgExplainIv;

  @NonNull
  public final TextView couponConditionValueTv;

  @NonNull
  public final LinearLayout couponLimitLayout;

  @NonNull
  public final TextView couponLimitTv;

  @NonNull
  public final ImageView couponStatusIv;

  @NonNull
  public final FrameLayout couponStatusLayout;

  @NonNull
  public final TextView couponTitleTv;

  @NonNull
  public final TextView couponUseBtn;

  @NonNull
  public final TextView couponValidTimeTv;

  @NonNull
  public final TextView couponValueTv;

  /**
   * Only bind calls this; with six TextView parameters, argument order is the only thing keeping
   * each field on its own view.
   */
  private OtherCouponListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView couponBgExplainIv, @NonNull TextView couponConditionValueTv,
      @NonNull LinearLayout couponLimitLayout, @NonNull TextView couponLimitTv,
      @NonNull ImageView couponStatusIv, @NonNull FrameLayout couponStatusLayout,
      @NonNull TextView couponTitleTv, @NonNull TextView couponUseBtn,
      @NonNull TextView couponValidTimeTv, @NonNull TextView couponValueTv) {
    this.rootView = rootView;
    this.couponBgExplainIv = couponBgExplainIv;
    this.couponConditionValueTv = couponConditionValueTv;
    this.couponLimitLayout = couponLimitLayout;
    this.couponLimitTv = couponLimitTv;
    this.couponStatusIv = couponStatusIv;
    this.couponStatusLayout = couponStatusLayout;
    this.couponTitleTv = couponTitleTv;
    this.couponUseBtn = couponUseBtn;
    this.couponValidTimeTv = couponValidTimeTv;
    this.couponValueTv = couponValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the item root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the item's own root; parent only supplies layout
    // params unless attachToParent is true, which also needs parent non-null.
    View root = inflater.inflate(R.layout.other_coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCouponListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; if couponStatusIv and couponValueTv were both missing, the
      // break after couponStatusIv fires first and the later one is never checked.
      id = R.id.couponBgExplainIv;
      ImageView couponBgExplainIv = ViewBindings.findChildViewById(rootView, id);
      if (couponBgExplainIv == null) {
        break missingId;
      }

      id = R.id.couponConditionValueTv;
      TextView couponConditionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (couponConditionValueTv == null) {
        break missingId;
      }

      id = R.id.couponLimitLayout;
      LinearLayout couponLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitLayout == null) {
        break missingId;
      }

      id = R.id.couponLimitTv;
      TextView couponLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitTv == null) {
        break missingId;
      }

      id = R.id.couponStatusIv;
      ImageView couponStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusIv == null) {
        break missingId;
      }

      id = R.id.couponStatusLayout;
      FrameLayout couponStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusLayout == null) {
        break missingId;
      }

      id = R.id.couponTitleTv;
      TextView couponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTv == null) {
        break missingId;
      }

      id = R.id.couponUseBtn;
      TextView couponUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponUseBtn == null) {
        break missingId;
      }

      id = R.id.couponValidTimeTv;
      TextView couponValidTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponValidTimeTv == null) {
        break missingId;
      }

      id = R.id.couponValueTv;
      TextView couponValueTv = ViewBindings.findChildViewById(rootView, id);
      if (couponValueTv == null) {
        break missingId;
      }

      // Every child is non-null here; casting the root to RelativeLayout throws ClassCastException
      // if the layout's top view has another type.
      return new OtherCouponListItemBinding((RelativeLayout) rootView, couponBgExplainIv,
          couponConditionValueTv, couponLimitLayout, couponLimitTv, couponStatusIv,
          couponStatusLayout, couponTitleTv, couponUseBtn, couponValidTimeTv, couponValueTv);
    }
    // The message joins the fixed prefix with the package:type/entry name of the id held at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
