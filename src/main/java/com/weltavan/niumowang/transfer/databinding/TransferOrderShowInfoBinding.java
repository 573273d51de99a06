/*
 * Holds typed references to the views of the transfer_order_show_info layout, whose root is a
 * RelativeLayout holding a poster image and text views for name, time, venue and price. inflate
 * builds the tree without attaching it and adds it to a parent only when asked. bind then resolves
 * each child by id in order, returning a full binding or throwing with the name of the first
 * missing view.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.transfer.R;

public final class TransferOrderShowInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view: bind takes it from rootView directly instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout layoutShow;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final MFImageView poster;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView showVenue;

  private TransferOrderShowInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutShow, @NonNull TextView originalPrice,
      @NonNull MFImageView poster, @NonNull TextView showName, @NonNull TextView showTime,
      @NonNull TextView showVenue) {
    this.rootView = rootView;
    this.layoutShow = layoutShow;
    this.originalPrice = originalPrice;
    this.poster = poster;
    this.showName = showName;
    this.showTime = showTime;
    this.showVenue = showVenue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOrderShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOrderShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent. Attaching
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_order_show_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOrderShowInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root itself with a cast, because the id search only covers views under
      // rootView. A root that is not a RelativeLayout fails here with ClassCastException before
      // any lookup.
      RelativeLayout layoutShow = (RelativeLayout) rootView;

      // id is set before each search, so a break leaves it naming the first missing view. For
      // example, a layout lacking poster reports R.id.poster and skips the last three lookups.
      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.poster;
      MFImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.showVenue;
      TextView showVenue = ViewBindings.findChildViewById(rootView, id);
      if (showVenue == null) {
        break missingId;
      }

      return new TransferOrderShowInfoBinding((RelativeLayout) rootView, layoutShow, originalPrice,
          poster, showName, showTime, showVenue);
    }
    // Resolved to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
