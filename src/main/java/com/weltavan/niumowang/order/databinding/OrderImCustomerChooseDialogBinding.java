/*
 * Binds the order_im_customer_choose_dialog layout, a LinearLayout root, to an ImageView and two
 * ConstraintLayout sections found by id. inflate creates the hierarchy, optionally adds it to a
 * parent, and hands the root to bind. bind keeps the three found views in final fields, or throws
 * naming the first id that was not found.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderImCustomerChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseClose;

  @NonNull
  public final ConstraintLayout chooseCustomerLayout;

  @NonNull
  public final ConstraintLayout chooseImLayout;

  private OrderImCustomerChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chooseClose, @NonNull ConstraintLayout chooseCustomerLayout,
      @NonNull ConstraintLayout chooseImLayout) {
    this.rootView = rootView;
    this.chooseClose = chooseClose;
    this.chooseCustomerLayout = chooseCustomerLayout;
    this.chooseImLayout = chooseImLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderImCustomerChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderImCustomerChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachment flag is handled after inflation, so this call always returns the dialog
    // layout's own root.
    View root = inflater.inflate(R.layout.order_im_customer_choose_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderImCustomerChooseDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // chooseClose, chooseCustomerLayout and chooseImLayout are searched in that order. If the last
    // two are both missing, the message names chooseCustomerLayout.
    missingId: {
      id = R.id.chooseClose;
      ImageView chooseClose = ViewBindings.findChildViewById(rootView, id);
      if (chooseClose == null) {
        break missingId;
      }

      id = R.id.chooseCustomerLayout;
      ConstraintLayout chooseCustomerLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCustomerLayout == null) {
        break missingId;
      }

      id = R.id.chooseImLayout;
      ConstraintLayout chooseImLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseImLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root given to bind is a LinearLayout.
      return new OrderImCustomerChooseDialogBinding((LinearLayout) rootView, chooseClose,
          chooseCustomerLayout, chooseImLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
