/*
 * Wraps the order list grab item layout in typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id and either
 * builds the binding or throws, naming the first id it could not find. The root LinearLayout and
 * eleven child views are kept in final fields for an adapter or holder to fill, and getRoot
 * returns the inflated root to use as the item view.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderListGrabAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final RecyclerView operateRecycler;

  @NonNull
  public final RelativeLayout orderContentLayout;

  @NonNull
  public final TextView orderFinalPrice;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderQty;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final MFImageView posterSdv;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  /**
   * Private, so bind is the only way in, and bind passes only views it found, which keeps every
   * field non-null.
   */
  private OrderListGrabAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout operateLayout, @NonNull RecyclerView operateRecycler,
      @NonNull RelativeLayout orderContentLayout, @NonNull TextView orderFinalPrice,
      @NonNull TextView orderNumber, @NonNull TextView orderQty, @NonNull TextView orderStatus,
      @NonNull TextView originalPrice, @NonNull MFImageView posterSdv, @NonNull TextView showName,
      @NonNull TextView showTime) {
    this.rootView = rootView;
    this.operateLayout = operateLayout;
    this.operateRecycler = operateRecycler;
    this.orderContentLayout = orderContentLayout;
    this.orderFinalPrice = orderFinalPrice;
    this.orderNumber = orderNumber;
    this.orderQty = orderQty;
    this.orderStatus = orderStatus;
    this.originalPrice = originalPrice;
    this.posterSdv = posterSdv;
    this.showName = showName;
    this.showTime = showTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListGrabAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params from the XML are not created, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListGrabAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return the parent instead of
    // the inflated root; the parent is still passed so the root gets layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.order_list_grab_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListGrabAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before the search, so after a break id still names the view
    // that was missing; the first missing view stops all further lookups.
    missingId: {
      id = R.id.operateLayout;
      // The search covers views below rootView, not rootView itself.
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.operateRecycler;
      RecyclerView operateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (operateRecycler == null) {
        break missingId;
      }

      id = R.id.order_content_layout;
      RelativeLayout orderContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderContentLayout == null) {
        break missingId;
      }

      id = R.id.orderFinalPrice;
      TextView orderFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderFinalPrice == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderQty;
      TextView orderQty = ViewBindings.findChildViewById(rootView, id);
      if (orderQty == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.posterSdv;
      MFImageView posterSdv = ViewBindings.findChildViewById(rootView, id);
      if (posterSdv == null) {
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

      // Reached only when all eleven lookups found a view.
      return new OrderListGrabAdapterItemBinding((LinearLayout) rootView, operateLayout,
          operateRecycler, orderContentLayout, orderFinalPrice, orderNumber, orderQty, orderStatus,
          originalPrice, posterSdv, showName, showTime);
    }
    // getResourceName turns the numeric id into its readable name, ending in id/orderQty for a
    // missing orderQty, so the message shows the layout entry at fault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
