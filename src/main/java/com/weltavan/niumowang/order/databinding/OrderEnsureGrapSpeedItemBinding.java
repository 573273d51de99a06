/*
 * Binds the order_ensure_grap_speed_item layout, whose root is a ConstraintLayout, to typed
 * fields. Both inflate overloads end in bind, and bind can also be called on a view inflated
 * elsewhere. bind uses the root itself as multiRateBg and looks up the other six views among its
 * descendants. If any is missing, it throws a NullPointerException naming the first missing id;
 * otherwise the constructor stores them for callers to read.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderEnsureGrapSpeedItemBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot. It is the very object also held in multiRateBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both. Changing its background
   * or visibility therefore changes the whole item's root.
   */
  @NonNull
  public final ConstraintLayout multiRateBg;

  @NonNull
  public final MFImageView multiRateIcon;

  @NonNull
  public final TextView multiRateLeftDesc;

  @NonNull
  public final TextView multiRateLeftTitle;

  @NonNull
  public final MFImageView multiRateRightCheck;

  @NonNull
  public final TextView multiRateRightFee;

  @NonNull
  public final TextView multiRateRightUnit;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private OrderEnsureGrapSpeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout multiRateBg, @NonNull MFImageView multiRateIcon,
      @NonNull TextView multiRateLeftDesc, @NonNull TextView multiRateLeftTitle,
      @NonNull MFImageView multiRateRightCheck, @NonNull TextView multiRateRightFee,
      @NonNull TextView multiRateRightUnit) {
    this.rootView = rootView;
    this.multiRateBg = multiRateBg;
    this.multiRateIcon = multiRateIcon;
    this.multiRateLeftDesc = multiRateLeftDesc;
    this.multiRateLeftTitle = multiRateLeftTitle;
    this.multiRateRightCheck = multiRateRightCheck;
    this.multiRateRightFee = multiRateRightFee;
    this.multiRateRightUnit = multiRateRightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureGrapSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureGrapSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the ConstraintLayout root even when a
    // parent is supplied. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.order_ensure_grap_speed_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureGrapSpeedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view, reported below.
    int id;
    missingId: {
      // The root is cast and used for multiRateBg instead of being looked up, because
      // findChildViewById only searches descendants and would not match the root. A root that is
      // not a ConstraintLayout fails here with a ClassCastException before any lookup runs.
      ConstraintLayout multiRateBg = (ConstraintLayout) rootView;

      // The remaining lookups run in field order. If several views are missing, only the first one
      // reached, starting with multiRateIcon, is named in the error.
      id = R.id.multiRateIcon;
      MFImageView multiRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (multiRateIcon == null) {
        break missingId;
      }

      id = R.id.multiRateLeftDesc;
      TextView multiRateLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (multiRateLeftDesc == null) {
        break missingId;
      }

      id = R.id.multiRateLeftTitle;
      TextView multiRateLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiRateLeftTitle == null) {
        break missingId;
      }

      id = R.id.multiRateRightCheck;
      MFImageView multiRateRightCheck = ViewBindings.findChildViewById(rootView, id);
      if (multiRateRightCheck == null) {
        break missingId;
      }

      id = R.id.multiRateRightFee;
      TextView multiRateRightFee = ViewBindings.findChildViewById(rootView, id);
      if (multiRateRightFee == null) {
        break missingId;
      }

      id = R.id.multiRateRightUnit;
      TextView multiRateRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (multiRateRightUnit == null) {
        break missingId;
      }

      // The second cast yields the same object as multiRateBg, so both fields refer to one view.
      return new OrderEnsureGrapSpeedItemBinding((ConstraintLayout) rootView, multiRateBg,
          multiRateIcon, multiRateLeftDesc, multiRateLeftTitle, multiRateRightCheck,
          multiRateRightFee, multiRateRightUnit);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
