/*
 * Binds the row layout order_seller_cellphon_item, a LinearLayout holding a single TextView,
 * cellphoneTv. bind looks up the resource ID cellphone_tv, whose camel-case form names the field.
 * It throws naming that ID when the view is absent, and otherwise wraps the root and the TextView
 * in a new instance.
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

public final class OrderSellerCellphonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellphoneTv;

  private OrderSellerCellphonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellphoneTv) {
    this.rootView = rootView;
    this.cellphoneTv = cellphoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSellerCellphonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSellerCellphonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_seller_cellphon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSellerCellphonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup ID is cellphone_tv, while the field is cellphoneTv; a search for the field name
      // will not find this ID.
      id = R.id.cellphone_tv;
      TextView cellphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new OrderSellerCellphonItemBinding((LinearLayout) rootView, cellphoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
