/*
 * Wraps the order_dialog_vip_downgrade layout, a ConstraintLayout holding two guidelines, a
 * background image and ten text views. inflate creates the tree and hands its root to bind. bind
 * finds the thirteen children by ID in a fixed order and, only if all are found, stores them with
 * the root in one immutable object. Callers fill the views through the public final fields; this
 * class sets no text, listener or visibility.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

/**
 * Field names follow the layout's IDs, and none is null in any instance because only bind
 * constructs one.
 */
public final class OrderDialogVipDowngradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivVipCardBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipCardHold;

  @NonNull
  public final TextView tvVipCardTitle;

  @NonNull
  public final TextView tvVipCardUse;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipExplain;

  @NonNull
  public final TextView tvVipOnlyName;

  /**
   * Assigns each reference as passed; the parameter order matches the lookup order in bind.
   */
  private OrderDialogVipDowngradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivVipCardBg,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull TextView tvVipAgreement, @NonNull TextView tvVipCardHold,
      @NonNull TextView tvVipCardTitle, @NonNull TextView tvVipCardUse,
      @NonNull TextView tvVipDesc, @NonNull TextView tvVipExplain,
      @NonNull TextView tvVipOnlyName) {
    this.root = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivVipCardBg = ivVipCardBg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipCardHold = tvVipCardHold;
    this.tvVipCardTitle = tvVipCardTitle;
    this.tvVipCardUse = tvVipCardUse;
    this.tvVipDesc = tvVipDesc;
    this.tvVipExplain = tvVipExplain;
    this.tvVipOnlyName = tvVipOnlyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderDialogVipDowngradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching, so the caller must add the root to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogVipDowngradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching waits for addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_dialog_vip_downgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogVipDowngradeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides which ID is reported when several are
      // missing.
      id = R.id.guideLeft;
      Guideline guideLeft = rootView.findViewById(id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = rootView.findViewById(id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.ivVipCardBg;
      // findViewById infers ImageView from the assignment, so if the view with this ID is of
      // another class, this line throws ClassCastException instead of breaking out.
      ImageView ivVipCardBg = rootView.findViewById(id);
      if (ivVipCardBg == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = rootView.findViewById(id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipCardHold;
      TextView tvVipCardHold = rootView.findViewById(id);
      if (tvVipCardHold == null) {
        break missingId;
      }

      id = R.id.tvVipCardTitle;
      TextView tvVipCardTitle = rootView.findViewById(id);
      if (tvVipCardTitle == null) {
        break missingId;
      }

      id = R.id.tvVipCardUse;
      TextView tvVipCardUse = rootView.findViewById(id);
      if (tvVipCardUse == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      TextView tvVipDesc = rootView.findViewById(id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tvVipExplain;
      TextView tvVipExplain = rootView.findViewById(id);
      if (tvVipExplain == null) {
        break missingId;
      }

      id = R.id.tvVipOnlyName;
      TextView tvVipOnlyName = rootView.findViewById(id);
      if (tvVipOnlyName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new OrderDialogVipDowngradeBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivVipCardBg, tvCancel, tvConfirm, tvTitle, tvVipAgreement, tvVipCardHold, tvVipCardTitle,
          tvVipCardUse, tvVipDesc, tvVipExplain, tvVipOnlyName);
    }
    // Only a break reaches here, so id still holds the first missing ID. For example, if
    // tvVipCardHold and tvVipDesc are both absent, the seven lookups before tvVipCardHold succeed,
    // and the message names tvVipCardHold in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
