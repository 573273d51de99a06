/*
 * Holds a typed reference to the order-status message layout, a FrameLayout root with one
 * TextView, statusTips. Both inflate overloads end in bind, as does a caller passing an existing
 * view, so every instance comes out of the same single lookup: it either returns a binding whose
 * statusTips is set or throws.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.im.R;

public final class ImTencentCustommsgMtsOrderStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only by bind after R.id.statusTips resolves under the root, so it is never null on a
   * returned binding.
   */
  @NonNull
  public final TextView statusTips;

  private ImTencentCustommsgMtsOrderStatusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView statusTips) {
    this.rootView = rootView;
    this.statusTips = statusTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentCustommsgMtsOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentCustommsgMtsOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the view detached until the addView below. When attachToParent is true, parent is
    // dereferenced, so it must not be null.
    View root = inflater.inflate(R.layout.im_tencent_custommsg_mts_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentCustommsgMtsOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.statusTips;
      TextView statusTips = ViewBindings.findChildViewById(rootView, id);
      if (statusTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding any other root type throws
      // ClassCastException here instead of the missing-id exception.
      return new ImTencentCustommsgMtsOrderStatusBinding((FrameLayout) rootView, statusTips);
    }
    // Reached only through the break, with id still R.id.statusTips, so the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
