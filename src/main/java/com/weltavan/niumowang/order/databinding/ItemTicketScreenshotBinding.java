/*
 * Binds a list item layout with a ConstraintLayout root to a text view and an image view. inflate
 * can take a parent without attaching to it, which gives the root its layout params. bind then
 * checks both ids and throws an exception naming the first one that is absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class ItemTicketScreenshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goToBindTv;

  @NonNull
  public final ImageView imageView;

  private ItemTicketScreenshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goToBindTv, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.goToBindTv = goToBindTv;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent, even
    // though the view is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketScreenshotBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.go_to_bind_tv;
      TextView goToBindTv = rootView.findViewById(id);
      if (goToBindTv == null) {
        break missingId;
      }

      // If go_to_bind_tv was found but imageView is absent, id now holds R.id.imageView and the
      // error names that id.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException after
      // both lookups have passed.
      return new ItemTicketScreenshotBinding((ConstraintLayout) rootView, goToBindTv, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
