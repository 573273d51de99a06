/*
 * Binds the order_express_detail_item layout, a LinearLayout root, to typed fields for two text
 * views, an inner LinearLayout and an ItemProcessPointView. inflate creates the hierarchy and
 * passes its root to bind. bind resolves every field by id before calling the private constructor,
 * so a built instance has no null field. A layout that lacks any of these ids makes bind throw
 * instead of returning.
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

public final class OrderExpressDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout expressInfo;

  @NonNull
  public final ItemProcessPointView expressPointView;

  @NonNull
  public final TextView time;

  private OrderExpressDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout expressInfo, @NonNull ItemProcessPointView expressPointView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.expressInfo = expressInfo;
    this.expressPointView = expressPointView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderExpressDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderExpressDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the item's own root even when a parent is given.
    // Attachment, if requested, happens on the next step.
    View root = inflater.inflate(R.layout.order_express_detail_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderExpressDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The order is content, expressInfo, expressPointView, time, and the first missing one decides
    // the message. With content missing, the message names content and no later id is searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expressInfo;
      LinearLayout expressInfo = ViewBindings.findChildViewById(rootView, id);
      if (expressInfo == null) {
        break missingId;
      }

      id = R.id.expressPointView;
      ItemProcessPointView expressPointView = ViewBindings.findChildViewById(rootView, id);
      if (expressPointView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new OrderExpressDetailItemBinding((LinearLayout) rootView, content, expressInfo,
          expressPointView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
