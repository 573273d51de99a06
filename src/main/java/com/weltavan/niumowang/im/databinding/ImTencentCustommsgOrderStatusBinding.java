/*
 * Binds the im_tencent_custommsg_order_status layout: a CardView root, also exposed as
 * customMsgOrderStatus, holding the tvCustomer, tvDesc and tvTitle TextViews. inflate builds the
 * tree and bind checks it, creating the holder only if all three text views are found and
 * otherwise throwing with the first missing ID.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.im.R;

public final class ImTencentCustommsgOrderStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView customMsgOrderStatus;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ImTencentCustommsgOrderStatusBinding(@NonNull CardView rootView,
      @NonNull CardView customMsgOrderStatus, @NonNull TextView tvCustomer,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customMsgOrderStatus = customMsgOrderStatus;
    this.tvCustomer = tvCustomer;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentCustommsgOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentCustommsgOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached in every case; parent only supplies layout params unless
    // attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_tencent_custommsg_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentCustommsgOrderStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // customMsgOrderStatus and rootView are the same object, so getRoot() and the field are
      // interchangeable; a root that is not a CardView throws ClassCastException.
      CardView customMsgOrderStatus = (CardView) rootView;

      // Lookups run tvCustomer, tvDesc, tvTitle; with tvDesc and tvTitle both absent, id is
      // R.id.tvDesc when the block is left, and the message names tvDesc.
      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImTencentCustommsgOrderStatusBinding((CardView) rootView, customMsgOrderStatus,
          tvCustomer, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
