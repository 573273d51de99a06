/*
 * Binds the order_detail_price_info_dialog layout, whose ConstraintLayout root holds a close
 * image, a RecyclerView and a title text. The inflate overloads pass a freshly inflated root to
 * bind. bind resolves the three children by id, and the private constructor is reached only when
 * all three are found; if one is absent, bind throws NullPointerException naming that view's
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDetailPriceInfoDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other price bindings, so
   * getRoot hands callers a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView priceClose;

  @NonNull
  public final RecyclerView priceRecycler;

  @NonNull
  public final TextView priceTitle;

  private OrderDetailPriceInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView priceClose, @NonNull RecyclerView priceRecycler,
      @NonNull TextView priceTitle) {
    this.rootView = rootView;
    this.priceClose = priceClose;
    this.priceRecycler = priceRecycler;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPriceInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPriceInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the dialog layout itself and not the parent.
    View root = inflater.inflate(R.layout.order_detail_price_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPriceInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in the order close, recycler, title; the first one that is absent decides which id
      // the error names.
      id = R.id.priceClose;
      ImageView priceClose = rootView.findViewById(id);
      if (priceClose == null) {
        break missingId;
      }

      id = R.id.priceRecycler;
      RecyclerView priceRecycler = rootView.findViewById(id);
      if (priceRecycler == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the NullPointerException below.
      return new OrderDetailPriceInfoDialogBinding((ConstraintLayout) rootView, priceClose,
          priceRecycler, priceTitle);
    }
    // Only reached through break, so id holds the id of a view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
