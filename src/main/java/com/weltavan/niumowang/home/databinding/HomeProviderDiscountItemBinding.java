/*
 * Holds direct references to the thirteen views of a discount item layout: a ConstraintLayout
 * root, ten TextViews, one MFImageView and a nested ConstraintLayout. inflate creates the layout
 * from R.layout.home_provider_discount_item and hands it to bind. bind resolves each child ID in
 * turn and stops at the first one that is missing. Only when all twelve children are found does
 * bind call the private constructor, so every public field of a returned binding is non-null.
 */
package com.weltavan.niumowang.home.databinding;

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
import com.weltavan.niumowang.home.R;

public final class HomeProviderDiscountItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountItemDiscount;

  @NonNull
  public final TextView discountItemGlide;

  @NonNull
  public final MFImageView discountItemImage;

  @NonNull
  public final TextView discountItemPrice;

  @NonNull
  public final TextView discountItemRecommendDesc;

  @NonNull
  public final TextView discountItemShowName;

  @NonNull
  public final TextView discountItemShowTime;

  @NonNull
  public final TextView discountItemSiteName;

  @NonNull
  public final TextView discountItemSupply;

  /**
   * This is a nested ConstraintLayout rather than a text view. It is looked up like the other
   * children, so it must carry its ID somewhere below the root.
   */
  @NonNull
  public final ConstraintLayout discountItemTitle;

  @NonNull
  public final TextView discountItemVenueName;

  @NonNull
  public final TextView discountSubShowType;

  private HomeProviderDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountItemDiscount, @NonNull TextView discountItemGlide,
      @NonNull MFImageView discountItemImage, @NonNull TextView discountItemPrice,
      @NonNull TextView discountItemRecommendDesc, @NonNull TextView discountItemShowName,
      @NonNull TextView discountItemShowTime, @NonNull TextView discountItemSiteName,
      @NonNull TextView discountItemSupply, @NonNull ConstraintLayout discountItemTitle,
      @NonNull TextView discountItemVenueName, @NonNull TextView discountSubShowType) {
    this.rootView = rootView;
    this.discountItemDiscount = discountItemDiscount;
    this.discountItemGlide = discountItemGlide;
    this.discountItemImage = discountItemImage;
    this.discountItemPrice = discountItemPrice;
    this.discountItemRecommendDesc = discountItemRecommendDesc;
    this.discountItemShowName = discountItemShowName;
    this.discountItemShowTime = discountItemShowTime;
    this.discountItemSiteName = discountItemSiteName;
    this.discountItemSupply = discountItemSupply;
    this.discountItemTitle = discountItemTitle;
    this.discountItemVenueName = discountItemVenueName;
    this.discountSubShowType = discountSubShowType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProviderDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params built by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProviderDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_provider_discount_item, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProviderDiscountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in field declaration order. If, say, discountItemDiscount and
      // discountItemPrice were both absent, id would still hold R.id.discountItemDiscount when the
      // block is left, so only the first missing view is reported.
      id = R.id.discountItemDiscount;
      TextView discountItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (discountItemDiscount == null) {
        break missingId;
      }

      id = R.id.discountItemGlide;
      TextView discountItemGlide = ViewBindings.findChildViewById(rootView, id);
      if (discountItemGlide == null) {
        break missingId;
      }

      id = R.id.discountItemImage;
      // findChildViewById is generic, so its result is cast to MFImageView at this assignment. A
      // view with this ID but of another class throws ClassCastException here, not the
      // NullPointerException below.
      MFImageView discountItemImage = ViewBindings.findChildViewById(rootView, id);
      if (discountItemImage == null) {
        break missingId;
      }

      id = R.id.discountItemPrice;
      TextView discountItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountItemPrice == null) {
        break missingId;
      }

      id = R.id.discountItemRecommendDesc;
      TextView discountItemRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountItemRecommendDesc == null) {
        break missingId;
      }

      id = R.id.discountItemShowName;
      TextView discountItemShowName = ViewBindings.findChildViewById(rootView, id);
      if (discountItemShowName == null) {
        break missingId;
      }

      id = R.id.discountItemShowTime;
      TextView discountItemShowTime = ViewBindings.findChildViewById(rootView, id);
      if (discountItemShowTime == null) {
        break missingId;
      }

      id = R.id.discountItemSiteName;
      TextView discountItemSiteName = ViewBindings.findChildViewById(rootView, id);
      if (discountItemSiteName == null) {
        break missingId;
      }

      id = R.id.discountItemSupply;
      TextView discountItemSupply = ViewBindings.findChildViewById(rootView, id);
      if (discountItemSupply == null) {
        break missingId;
      }

      id = R.id.discountItemTitle;
      ConstraintLayout discountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountItemTitle == null) {
        break missingId;
      }

      id = R.id.discountItemVenueName;
      TextView discountItemVenueName = ViewBindings.findChildViewById(rootView, id);
      if (discountItemVenueName == null) {
        break missingId;
      }

      id = R.id.discountSubShowType;
      TextView discountSubShowType = ViewBindings.findChildViewById(rootView, id);
      if (discountSubShowType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException even after every child was found.
      return new HomeProviderDiscountItemBinding((ConstraintLayout) rootView, discountItemDiscount,
          discountItemGlide, discountItemImage, discountItemPrice, discountItemRecommendDesc,
          discountItemShowName, discountItemShowTime, discountItemSiteName, discountItemSupply,
          discountItemTitle, discountItemVenueName, discountSubShowType);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
