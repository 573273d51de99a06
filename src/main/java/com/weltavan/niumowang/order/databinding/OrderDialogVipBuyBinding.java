/*
 * Wraps the order_dialog_vip_buy layout, a ConstraintLayout holding two guidelines, a background
 * image, a RecyclerView and twelve text views. inflate creates the tree and hands its root to
 * bind. bind looks up all sixteen children by ID in a fixed order and, only if all are present,
 * builds one immutable object holding them with the root. Callers then fill and wire the views
 * through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

/**
 * Only bind calls the private constructor, so a returned object always has all seventeen
 * references set, root included.
 */
public final class OrderDialogVipBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivVipCardBg;

  /**
   * Holds only the reference; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvVipCard;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipCardPeriod;

  @NonNull
  public final TextView tvVipCardPrice;

  @NonNull
  public final TextView tvVipCardPriceSpread;

  @NonNull
  public final TextView tvVipCardPriceUnit;

  @NonNull
  public final TextView tvVipCardTitle;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipExplain;

  @NonNull
  public final TextView tvVipOnlyName;

  /**
   * Stores the references as given without checking them, because bind has already rejected any
   * null.
   */
  private OrderDialogVipBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivVipCardBg,
      @NonNull RecyclerView rvVipCard, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvVipAgreement, @NonNull TextView tvVipCardPeriod,
      @NonNull TextView tvVipCardPrice, @NonNull TextView tvVipCardPriceSpread,
      @NonNull TextView tvVipCardPriceUnit, @NonNull TextView tvVipCardTitle,
      @NonNull TextView tvVipDesc, @NonNull TextView tvVipExplain,
      @NonNull TextView tvVipOnlyName) {
    this.root = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivVipCardBg = ivVipCardBg;
    this.rvVipCard = rvVipCard;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipCardPeriod = tvVipCardPeriod;
    this.tvVipCardPrice = tvVipCardPrice;
    this.tvVipCardPriceSpread = tvVipCardPriceSpread;
    this.tvVipCardPriceUnit = tvVipCardPriceUnit;
    this.tvVipCardTitle = tvVipCardTitle;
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
  public static OrderDialogVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that this method controls attaching. The parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.order_dialog_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogVipBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, which decides which ID is reported when several are missing.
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
      ImageView ivVipCardBg = rootView.findViewById(id);
      if (ivVipCardBg == null) {
        break missingId;
      }

      id = R.id.rvVipCard;
      // The result is typed as RecyclerView, so if the view with this ID is of another class, this
      // line throws ClassCastException instead of breaking out.
      RecyclerView rvVipCard = rootView.findViewById(id);
      if (rvVipCard == null) {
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

      id = R.id.tvVipCardPeriod;
      TextView tvVipCardPeriod = rootView.findViewById(id);
      if (tvVipCardPeriod == null) {
        break missingId;
      }

      id = R.id.tvVipCardPrice;
      TextView tvVipCardPrice = rootView.findViewById(id);
      if (tvVipCardPrice == null) {
        break missingId;
      }

      id = R.id.tvVipCardPriceSpread;
      TextView tvVipCardPriceSpread = rootView.findViewById(id);
      if (tvVipCardPriceSpread == null) {
        break missingId;
      }

      id = R.id.tvVipCardPriceUnit;
      TextView tvVipCardPriceUnit = rootView.findViewById(id);
      if (tvVipCardPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvVipCardTitle;
      TextView tvVipCardTitle = rootView.findViewById(id);
      if (tvVipCardTitle == null) {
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

      // The argument order must match the constructor's parameter list. Every argument except the
      // root is already known to be non-null, and the root must be a ConstraintLayout for the cast
      // to succeed.
      return new OrderDialogVipBuyBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivVipCardBg, rvVipCard, tvCancel, tvConfirm, tvTitle, tvVipAgreement, tvVipCardPeriod,
          tvVipCardPrice, tvVipCardPriceSpread, tvVipCardPriceUnit, tvVipCardTitle, tvVipDesc,
          tvVipExplain, tvVipOnlyName);
    }
    // Only a break reaches here, with id left at the first missing ID in lookup order. For
    // example, if tvConfirm is absent, the five lookups before it succeed, and the message names
    // tvConfirm through getResourceName, which gives a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
