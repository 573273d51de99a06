/*
 * Wraps an inflated order_ensure_buy_top_pop_view layout, whose root is a LinearLayout, and
 * exposes fifteen child views as final typed fields. These include two RecyclerViews, a
 * MaxHeightScrollView, an MFImageView, a plain View, six texts and two FrameLayouts. Seven of its
 * field names and types also appear in OrderEnsureBuyTopInfoViewBinding, yet each class looks up
 * views only in its own layout. Either inflate overload ends in bind, which resolves every ID
 * under the root in a fixed order and builds the binding only when none is missing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.view.widget.MaxHeightScrollView;
import com.weltavan.niumowang.order.R;

/**
 * Instances come only from bind, since the constructor is private, and each field keeps the view
 * found at bind time.
 */
public final class OrderEnsureBuyTopPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deliveryTags;

  @NonNull
  public final RecyclerView ensureSeatInfoRecycler;

  @NonNull
  public final AppCompatImageView moreInfoEnter;

  @NonNull
  public final MaxHeightScrollView popScrollView;

  @NonNull
  public final MFImageView posterView;

  @NonNull
  public final TextView seatTicketCount;

  @NonNull
  public final TextView seatTicketInfo;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView showName;

  @NonNull
  public final LinearLayout ticketRefundReminderLayout;

  @NonNull
  public final FrameLayout topCloseIcon;

  @NonNull
  public final FrameLayout topCloseLayout;

  /**
   * Typed as a plain View, so callers get only View methods, and bind accepts whatever view
   * carries this ID regardless of its class.
   */
  @NonNull
  public final View topPopMask;

  @NonNull
  public final TextView topPopTip;

  @NonNull
  public final TextView venueName;

  private OrderEnsureBuyTopPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deliveryTags, @NonNull RecyclerView ensureSeatInfoRecycler,
      @NonNull AppCompatImageView moreInfoEnter, @NonNull MaxHeightScrollView popScrollView,
      @NonNull MFImageView posterView, @NonNull TextView seatTicketCount,
      @NonNull TextView seatTicketInfo, @NonNull TextView sessionName, @NonNull TextView showName,
      @NonNull LinearLayout ticketRefundReminderLayout, @NonNull FrameLayout topCloseIcon,
      @NonNull FrameLayout topCloseLayout, @NonNull View topPopMask, @NonNull TextView topPopTip,
      @NonNull TextView venueName) {
    this.rootView = rootView;
    this.deliveryTags = deliveryTags;
    this.ensureSeatInfoRecycler = ensureSeatInfoRecycler;
    this.moreInfoEnter = moreInfoEnter;
    this.popScrollView = popScrollView;
    this.posterView = posterView;
    this.seatTicketCount = seatTicketCount;
    this.seatTicketInfo = seatTicketInfo;
    this.sessionName = sessionName;
    this.showName = showName;
    this.ticketRefundReminderLayout = ticketRefundReminderLayout;
    this.topCloseIcon = topCloseIcon;
    this.topCloseLayout = topCloseLayout;
    this.topPopMask = topPopMask;
    this.topPopTip = topPopTip;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes are not turned into layout
   * parameters and nothing is attached.
   */
  @NonNull
  public static OrderEnsureBuyTopPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the new root rather than parent, then attaches it
   * by hand. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderEnsureBuyTopPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ensure_buy_top_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyTopPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view not
    // found. If topCloseIcon and venueName are both absent, the message names topCloseIcon,
    // because it comes earlier in the order.
    missingId: {
      id = R.id.deliveryTags;
      RecyclerView deliveryTags = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTags == null) {
        break missingId;
      }

      id = R.id.ensureSeatInfoRecycler;
      RecyclerView ensureSeatInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ensureSeatInfoRecycler == null) {
        break missingId;
      }

      id = R.id.moreInfoEnter;
      AppCompatImageView moreInfoEnter = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoEnter == null) {
        break missingId;
      }

      id = R.id.popScrollView;
      MaxHeightScrollView popScrollView = ViewBindings.findChildViewById(rootView, id);
      if (popScrollView == null) {
        break missingId;
      }

      id = R.id.posterView;
      MFImageView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.seatTicketCount;
      TextView seatTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (seatTicketCount == null) {
        break missingId;
      }

      id = R.id.seatTicketInfo;
      TextView seatTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatTicketInfo == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.ticketRefundReminderLayout;
      LinearLayout ticketRefundReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketRefundReminderLayout == null) {
        break missingId;
      }

      id = R.id.topCloseIcon;
      FrameLayout topCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (topCloseIcon == null) {
        break missingId;
      }

      id = R.id.topCloseLayout;
      FrameLayout topCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (topCloseLayout == null) {
        break missingId;
      }

      id = R.id.topPopMask;
      // For the typed lookups above, a view of the wrong class would throw a ClassCastException on
      // assignment; this one can fail only when the ID is absent.
      View topPopMask = ViewBindings.findChildViewById(rootView, id);
      if (topPopMask == null) {
        break missingId;
      }

      id = R.id.topPopTip;
      TextView topPopTip = ViewBindings.findChildViewById(rootView, id);
      if (topPopTip == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }

      // The cast to LinearLayout is evaluated only after all fifteen lookups succeed, so a root of
      // another type fails here with a ClassCastException.
      return new OrderEnsureBuyTopPopViewBinding((LinearLayout) rootView, deliveryTags,
          ensureSeatInfoRecycler, moreInfoEnter, popScrollView, posterView, seatTicketCount,
          seatTicketInfo, sessionName, showName, ticketRefundReminderLayout, topCloseIcon,
          topCloseLayout, topPopMask, topPopTip, venueName);
    }
    // Turns the int ID into its full resource name for the message, and reports the gap as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
