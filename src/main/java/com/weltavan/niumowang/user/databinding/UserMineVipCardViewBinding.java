/*
 * Holds typed references to the 25 child views of the user_mine_vip_card_view layout, whose root
 * is a LinearLayout, so calling code can fill the card without repeated id lookups. Besides two
 * spacer Views and several containers, the fields include a ProgressBar with left, middle and
 * right label TextViews under a FrameLayout, a rights row with an arrow, and LinearLayout and
 * TextView pairs for coupon, favour, point and pointPass. Both inflate overloads funnel into bind.
 * bind alone calls the private constructor, and only after all 25 lookups succeed, so an instance
 * never holds a null field.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.user.R;

public final class UserMineVipCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, like cardTopSpace, so only generic View operations such as visibility or size
   * changes apply to it without a cast.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final LinearLayout cardBottomLayout;

  @NonNull
  public final View cardTopSpace;

  @NonNull
  public final ConstraintLayout cardVipLayout;

  /**
   * Each of couponLayout, favourLayout, pointLayout and pointPassLayout is paired with the
   * TextView declared right after it: couponNum, favourNum, pointNum and pointPassText.
   */
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final LinearLayout favourLayout;

  @NonNull
  public final TextView favourNum;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final LinearLayout pointPassLayout;

  @NonNull
  public final TextView pointPassText;

  @NonNull
  public final TextView vipInfoCost;

  @NonNull
  public final MFImageView vipInfoIcon;

  @NonNull
  public final LinearLayout vipInfoLayout;

  /**
   * Typed as MFImageView like vipInfoIcon, so it offers no TextView methods; its content has to go
   * through that image view type.
   */
  @NonNull
  public final MFImageView vipInfoName;

  /**
   * Only the reference is stored; range and progress stay as the layout defines them until a
   * caller changes them.
   */
  @NonNull
  public final ProgressBar vipProgress;

  @NonNull
  public final FrameLayout vipProgressLabelsLayout;

  @NonNull
  public final TextView vipProgressLeftLabel;

  @NonNull
  public final TextView vipProgressMiddleLabel;

  @NonNull
  public final TextView vipProgressRightLabel;

  @NonNull
  public final AppCompatImageView vipRightsArrow;

  @NonNull
  public final LinearLayout vipRightsLayout;

  @NonNull
  public final TextView vipRightsNum;

  @NonNull
  public final TextView vipRightsTitle;

  /**
   * Takes the root and then the 25 child views in the order bind finds them. Many arguments share
   * a type, so swapping two would still compile; the order must match the field assignments below.
   */
  private UserMineVipCardViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpace,
      @NonNull LinearLayout cardBottomLayout, @NonNull View cardTopSpace,
      @NonNull ConstraintLayout cardVipLayout, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponNum, @NonNull LinearLayout favourLayout, @NonNull TextView favourNum,
      @NonNull LinearLayout pointLayout, @NonNull TextView pointNum,
      @NonNull LinearLayout pointPassLayout, @NonNull TextView pointPassText,
      @NonNull TextView vipInfoCost, @NonNull MFImageView vipInfoIcon,
      @NonNull LinearLayout vipInfoLayout, @NonNull MFImageView vipInfoName,
      @NonNull ProgressBar vipProgress, @NonNull FrameLayout vipProgressLabelsLayout,
      @NonNull TextView vipProgressLeftLabel, @NonNull TextView vipProgressMiddleLabel,
      @NonNull TextView vipProgressRightLabel, @NonNull AppCompatImageView vipRightsArrow,
      @NonNull LinearLayout vipRightsLayout, @NonNull TextView vipRightsNum,
      @NonNull TextView vipRightsTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cardBottomLayout = cardBottomLayout;
    this.cardTopSpace = cardTopSpace;
    this.cardVipLayout = cardVipLayout;
    this.couponLayout = couponLayout;
    this.couponNum = couponNum;
    this.favourLayout = favourLayout;
    this.favourNum = favourNum;
    this.pointLayout = pointLayout;
    this.pointNum = pointNum;
    this.pointPassLayout = pointPassLayout;
    this.pointPassText = pointPassText;
    this.vipInfoCost = vipInfoCost;
    this.vipInfoIcon = vipInfoIcon;
    this.vipInfoLayout = vipInfoLayout;
    this.vipInfoName = vipInfoName;
    this.vipProgress = vipProgress;
    this.vipProgressLabelsLayout = vipProgressLabelsLayout;
    this.vipProgressLeftLabel = vipProgressLeftLabel;
    this.vipProgressMiddleLabel = vipProgressMiddleLabel;
    this.vipProgressRightLabel = vipProgressRightLabel;
    this.vipRightsArrow = vipRightsArrow;
    this.vipRightsLayout = vipRightsLayout;
    this.vipRightsNum = vipRightsNum;
    this.vipRightsTitle = vipRightsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineVipCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineVipCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root, not parent, which bind
    // depends on. Attaching is then done by hand, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_mine_vip_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineVipCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the 25 lookups so that any break from this block leaves it naming
    // the view that was missing.
    missingId: {
      id = R.id.bottomSpace;
      // findChildViewById returns null when no descendant of rootView has the id, and each null
      // check turns that into a break rather than storing a null field.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cardBottomLayout;
      LinearLayout cardBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomLayout == null) {
        break missingId;
      }

      id = R.id.cardTopSpace;
      View cardTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (cardTopSpace == null) {
        break missingId;
      }

      id = R.id.cardVipLayout;
      ConstraintLayout cardVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardVipLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponNum;
      TextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.favourLayout;
      LinearLayout favourLayout = ViewBindings.findChildViewById(rootView, id);
      if (favourLayout == null) {
        break missingId;
      }

      id = R.id.favourNum;
      TextView favourNum = ViewBindings.findChildViewById(rootView, id);
      if (favourNum == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pointNum;
      TextView pointNum = ViewBindings.findChildViewById(rootView, id);
      if (pointNum == null) {
        break missingId;
      }

      id = R.id.pointPassLayout;
      LinearLayout pointPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointPassLayout == null) {
        break missingId;
      }

      id = R.id.pointPassText;
      TextView pointPassText = ViewBindings.findChildViewById(rootView, id);
      if (pointPassText == null) {
        break missingId;
      }

      id = R.id.vipInfoCost;
      TextView vipInfoCost = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoCost == null) {
        break missingId;
      }

      // The return type of findChildViewById is inferred from this variable, so a view with this
      // id that is not an MFImageView throws ClassCastException here, before the null check runs.
      id = R.id.vipInfoIcon;
      MFImageView vipInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoIcon == null) {
        break missingId;
      }

      id = R.id.vipInfoLayout;
      LinearLayout vipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLayout == null) {
        break missingId;
      }

      id = R.id.vipInfoName;
      MFImageView vipInfoName = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoName == null) {
        break missingId;
      }

      id = R.id.vipProgress;
      ProgressBar vipProgress = ViewBindings.findChildViewById(rootView, id);
      if (vipProgress == null) {
        break missingId;
      }

      id = R.id.vipProgressLabelsLayout;
      FrameLayout vipProgressLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipProgressLabelsLayout == null) {
        break missingId;
      }

      id = R.id.vipProgressLeftLabel;
      TextView vipProgressLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipProgressLeftLabel == null) {
        break missingId;
      }

      id = R.id.vipProgressMiddleLabel;
      TextView vipProgressMiddleLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipProgressMiddleLabel == null) {
        break missingId;
      }

      id = R.id.vipProgressRightLabel;
      TextView vipProgressRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipProgressRightLabel == null) {
        break missingId;
      }

      id = R.id.vipRightsArrow;
      AppCompatImageView vipRightsArrow = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsArrow == null) {
        break missingId;
      }

      id = R.id.vipRightsLayout;
      LinearLayout vipRightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsLayout == null) {
        break missingId;
      }

      id = R.id.vipRightsNum;
      TextView vipRightsNum = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsNum == null) {
        break missingId;
      }

      id = R.id.vipRightsTitle;
      TextView vipRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsTitle == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout; any other root throws
      // ClassCastException at this point.
      return new UserMineVipCardViewBinding((LinearLayout) rootView, bottomSpace,
          cardBottomLayout, cardTopSpace, cardVipLayout, couponLayout, couponNum, favourLayout,
          favourNum, pointLayout, pointNum, pointPassLayout, pointPassText, vipInfoCost,
          vipInfoIcon, vipInfoLayout, vipInfoName, vipProgress, vipProgressLabelsLayout,
          vipProgressLeftLabel, vipProgressMiddleLabel, vipProgressRightLabel, vipRightsArrow,
          vipRightsLayout, vipRightsNum, vipRightsTitle);
    }
    // Reached only through a break, so id names the first missing view in lookup order. If several
    // are absent, only the earliest is reported, and that check begins with bottomSpace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time, never later as a null field; the message ends
    // like id/vipRightsTitle when that is the one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
