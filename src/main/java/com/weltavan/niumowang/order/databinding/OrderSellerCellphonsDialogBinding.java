/*
 * Binds the layout order_seller_cellphons_dialog: a LinearLayout root with a TextView, cancelBtn,
 * and an inner LinearLayout, sellerCellphonesContainer. inflate builds the tree and bind resolves
 * both children before constructing the binding. The container is exposed as a LinearLayout, so
 * callers can add child views to it; nothing in this class adds any.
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

public final class OrderSellerCellphonsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout sellerCellphonesContainer;

  private OrderSellerCellphonsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull LinearLayout sellerCellphonesContainer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.sellerCellphonesContainer = sellerCellphonesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSellerCellphonsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSellerCellphonsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only triggers the manual addView below. The inflater never attaches, so the
    // root bind sees is always the dialog's own layout.
    View root = inflater.inflate(R.layout.order_seller_cellphons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSellerCellphonsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancel_btn is checked first. If both views are missing, only cancel_btn appears in the
      // exception message.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.seller_cellphones_container;
      LinearLayout sellerCellphonesContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerCellphonesContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's declared return type.
      return new OrderSellerCellphonsDialogBinding((LinearLayout) rootView, cancelBtn,
          sellerCellphonesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
