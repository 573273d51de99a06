/*
 * Binds the five child views of the order_dialog_session_refund_rule layout, one ImageView and
 * four TextViews, to typed public fields. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each child by id, then wraps the root and the
 * children in a new instance. Callers then reach the views through the fields and through
 * getRoot(). Because every child is required, a layout without any of the ids fails at bind time
 * with a NullPointerException, not later at first use.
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

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;

public final class OrderDialogSessionRefundRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView srrClose;

  @NonNull
  public final TextView srrConditionDesc;

  @NonNull
  public final TextView srrConditionTitle;

  @NonNull
  public final TextView srrJustDesc;

  @NonNull
  public final TextView srrJustTitle;

  private OrderDialogSessionRefundRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView srrClose, @NonNull TextView srrConditionDesc,
      @NonNull TextView srrConditionTitle, @NonNull TextView srrJustDesc,
      @NonNull TextView srrJustTitle) {
    this.rootView = rootView;
    this.srrClose = srrClose;
    this.srrConditionDesc = srrConditionDesc;
    this.srrConditionTitle = srrConditionTitle;
    this.srrJustDesc = srrJustDesc;
    this.srrJustTitle = srrJustTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogSessionRefundRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and comes back detached,
    // so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogSessionRefundRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent only
    // supplies layout params during inflation. The attach happens below through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_dialog_session_refund_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogSessionRefundRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before calling findViewById, so breaking out of this labeled block
    // leaves id holding the first missing view. With srrClose present but both srrConditionDesc
    // and srrJustTitle absent, the message names srrConditionDesc.
    missingId: {
      id = R.id.srrClose;
      ImageView srrClose = (ImageView) rootView.findViewById(id);
      if (srrClose == null) {
        break missingId;
      }

      id = R.id.srrConditionDesc;
      TextView srrConditionDesc = (TextView) rootView.findViewById(id);
      if (srrConditionDesc == null) {
        break missingId;
      }

      id = R.id.srrConditionTitle;
      TextView srrConditionTitle = (TextView) rootView.findViewById(id);
      if (srrConditionTitle == null) {
        break missingId;
      }

      id = R.id.srrJustDesc;
      TextView srrJustDesc = (TextView) rootView.findViewById(id);
      if (srrJustDesc == null) {
        break missingId;
      }

      id = R.id.srrJustTitle;
      TextView srrJustTitle = (TextView) rootView.findViewById(id);
      if (srrJustTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException even when all five children exist.
      return new OrderDialogSessionRefundRuleBinding((LinearLayout) rootView, srrClose,
          srrConditionDesc, srrConditionTitle, srrJustDesc, srrJustTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
