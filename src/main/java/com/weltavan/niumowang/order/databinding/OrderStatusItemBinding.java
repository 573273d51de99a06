/*
 * Wraps one status step row: a LinearLayout root with a content TextView, a description TextView,
 * an MTLProcessPointView and a time TextView. inflate inflates the status item layout and passes
 * its root to bind, which finds all four children before building the object. OrderProcessAdapter
 * inflates the same layout for its rows but looks up these ids itself.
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

import com.weltavan.niumowang.app.widgets.MTLProcessPointView;
import com.weltavan.niumowang.order.R;

public final class OrderStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final MTLProcessPointView pointView;

  @NonNull
  public final TextView time;

  private OrderStatusItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView descTv, @NonNull MTLProcessPointView pointView, @NonNull TextView time) {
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
  public static OrderStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the parent only lends layout parameters; the root is
    // then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run content, desc_tv, point_view, time; the first one that returns null ends the
    // block with id still set to it, so a row lacking both point_view and time reports point_view.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.point_view;
      MTLProcessPointView pointView = rootView.findViewById(id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // All four children were found; the root must also be a LinearLayout, or the cast throws.
      return new OrderStatusItemBinding((LinearLayout) rootView, content, descTv, pointView, time);
    }
    // getResourceName turns the numeric id into its resource name so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
