/*
 * Binds the voucher screen layout, a ConstraintLayout root with twenty-one child views, to typed
 * final fields so calling code needs no lookups of its own. inflate loads the layout and delegates
 * to bind, which looks up every child in one fixed order and returns a binding only when all of
 * them were found. The first absent id ends the lookups and is reported by resource name in a
 * NullPointerException. Several fields use view classes from other modules, and each lookup result
 * is cast to its declared type when assigned.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.module.view.lux.LuxIndicator;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.et3voucher.view.ETicketV3TitleView;

public final class OrderActivityEticketV3VoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView voucherChat;

  @NonNull
  public final TextView voucherFulDesc;

  @NonNull
  public final TextView voucherFulTitle;

  /**
   * bind only finds this indicator and connects it to no other view, so any link to the pager is
   * set up elsewhere.
   */
  @NonNull
  public final LuxIndicator voucherIndicator;

  @NonNull
  public final MFImageView voucherPoster;

  @NonNull
  public final TextView voucherRuleDesc;

  @NonNull
  public final ImageView voucherRuleIcon;

  @NonNull
  public final View voucherRuleLine;

  @NonNull
  public final TextView voucherRuleTitle;

  @NonNull
  public final TextView voucherSeller;

  @NonNull
  public final TextView voucherSessionName;

  @NonNull
  public final TextView voucherShowName;

  @NonNull
  public final TextView voucherSure;

  @NonNull
  public final FrameLayout voucherSureLayout;

  @NonNull
  public final MFTitleView voucherTitle;

  @NonNull
  public final ETicketV3TitleView voucherTitleTab;

  @NonNull
  public final TextView voucherVenueAddress;

  /**
   * Found by id only, with no adapter set by bind; ViewPager2 shows no pages until one is given.
   */
  @NonNull
  public final ViewPager2 voucherVp2;

  /**
   * Declared as AppCompatImageView, so a plain ImageView under this id would make the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView voucherVp2Back;

  @NonNull
  public final FrameLayout voucherVp2Layout;

  @NonNull
  public final AppCompatImageView voucherVp2Next;

  /**
   * Many parameters share the TextView type, so a swapped argument in the call from bind would
   * still compile; the two lists must be kept in the same order.
   */
  private OrderActivityEticketV3VoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView voucherChat, @NonNull TextView voucherFulDesc,
      @NonNull TextView voucherFulTitle, @NonNull LuxIndicator voucherIndicator,
      @NonNull MFImageView voucherPoster, @NonNull TextView voucherRuleDesc,
      @NonNull ImageView voucherRuleIcon, @NonNull View voucherRuleLine,
      @NonNull TextView voucherRuleTitle, @NonNull TextView voucherSeller,
      @NonNull TextView voucherSessionName, @NonNull TextView voucherShowName,
      @NonNull TextView voucherSure, @NonNull FrameLayout voucherSureLayout,
      @NonNull MFTitleView voucherTitle, @NonNull ETicketV3TitleView voucherTitleTab,
      @NonNull TextView voucherVenueAddress, @NonNull ViewPager2 voucherVp2,
      @NonNull AppCompatImageView voucherVp2Back, @NonNull FrameLayout voucherVp2Layout,
      @NonNull AppCompatImageView voucherVp2Next) {
    this.rootView = rootView;
    this.voucherChat = voucherChat;
    this.voucherFulDesc = voucherFulDesc;
    this.voucherFulTitle = voucherFulTitle;
    this.voucherIndicator = voucherIndicator;
    this.voucherPoster = voucherPoster;
    this.voucherRuleDesc = voucherRuleDesc;
    this.voucherRuleIcon = voucherRuleIcon;
    this.voucherRuleLine = voucherRuleLine;
    this.voucherRuleTitle = voucherRuleTitle;
    this.voucherSeller = voucherSeller;
    this.voucherSessionName = voucherSessionName;
    this.voucherShowName = voucherShowName;
    this.voucherSure = voucherSure;
    this.voucherSureLayout = voucherSureLayout;
    this.voucherTitle = voucherTitle;
    this.voucherTitleTab = voucherTitleTab;
    this.voucherVenueAddress = voucherVenueAddress;
    this.voucherVp2 = voucherVp2;
    this.voucherVp2Back = voucherVp2Back;
    this.voucherVp2Layout = voucherVp2Layout;
    this.voucherVp2Next = voucherVp2Next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityEticketV3VoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEticketV3VoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; with attachToParent true the
    // root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.order_activity_eticket_v3_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityEticketV3VoucherBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in alphabetical id order, and that order decides which id is reported when
      // more than one view is absent.
      id = R.id.voucherChat;
      ImageView voucherChat = rootView.findViewById(id);
      if (voucherChat == null) {
        break missingId;
      }

      id = R.id.voucherFulDesc;
      TextView voucherFulDesc = rootView.findViewById(id);
      if (voucherFulDesc == null) {
        break missingId;
      }

      id = R.id.voucherFulTitle;
      TextView voucherFulTitle = rootView.findViewById(id);
      if (voucherFulTitle == null) {
        break missingId;
      }

      id = R.id.voucherIndicator;
      // findViewById is generic, so the result is cast to LuxIndicator on assignment; a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      LuxIndicator voucherIndicator = rootView.findViewById(id);
      if (voucherIndicator == null) {
        break missingId;
      }

      id = R.id.voucherPoster;
      MFImageView voucherPoster = rootView.findViewById(id);
      if (voucherPoster == null) {
        break missingId;
      }

      id = R.id.voucherRuleDesc;
      TextView voucherRuleDesc = rootView.findViewById(id);
      if (voucherRuleDesc == null) {
        break missingId;
      }

      id = R.id.voucherRuleIcon;
      ImageView voucherRuleIcon = rootView.findViewById(id);
      if (voucherRuleIcon == null) {
        break missingId;
      }

      id = R.id.voucherRuleLine;
      View voucherRuleLine = rootView.findViewById(id);
      if (voucherRuleLine == null) {
        break missingId;
      }

      id = R.id.voucherRuleTitle;
      TextView voucherRuleTitle = rootView.findViewById(id);
      if (voucherRuleTitle == null) {
        break missingId;
      }

      id = R.id.voucherSeller;
      TextView voucherSeller = rootView.findViewById(id);
      if (voucherSeller == null) {
        break missingId;
      }

      id = R.id.voucherSessionName;
      TextView voucherSessionName = rootView.findViewById(id);
      if (voucherSessionName == null) {
        break missingId;
      }

      id = R.id.voucherShowName;
      TextView voucherShowName = rootView.findViewById(id);
      if (voucherShowName == null) {
        break missingId;
      }

      id = R.id.voucherSure;
      TextView voucherSure = rootView.findViewById(id);
      if (voucherSure == null) {
        break missingId;
      }

      id = R.id.voucherSureLayout;
      FrameLayout voucherSureLayout = rootView.findViewById(id);
      if (voucherSureLayout == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      // This title view is only looked up here; bind gives it no text, listeners or other setup.
      MFTitleView voucherTitle = rootView.findViewById(id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.voucherTitleTab;
      ETicketV3TitleView voucherTitleTab = rootView.findViewById(id);
      if (voucherTitleTab == null) {
        break missingId;
      }

      id = R.id.voucherVenueAddress;
      TextView voucherVenueAddress = rootView.findViewById(id);
      if (voucherVenueAddress == null) {
        break missingId;
      }

      id = R.id.voucherVp2;
      ViewPager2 voucherVp2 = rootView.findViewById(id);
      if (voucherVp2 == null) {
        break missingId;
      }

      id = R.id.voucherVp2Back;
      AppCompatImageView voucherVp2Back = rootView.findViewById(id);
      if (voucherVp2Back == null) {
        break missingId;
      }

      id = R.id.voucherVp2Layout;
      FrameLayout voucherVp2Layout = rootView.findViewById(id);
      if (voucherVp2Layout == null) {
        break missingId;
      }

      id = R.id.voucherVp2Next;
      AppCompatImageView voucherVp2Next = rootView.findViewById(id);
      if (voucherVp2Next == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root is cast to ConstraintLayout,
      // and a layout with another root type would throw ClassCastException here.
      return new OrderActivityEticketV3VoucherBinding((ConstraintLayout) rootView, voucherChat,
          voucherFulDesc, voucherFulTitle, voucherIndicator, voucherPoster, voucherRuleDesc,
          voucherRuleIcon, voucherRuleLine, voucherRuleTitle, voucherSeller, voucherSessionName,
          voucherShowName, voucherSure, voucherSureLayout, voucherTitle, voucherTitleTab,
          voucherVenueAddress, voucherVp2, voucherVp2Back, voucherVp2Layout, voucherVp2Next);
    }
    // Example: if only voucherSureLayout were absent, the thirteen lookups before it succeed, id
    // holds R.id.voucherSureLayout, and the seven later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
