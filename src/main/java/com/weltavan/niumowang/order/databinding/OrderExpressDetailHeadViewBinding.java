/*
 * Wraps the inflated order_express_detail_head_view layout, whose root is a LinearLayout, with
 * typed final references to four of its descendant views. Both inflate overloads end in bind, and
 * bind may also be given an already inflated root. bind builds an instance only when all four ids
 * are found. Otherwise it throws with the resource name of the first id it could not find.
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

import com.weltavan.niumowang.order.R;

public final class OrderExpressDetailHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expressDetailCode;

  @NonNull
  public final TextView expressDetailExt;

  @NonNull
  public final LinearLayout expressDetailLayout;

  @NonNull
  public final TextView expressDetailStatus;

  private OrderExpressDetailHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expressDetailCode, @NonNull TextView expressDetailExt,
      @NonNull LinearLayout expressDetailLayout, @NonNull TextView expressDetailStatus) {
    this.rootView = rootView;
    this.expressDetailCode = expressDetailCode;
    this.expressDetailExt = expressDetailExt;
    this.expressDetailLayout = expressDetailLayout;
    this.expressDetailStatus = expressDetailStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderExpressDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderExpressDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent set to false. A given parent then only
    // supplies layout parameters, and inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.order_express_detail_head_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers must pass a parent
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderExpressDetailHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in a fixed order, and the first null exits the block with id still set to that
    // view. For example, if both expressDetailExt and expressDetailStatus are absent, the message
    // names expressDetailExt, and expressDetailStatus is never searched.
    missingId: {
      id = R.id.expressDetailCode;
      TextView expressDetailCode = ViewBindings.findChildViewById(rootView, id);
      if (expressDetailCode == null) {
        break missingId;
      }

      id = R.id.expressDetailExt;
      TextView expressDetailExt = ViewBindings.findChildViewById(rootView, id);
      if (expressDetailExt == null) {
        break missingId;
      }

      id = R.id.expressDetailLayout;
      LinearLayout expressDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressDetailLayout == null) {
        break missingId;
      }

      id = R.id.expressDetailStatus;
      TextView expressDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (expressDetailStatus == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all four children were found.
      return new OrderExpressDetailHeadViewBinding((LinearLayout) rootView, expressDetailCode,
          expressDetailExt, expressDetailLayout, expressDetailStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
