/*
 * Gives typed access to the order_dialog_point_use_rule layout, a LinearLayout root with an
 * AppCompatImageView and a TextView. inflate parses the layout and passes the root to bind. bind
 * builds the binding only when both views are found.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderDialogPointUseRuleBinding implements ViewBinding {
  /**
   * Root view, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final TextView content;

  private OrderDialogPointUseRuleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull TextView content) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogPointUseRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogPointUseRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; any parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.order_dialog_point_use_rule, parent, false);
    // attachToParent true with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogPointUseRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // closeIv is checked before content; whichever id is in id when the block breaks is the one
    // reported.
    missingId: {
      id = R.id.closeIv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new OrderDialogPointUseRuleBinding((LinearLayout) rootView, closeIv, content);
    }
    // Maps the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
