/*
 * Gives typed access to one row of the order_delivery_adapter_item layout: a LinearLayout root
 * holding a tag icon and a tag label. inflate builds the row and bind resolves both children by
 * id, throwing with the resource name if either is absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderDeliveryAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MFImageView tagIconImage;

  @NonNull
  public final TextView tagTv;

  /**
   * Only reached from bind after both children were found, so neither field is ever null.
   */
  private OrderDeliveryAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull MFImageView tagIconImage, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagIconImage = tagIconImage;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_delivery_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryAdapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // tagIconImage is checked first, so when both children are absent the error names
    // tagIconImage.
    missingId: {
      id = R.id.tagIconImage;
      MFImageView tagIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tagIconImage == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderDeliveryAdapterItemBinding((LinearLayout) rootView, tagIconImage, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
