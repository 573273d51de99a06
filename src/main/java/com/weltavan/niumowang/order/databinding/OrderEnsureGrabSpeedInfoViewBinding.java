/*
 * Binds the views of the order_ensure_grab_speed_info_view layout to typed fields, so callers
 * reach them without looking them up again. Callers either use one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up
 * sixteen child views by id in a fixed order and stops at the first one it cannot find, turning
 * that id into its resource name for a NullPointerException. When every lookup succeeds, the
 * private constructor stores the views and the root, which getRoot hands back unchanged.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderEnsureGrabSpeedInfoViewBinding implements ViewBinding {
  /**
   * Root of the bound layout, reachable only through getRoot. bind casts the incoming view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null once construction succeeds, because bind calls
   * the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final LinearLayout allowanceInfoLayout;

  @NonNull
  public final View allowanceSplitLine;

  @NonNull
  public final TextView allowanceTv;

  @NonNull
  public final TextView grabHintDesc;

  @NonNull
  public final MFImageView grabHintIcon;

  @NonNull
  public final LinearLayout grabHintLayout;

  @NonNull
  public final RecyclerView grabRuleRecycler;

  @NonNull
  public final ConstraintLayout oneRateBg;

  @NonNull
  public final MFImageView oneRateIcon;

  @NonNull
  public final TextView oneRateLeftDesc;

  @NonNull
  public final TextView oneRateLeftTitle;

  @NonNull
  public final MFImageView oneRateRightCheck;

  @NonNull
  public final TextView oneRateRightFee;

  @NonNull
  public final TextView oneRateRightUnit;

  @NonNull
  public final RecyclerView speedRateRecycler;

  @NonNull
  public final FrameLayout speedTitleLayout;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments as given, and
   * relies on bind having already rejected null lookups.
   */
  private OrderEnsureGrabSpeedInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allowanceInfoLayout, @NonNull View allowanceSplitLine,
      @NonNull TextView allowanceTv, @NonNull TextView grabHintDesc,
      @NonNull MFImageView grabHintIcon, @NonNull LinearLayout grabHintLayout,
      @NonNull RecyclerView grabRuleRecycler, @NonNull ConstraintLayout oneRateBg,
      @NonNull MFImageView oneRateIcon, @NonNull TextView oneRateLeftDesc,
      @NonNull TextView oneRateLeftTitle, @NonNull MFImageView oneRateRightCheck,
      @NonNull TextView oneRateRightFee, @NonNull TextView oneRateRightUnit,
      @NonNull RecyclerView speedRateRecycler, @NonNull FrameLayout speedTitleLayout) {
    this.rootView = rootView;
    this.allowanceInfoLayout = allowanceInfoLayout;
    this.allowanceSplitLine = allowanceSplitLine;
    this.allowanceTv = allowanceTv;
    this.grabHintDesc = grabHintDesc;
    this.grabHintIcon = grabHintIcon;
    this.grabHintLayout = grabHintLayout;
    this.grabRuleRecycler = grabRuleRecycler;
    this.oneRateBg = oneRateBg;
    this.oneRateIcon = oneRateIcon;
    this.oneRateLeftDesc = oneRateLeftDesc;
    this.oneRateLeftTitle = oneRateLeftTitle;
    this.oneRateRightCheck = oneRateRightCheck;
    this.oneRateRightFee = oneRateRightFee;
    this.oneRateRightUnit = oneRateRightUnit;
    this.speedRateRecycler = speedRateRecycler;
    this.speedTitleLayout = speedTitleLayout;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached,
   * so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static OrderEnsureGrabSpeedInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureGrabSpeedInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Passing
    // false keeps the inflater from attaching, so the returned view is always the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.order_ensure_grab_speed_info_view, parent, false);
    // Attaching is done here, and only on request, which means a parent must be supplied whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed ids, including one inflated elsewhere.
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static OrderEnsureGrabSpeedInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view, reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing, only the first in this order
      // is named in the error.
      id = R.id.allowanceInfoLayout;
      LinearLayout allowanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.allowanceSplitLine;
      View allowanceSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (allowanceSplitLine == null) {
        break missingId;
      }

      id = R.id.allowanceTv;
      TextView allowanceTv = ViewBindings.findChildViewById(rootView, id);
      if (allowanceTv == null) {
        break missingId;
      }

      id = R.id.grabHintDesc;
      TextView grabHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (grabHintDesc == null) {
        break missingId;
      }

      id = R.id.grabHintIcon;
      MFImageView grabHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (grabHintIcon == null) {
        break missingId;
      }

      id = R.id.grabHintLayout;
      LinearLayout grabHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (grabHintLayout == null) {
        break missingId;
      }

      id = R.id.grabRuleRecycler;
      RecyclerView grabRuleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (grabRuleRecycler == null) {
        break missingId;
      }

      id = R.id.oneRateBg;
      ConstraintLayout oneRateBg = ViewBindings.findChildViewById(rootView, id);
      if (oneRateBg == null) {
        break missingId;
      }

      id = R.id.oneRateIcon;
      MFImageView oneRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneRateIcon == null) {
        break missingId;
      }

      id = R.id.oneRateLeftDesc;
      TextView oneRateLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (oneRateLeftDesc == null) {
        break missingId;
      }

      id = R.id.oneRateLeftTitle;
      TextView oneRateLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneRateLeftTitle == null) {
        break missingId;
      }

      id = R.id.oneRateRightCheck;
      MFImageView oneRateRightCheck = ViewBindings.findChildViewById(rootView, id);
      if (oneRateRightCheck == null) {
        break missingId;
      }

      id = R.id.oneRateRightFee;
      TextView oneRateRightFee = ViewBindings.findChildViewById(rootView, id);
      if (oneRateRightFee == null) {
        break missingId;
      }

      id = R.id.oneRateRightUnit;
      TextView oneRateRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (oneRateRightUnit == null) {
        break missingId;
      }

      id = R.id.speedRateRecycler;
      RecyclerView speedRateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (speedRateRecycler == null) {
        break missingId;
      }

      id = R.id.speedTitleLayout;
      FrameLayout speedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedTitleLayout == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups have succeeded.
      return new OrderEnsureGrabSpeedInfoViewBinding((LinearLayout) rootView, allowanceInfoLayout,
          allowanceSplitLine, allowanceTv, grabHintDesc, grabHintIcon, grabHintLayout,
          grabRuleRecycler, oneRateBg, oneRateIcon, oneRateLeftDesc, oneRateLeftTitle,
          oneRateRightCheck, oneRateRightFee, oneRateRightUnit, speedRateRecycler,
          speedTitleLayout);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception instead of a null field, which lets callers use
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
