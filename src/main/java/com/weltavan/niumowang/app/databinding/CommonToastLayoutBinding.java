/*
 * Binds the toast layout: a LinearLayout root with the children toastIcon, toastState and
 * toastTvMsg. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves the three children in that order and builds a holder that never changes, or throws
 * naming the first missing id. getRoot() is the view to hand to whatever displays the layout.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

/**
 * Each field is fixed at construction. Holding a binding keeps its root and all three children
 * reachable.
 */
public final class CommonToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView toastIcon;

  @NonNull
  public final FrameLayout toastState;

  @NonNull
  public final TextView toastTvMsg;

  private CommonToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView toastIcon, @NonNull FrameLayout toastState,
      @NonNull TextView toastTvMsg) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.toastState = toastState;
    this.toastTvMsg = toastTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is a separate step, so the root is
    // returned.
    View root = inflater.inflate(R.layout.common_toast_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.toastIcon;
      // The generic lookup is cast to AppCompatImageView, so a view of another class under this id
      // throws ClassCastException.
      AppCompatImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toastState;
      // toastState must be a FrameLayout, and the same checked cast applies.
      FrameLayout toastState = ViewBindings.findChildViewById(rootView, id);
      if (toastState == null) {
        break missingId;
      }

      id = R.id.toastTvMsg;
      TextView toastTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastTvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new CommonToastLayoutBinding((LinearLayout) rootView, toastIcon, toastState,
          toastTvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
