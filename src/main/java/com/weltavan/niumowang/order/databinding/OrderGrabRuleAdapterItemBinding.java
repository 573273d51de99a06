/*
 * Binds the order_grab_rule_adapter_item layout, a LinearLayout root, to an MFImageView and a
 * TextView found by id. The inflate overloads differ only in the parent and attachment they pass
 * down, and both finish in bind. bind returns a populated instance, or throws naming the first of
 * the two ids it could not find.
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

public final class OrderGrabRuleAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MFImageView tagIconImage;

  @NonNull
  public final TextView tagTv;

  private OrderGrabRuleAdapterItemBinding(@NonNull LinearLayout rootView,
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
  public static OrderGrabRuleAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGrabRuleAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a parent supply layout parameters while the returned view
    // stays this item's root.
    View root = inflater.inflate(R.layout.order_grab_rule_adapter_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGrabRuleAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // tagIconImage is searched before tagTv. If both are absent, only tagIconImage is named.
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

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new OrderGrabRuleAdapterItemBinding((LinearLayout) rootView, tagIconImage, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
