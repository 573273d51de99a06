/*
 * Wraps one inflated order_dialog_payment_recovery_item layout, a LinearLayout root with two
 * TextViews. inflate parses the layout and delegates to bind. bind checks that both text views
 * exist and otherwise throws, naming the first absent one.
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

public final class OrderDialogPaymentRecoveryItemBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recItemDesc;

  @NonNull
  public final TextView recItemTitle;

  private OrderDialogPaymentRecoveryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recItemDesc, @NonNull TextView recItemTitle) {
    this.rootView = rootView;
    this.recItemDesc = recItemDesc;
    this.recItemTitle = recItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogPaymentRecoveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item has no parent layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogPaymentRecoveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root even when a parent is supplied.
    // The parent only contributes layout params.
    View root = inflater.inflate(R.layout.order_dialog_payment_recovery_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogPaymentRecoveryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // recItemDesc is checked before recItemTitle, so if both are missing the message names
    // recItemDesc.
    missingId: {
      id = R.id.recItemDesc;
      TextView recItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (recItemDesc == null) {
        break missingId;
      }

      id = R.id.recItemTitle;
      TextView recItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (recItemTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new OrderDialogPaymentRecoveryItemBinding((LinearLayout) rootView, recItemDesc,
          recItemTitle);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
