/*
 * Binds the order_item_seller_default layout, whose root is a ConstraintLayout, to two text views
 * and to the root itself under the name emptyCl. inflate creates the layout and passes its root to
 * bind. bind takes emptyCl from a cast rather than a lookup, then resolves tvBack and tvTips by
 * id. If either text view is missing, bind throws naming it.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderItemSellerDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyCl;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTips;

  private OrderItemSellerDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyCl, @NonNull TextView tvBack, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.emptyCl = emptyCl;
    this.tvBack = tvBack;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSellerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemSellerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the view given to bind is this layout's ConstraintLayout root,
    // which bind also stores as emptyCl.
    View root = inflater.inflate(R.layout.order_item_seller_default, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemSellerDefaultBinding bind(@NonNull View rootView) {
    // The root view itself serves as emptyCl.
    ConstraintLayout emptyCl = (ConstraintLayout) rootView;

    // Only the two text views are looked up, so the failure message can name only tvBack or
    // tvTips. A root that is not a ConstraintLayout has already thrown ClassCastException at the
    // emptyCl cast, before any child is searched.
    int id;
    missingId: {
      // tvBack is tried first. If both text views are absent, the message names tvBack.
      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView and emptyCl are the same object, so getRoot and emptyCl give two names for one
      // view.
      return new OrderItemSellerDefaultBinding((ConstraintLayout) rootView, emptyCl, tvBack,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
