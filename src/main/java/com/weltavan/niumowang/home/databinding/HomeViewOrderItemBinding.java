/*
 * Binds the order item layout, rooted in a CardView, to twelve public final fields plus the
 * private root. bind casts the root before anything else, then resolves eleven children in a fixed
 * order and throws NullPointerException naming the first absent one. When all are found, the root
 * itself fills both rootView and orderCardView. The inflate overloads produce a detached root and
 * hand it to bind, attaching it to a parent only when asked.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.home.R;

public final class HomeViewOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the root, not from a child
   * lookup.
   */
  @NonNull
  public final CardView orderCardView;

  @NonNull
  public final MFImageView orderImage;

  @NonNull
  public final TextView orderLocation;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final TextView orderStatusRed;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final LinearLayout showTimeSession;

  @NonNull
  public final AppCompatImageView showTimeSessionIcon;

  @NonNull
  public final TextView showTimeSessionTag;

  @NonNull
  public final TextView showTimeSessionText;

  /**
   * rootView and orderCardView are separate parameters, but bind passes the same CardView to both.
   */
  private HomeViewOrderItemBinding(@NonNull CardView rootView, @NonNull CardView orderCardView,
      @NonNull MFImageView orderImage, @NonNull TextView orderLocation,
      @NonNull TextView orderStatus, @NonNull LinearLayout orderStatusLayout,
      @NonNull TextView orderStatusRed, @NonNull TextView orderTime, @NonNull TextView orderTitle,
      @NonNull LinearLayout showTimeSession, @NonNull AppCompatImageView showTimeSessionIcon,
      @NonNull TextView showTimeSessionTag, @NonNull TextView showTimeSessionText) {
    this.rootView = rootView;
    this.orderCardView = orderCardView;
    this.orderImage = orderImage;
    this.orderLocation = orderLocation;
    this.orderStatus = orderStatus;
    this.orderStatusLayout = orderStatusLayout;
    this.orderStatusRed = orderStatusRed;
    this.orderTime = orderTime;
    this.orderTitle = orderTitle;
    this.showTimeSession = showTimeSession;
    this.showTimeSessionIcon = showTimeSessionIcon;
    this.showTimeSessionTag = showTimeSessionTag;
    this.showTimeSessionText = showTimeSessionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's CardView root, not the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.home_view_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewOrderItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // The cast is done up front, so a root that is not a CardView throws ClassCastException
      // before any child is looked up and never reaches the missing-view message.
      CardView card = (CardView) rootView;

      // Eleven lookups follow in field order; with orderImage and orderTitle both absent, the
      // error names orderImage alone, so restoring one missing view may expose another on the next
      // run.
      id = R.id.orderImage;
      MFImageView orderImage = ViewBindings.findChildViewById(rootView, id);
      if (orderImage == null) {
        break missingId;
      }

      id = R.id.orderLocation;
      TextView orderLocation = ViewBindings.findChildViewById(rootView, id);
      if (orderLocation == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderStatusLayout;
      LinearLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusRed;
      TextView orderStatusRed = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusRed == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.showTimeSession;
      LinearLayout showTimeSession = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSession == null) {
        break missingId;
      }

      id = R.id.showTimeSessionIcon;
      // A view under this id whose class is not AppCompatImageView or a subclass of it throws
      // ClassCastException on assignment.
      AppCompatImageView showTimeSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSessionIcon == null) {
        break missingId;
      }

      id = R.id.showTimeSessionTag;
      TextView showTimeSessionTag = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSessionTag == null) {
        break missingId;
      }

      id = R.id.showTimeSessionText;
      TextView showTimeSessionText = ViewBindings.findChildViewById(rootView, id);
      if (showTimeSessionText == null) {
        break missingId;
      }

      // card is passed twice, once as the root and once as orderCardView. The remaining eleven
      // arguments follow the constructor's order, where the six TextView parameters could be
      // swapped without a compile error.
      return new HomeViewOrderItemBinding(card, card, orderImage, orderLocation, orderStatus,
          orderStatusLayout, orderStatusRed, orderTime, orderTitle, showTimeSession,
          showTimeSessionIcon, showTimeSessionTag, showTimeSessionText);
    }
    // Building the name needs the root's Resources, so the message reports the id's resource name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
