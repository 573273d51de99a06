/*
 * Binds one entry of order_process_detail_item: a LinearLayout root with three TextViews and an
 * ItemProcessPointView. inflate creates the entry and bind resolves the four children in the order
 * content, descTv, pointView, time. bind returns a binding only when all four exist. Otherwise it
 * throws NullPointerException carrying the resource name of the first one missing.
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

import com.weltavan.module.view.custom.ItemProcessPointView;
import com.weltavan.niumowang.order.R;

public final class OrderProcessDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ItemProcessPointView pointView;

  @NonNull
  public final TextView time;

  private OrderProcessDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView descTv, @NonNull ItemProcessPointView pointView, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.descTv = descTv;
    this.pointView = pointView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProcessDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProcessDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params without receiving the view. Adding it is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.order_process_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProcessDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every lookup, a missing pointView leaves id equal to
    // R.id.pointView, and time is not searched at all.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.pointView;
      // The found view is returned as the requested type through an unchecked generic cast. A view
      // of another class under this ID therefore fails with ClassCastException at this assignment.
      ItemProcessPointView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All four children are non-null at this point, which makes the @NonNull field annotations
      // hold for every instance built here.
      return new OrderProcessDetailItemBinding((LinearLayout) rootView, content, descTv, pointView,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
