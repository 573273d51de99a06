/*
 * Binds the layout order_near_start_hint_dialog, a LinearLayout root holding three TextViews, to
 * final fields so callers need no lookups of their own. Both inflate overloads build the view tree
 * and hand it to bind. bind resolves every child once and fails fast if any is absent. bind can
 * also be called on a tree that was inflated elsewhere.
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

public final class OrderNearStartHintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintKeep;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final TextView hintSubmit;

  private OrderNearStartHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintKeep, @NonNull TextView hintMessage, @NonNull TextView hintSubmit) {
    this.rootView = rootView;
    this.hintKeep = hintKeep;
    this.hintMessage = hintMessage;
    this.hintSubmit = hintSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNearStartHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNearStartHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is
    // left to the addView below, so a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.order_near_start_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNearStartHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block leaves the missing view's
    // ID for the error below. Lookups run hintKeep, hintMessage, hintSubmit, and only the first
    // absent one is reported.
    missingId: {
      id = R.id.hintKeep;
      TextView hintKeep = ViewBindings.findChildViewById(rootView, id);
      if (hintKeep == null) {
        break missingId;
      }

      id = R.id.hintMessage;
      TextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.hintSubmit;
      TextView hintSubmit = ViewBindings.findChildViewById(rootView, id);
      if (hintSubmit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new OrderNearStartHintDialogBinding((LinearLayout) rootView, hintKeep, hintMessage,
          hintSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
