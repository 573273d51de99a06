/*
 * Gives typed access to the order_activity_process_detail layout, whose root is a FrameLayout,
 * with four children: a back view, a close image, a title and a RecyclerView. inflate builds the
 * tree and passes it to bind, which finds each child by id and either creates the holder or throws
 * for the first one missing.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderActivityProcessDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are available
   * on it without a cast.
   */
  @NonNull
  public final View processBack;

  @NonNull
  public final ImageView processClose;

  @NonNull
  public final TextView processTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private OrderActivityProcessDetailBinding(@NonNull FrameLayout rootView,
      @NonNull View processBack, @NonNull ImageView processClose, @NonNull TextView processTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.processBack = processBack;
    this.processClose = processClose;
    this.processTitle = processTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityProcessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams here; attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_activity_process_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityProcessDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Checked in the order processBack, processClose, processTitle, recyclerView; on a break, id
    // holds the first one that was missing.
    missingId: {
      id = R.id.processBack;
      View processBack = ViewBindings.findChildViewById(rootView, id);
      if (processBack == null) {
        break missingId;
      }

      id = R.id.processClose;
      ImageView processClose = ViewBindings.findChildViewById(rootView, id);
      if (processClose == null) {
        break missingId;
      }

      id = R.id.processTitle;
      TextView processTitle = ViewBindings.findChildViewById(rootView, id);
      if (processTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast fails with ClassCastException after all four
      // lookups succeed.
      return new OrderActivityProcessDetailBinding((FrameLayout) rootView, processBack, processClose,
          processTitle, recyclerView);
    }
    // The exception names the view by its package:id/entry resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
