/*
 * Binds the ensure-buy next-view layout, a ConstraintLayout root holding a next TextView, a
 * total-price TextView, an MFImageView arrow and two LinearLayouts for the price detail and price
 * layout. Both inflate overloads funnel into bind, so a freshly inflated tree and a view supplied
 * from elsewhere pass the same checks. bind resolves the five children one after another. It
 * either returns a binding with every field set or throws, naming the first id it could not
 * resolve.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyNextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView totalPrice;

  /**
   * The view under R.id.totalPriceArrow must be an MFImageView. A view of another class there
   * fails at the assignment in bind with ClassCastException, not through the missing-id path.
   */
  @NonNull
  public final MFImageView totalPriceArrow;

  @NonNull
  public final LinearLayout totalPriceDetail;

  @NonNull
  public final LinearLayout totalPriceLayout;

  /**
   * Private, so instances only come from bind, which passes only references it has already checked
   * for null.
   */
  private OrderEnsureBuyNextViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView next,
      @NonNull TextView totalPrice, @NonNull MFImageView totalPriceArrow,
      @NonNull LinearLayout totalPriceDetail, @NonNull LinearLayout totalPriceLayout) {
    this.rootView = rootView;
    this.next = next;
    this.totalPrice = totalPrice;
    this.totalPriceArrow = totalPriceArrow;
    this.totalPriceDetail = totalPriceDetail;
    this.totalPriceLayout = totalPriceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyNextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyNextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false leaves attachment to the explicit addView below.
    // With attachToParent true the root is added exactly once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.order_ensure_buy_next_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyNextViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Lookups run in declaration order and the first break ends the block. If both
      // totalPriceArrow and totalPriceDetail were absent, only totalPriceArrow would be reported.
      id = R.id.totalPriceArrow;
      MFImageView totalPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceArrow == null) {
        break missingId;
      }

      id = R.id.totalPriceDetail;
      LinearLayout totalPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceDetail == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then requires the root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new OrderEnsureBuyNextViewBinding((ConstraintLayout) rootView, next, totalPrice,
          totalPriceArrow, totalPriceDetail, totalPriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals the absent view, so callers
    // catching other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
