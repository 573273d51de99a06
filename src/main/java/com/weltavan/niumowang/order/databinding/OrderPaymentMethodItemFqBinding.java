/*
 * Gives typed access to the views of order_payment_method_item_fq: a FrameLayout root around a
 * LinearLayout and two TextViews. The inflate overloads create the tree and delegate to bind. bind
 * requires all three children and otherwise throws NullPointerException naming the first missing
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderPaymentMethodItemFqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemFqDesc;

  @NonNull
  public final LinearLayout itemFqLayout;

  @NonNull
  public final TextView itemFqTitle;

  private OrderPaymentMethodItemFqBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemFqDesc, @NonNull LinearLayout itemFqLayout,
      @NonNull TextView itemFqTitle) {
    this.rootView = rootView;
    this.itemFqDesc = itemFqDesc;
    this.itemFqLayout = itemFqLayout;
    this.itemFqTitle = itemFqTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentMethodItemFqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentMethodItemFqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's own FrameLayout root. With
    // attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.order_payment_method_item_fq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentMethodItemFqBinding bind(@NonNull View rootView) {
    int id;
    // Checks run itemFqDesc, itemFqLayout, itemFqTitle in that order. id is updated before each
    // lookup, so a break reports exactly that view.
    missingId: {
      id = R.id.itemFqDesc;
      TextView itemFqDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemFqDesc == null) {
        break missingId;
      }

      id = R.id.itemFqLayout;
      LinearLayout itemFqLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFqLayout == null) {
        break missingId;
      }

      id = R.id.itemFqTitle;
      TextView itemFqTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFqTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout fixes the root type; a root of any other class throws
      // ClassCastException here.
      return new OrderPaymentMethodItemFqBinding((FrameLayout) rootView, itemFqDesc, itemFqLayout,
          itemFqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
