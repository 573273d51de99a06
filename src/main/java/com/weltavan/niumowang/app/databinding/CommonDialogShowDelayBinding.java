/*
 * Wraps the show-delay dialog layout and keeps its two TextView children, showDelaySure and
 * showDelayText, so callers look them up only once. Either inflate overload inflates the layout
 * and passes its root to bind. bind finds each required child and either builds the holder or
 * throws. bind can also be called directly on a view inflated elsewhere. All fields are final and
 * set once in the private constructor.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class CommonDialogShowDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showDelaySure;

  @NonNull
  public final TextView showDelayText;

  private CommonDialogShowDelayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showDelaySure, @NonNull TextView showDelayText) {
    this.rootView = rootView;
    this.showDelaySure = showDelaySure;
    this.showDelayText = showDelayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogShowDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogShowDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root instead of the parent. parent
    // still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.common_dialog_show_delay, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogShowDelayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // showDelaySure is checked before showDelayText, so if both are missing the message names
      // showDelaySure.
      id = R.id.showDelaySure;
      TextView showDelaySure = ViewBindings.findChildViewById(rootView, id);
      if (showDelaySure == null) {
        break missingId;
      }

      id = R.id.showDelayText;
      TextView showDelayText = ViewBindings.findChildViewById(rootView, id);
      if (showDelayText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after both lookups succeed.
      return new CommonDialogShowDelayBinding((LinearLayout) rootView, showDelaySure,
          showDelayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
