/*
 * Binds the order_grab_deadline_adapter layout, rooted at a LinearLayout, to its status icon and
 * two text views. The inflate overloads feed bind, and bind either stores all three views or
 * throws a NullPointerException naming the first id it cannot find among the root's descendants.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderGrabDeadlineAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deadlineStatusIcon;

  @NonNull
  public final TextView deadlineTime;

  @NonNull
  public final TextView deadlineTitle;

  private OrderGrabDeadlineAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deadlineStatusIcon, @NonNull TextView deadlineTime,
      @NonNull TextView deadlineTitle) {
    this.rootView = rootView;
    this.deadlineStatusIcon = deadlineStatusIcon;
    this.deadlineTime = deadlineTime;
    this.deadlineTitle = deadlineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGrabDeadlineAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGrabDeadlineAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's LinearLayout root even when
    // a parent is supplied. Attaching happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.order_grab_deadline_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGrabDeadlineAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view, reported below.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, only deadlineStatusIcon or the
      // first one that follows it is named.
      id = R.id.deadlineStatusIcon;
      ImageView deadlineStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deadlineStatusIcon == null) {
        break missingId;
      }

      id = R.id.deadlineTime;
      TextView deadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTime == null) {
        break missingId;
      }

      id = R.id.deadlineTitle;
      TextView deadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null. A root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new OrderGrabDeadlineAdapterBinding((LinearLayout) rootView, deadlineStatusIcon,
          deadlineTime, deadlineTitle);
    }
    // Converts the failing id into its package:type/entry resource name, so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
