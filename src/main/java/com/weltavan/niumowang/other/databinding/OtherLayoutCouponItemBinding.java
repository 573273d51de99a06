/*
 * Wraps one inflated coupon item layout so callers get typed references to its nineteen looked-up
 * child views plus the root, with no repeated ID searches. Both inflate overloads load the layout
 * and hand it to bind, which can also take a view that is already inflated. bind resolves every
 * child by ID, casts the root to RelativeLayout and calls the private constructor. A holder keeps
 * only these final references, and getRoot returns the same object as the public rootView field.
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

public final class OtherLayoutCouponItemBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * bind fills with this very same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView couponBgExplainIv;

  /**
   * Despite the name, this is typed as a LinearLayout container, so only LinearLayout and View
   * methods are available on it.
   */
  @NonNull
  public final LinearLayout couponBgIv;

  @NonNull
  public final ImageView couponBgPriceIv;

  @NonNull
  public final TextView couponConditionValueTv;

  @NonNull
  public final RelativeLayout couponLeftLayout;

  @NonNull
  public final LinearLayout couponLimitLayout;

  @NonNull
  public final TextView couponLimitTv;

  @NonNull
  public final RelativeLayout couponRightLayout;

  @NonNull
  public final ImageView couponSelect;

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

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceUnit;

  /**
   * Public alias of the root: bind passes one cast root into both this field and rootView_, so
   * rootView == getRoot() always holds.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout unUsableReasonLl;

  @NonNull
  public final TextView unUsableReasonTv;

  /**
   * Only bind calls this, and it stores each reference as given, so the non-null promise on every
   * field rests on bind having found each child.
   */
  private OtherLayoutCouponItemBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView couponBgExplainIv, @NonNull LinearLayout couponBgIv,
      @NonNull ImageView couponBgPriceIv, @NonNull TextView couponConditionValueTv,
      @NonNull RelativeLayout couponLeftLayout, @NonNull LinearLayout couponLimitLayout,
      @NonNull TextView couponLimitTv, @NonNull RelativeLayout couponRightLayout,
      @NonNull ImageView couponSelect, @NonNull ImageView couponStatusIv,
      @NonNull FrameLayout couponStatusLayout, @NonNull TextView couponTitleTv,
      @NonNull TextView couponUseBtn, @NonNull TextView couponValidTimeTv,
      @NonNull TextView couponValueTv, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceUnit, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout unUsableReasonLl, @NonNull TextView unUsableReasonTv) {
    this.rootView_ = rootView_;
    this.couponBgExplainIv = couponBgExplainIv;
    this.couponBgIv = couponBgIv;
    this.couponBgPriceIv = couponBgPriceIv;
    this.couponConditionValueTv = couponConditionValueTv;
    this.couponLeftLayout = couponLeftLayout;
    this.couponLimitLayout = couponLimitLayout;
    this.couponLimitTv = couponLimitTv;
    this.couponRightLayout = couponRightLayout;
    this.couponSelect = couponSelect;
    this.couponStatusIv = couponStatusIv;
    this.couponStatusLayout = couponStatusLayout;
    this.couponTitleTv = couponTitleTv;
    this.couponUseBtn = couponUseBtn;
    this.couponValidTimeTv = couponValidTimeTv;
    this.couponValueTv = couponValueTv;
    this.priceLayout = priceLayout;
    this.priceUnit = priceUnit;
    this.rootView = rootView;
    this.unUsableReasonLl = unUsableReasonLl;
    this.unUsableReasonTv = unUsableReasonTv;
  }

  /**
   * Returns the top-level RelativeLayout, the view callers place in the hierarchy; the child
   * fields all sit beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent the inflater builds no LayoutParams from the root's layout_ attributes and the
   * item stays detached; inside a container, use the three-argument form.
   */
  @NonNull
  public static OtherLayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type;
    // attachToRoot stays false so the attachment step below stays under this method's control.
    View root = inflater.inflate(R.layout.other_layout_coupon_item, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched beneath rootView, and the root itself must be a RelativeLayout or the
   * cast further down fails.
   */
  @NonNull
  public static OtherLayoutCouponItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and falls through to the error code, with
    // id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.coupon_bg_explain_iv;
      ImageView couponBgExplainIv = ViewBindings.findChildViewById(rootView, id);
      if (couponBgExplainIv == null) {
        break missingId;
      }

      id = R.id.coupon_bg_iv;
      LinearLayout couponBgIv = ViewBindings.findChildViewById(rootView, id);
      if (couponBgIv == null) {
        break missingId;
      }

      id = R.id.coupon_bg_price_iv;
      ImageView couponBgPriceIv = ViewBindings.findChildViewById(rootView, id);
      if (couponBgPriceIv == null) {
        break missingId;
      }

      id = R.id.coupon_condition_value_tv;
      TextView couponConditionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (couponConditionValueTv == null) {
        break missingId;
      }

      id = R.id.coupon_left_layout;
      RelativeLayout couponLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLeftLayout == null) {
        break missingId;
      }

      id = R.id.coupon_limit_layout;
      LinearLayout couponLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitLayout == null) {
        break missingId;
      }

      id = R.id.coupon_limit_tv;
      TextView couponLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitTv == null) {
        break missingId;
      }

      id = R.id.coupon_right_layout;
      RelativeLayout couponRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponRightLayout == null) {
        break missingId;
      }

      id = R.id.coupon_select;
      ImageView couponSelect = ViewBindings.findChildViewById(rootView, id);
      if (couponSelect == null) {
        break missingId;
      }

      id = R.id.coupon_status_iv;
      ImageView couponStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusIv == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs around it; the lookup succeeds only if the
      // layout's android:id is spelled exactly this way.
      id = R.id.couponStatusLayout;
      FrameLayout couponStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusLayout == null) {
        break missingId;
      }

      // With several children absent, the one checked first wins: if coupon_title_tv and priceUnit
      // are both missing, only coupon_title_tv is named.
      id = R.id.coupon_title_tv;
      TextView couponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTv == null) {
        break missingId;
      }

      id = R.id.coupon_use_btn;
      TextView couponUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponUseBtn == null) {
        break missingId;
      }

      id = R.id.coupon_valid_time_tv;
      TextView couponValidTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponValidTimeTv == null) {
        break missingId;
      }

      id = R.id.coupon_value_tv;
      TextView couponValueTv = ViewBindings.findChildViewById(rootView, id);
      if (couponValueTv == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      // The cast runs before the last two lookups, so a root of another type throws
      // ClassCastException even if unUsableReasonLl or unUsableReasonTv are also absent.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.unUsableReasonLl;
      LinearLayout unUsableReasonLl = ViewBindings.findChildViewById(rootView, id);
      if (unUsableReasonLl == null) {
        break missingId;
      }

      id = R.id.unUsableReasonTv;
      TextView unUsableReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (unUsableReasonTv == null) {
        break missingId;
      }

      // The same cast root is given for the first argument and, as rootView2, for the rootView
      // parameter, so both root fields refer to one view.
      return new OtherLayoutCouponItemBinding((RelativeLayout) rootView, couponBgExplainIv,
          couponBgIv, couponBgPriceIv, couponConditionValueTv, couponLeftLayout, couponLimitLayout,
          couponLimitTv, couponRightLayout, couponSelect, couponStatusIv, couponStatusLayout,
          couponTitleTv, couponUseBtn, couponValidTimeTv, couponValueTv, priceLayout, priceUnit,
          rootView2, unUsableReasonLl, unUsableReasonTv);
    }
    // getResourceName returns the package:type/entry form, so a missing coupon_select gives a
    // message ending in id/coupon_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
