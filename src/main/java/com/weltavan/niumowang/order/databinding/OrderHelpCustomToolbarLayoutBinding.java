/*
 * Binds the order_help_custom_toolbar_layout layout, whose root is a FrameLayout, to two image
 * views and two text views found by id. Callers inflate the layout through either overload, or
 * pass an existing root to bind. bind returns an instance only when all four ids resolve, and the
 * instance exposes the FrameLayout through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderHelpCustomToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmCommentTv;

  @NonNull
  public final TextView titleTv;

  private OrderHelpCustomToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView closeIv, @NonNull TextView confirmCommentTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.confirmCommentTv = confirmCommentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHelpCustomToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHelpCustomToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the view handed to bind is the FrameLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.order_help_custom_toolbar_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHelpCustomToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Ids are tried in the order backIv, closeIv, confirmCommentTv, titleTv, and the loop stops at
    // the first miss. For example, if closeIv is absent, the message names closeIv and the two
    // text views are not searched.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmCommentTv;
      TextView confirmCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmCommentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new OrderHelpCustomToolbarLayoutBinding((FrameLayout) rootView, backIv, closeIv,
          confirmCommentTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
