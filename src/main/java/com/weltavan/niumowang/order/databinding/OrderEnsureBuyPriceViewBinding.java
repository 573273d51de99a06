/*
 * Binds the price section layout, a LinearLayout root with a RecyclerView and two text views. Both
 * inflate overloads end in bind, which requires all three children. bind reports the first missing
 * one, in the order priceInfoRecycler, priceTitle, seatPlanDesc, through a NullPointerException
 * naming its id.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView priceInfoRecycler;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView seatPlanDesc;

  private OrderEnsureBuyPriceViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView priceInfoRecycler, @NonNull TextView priceTitle,
      @NonNull TextView seatPlanDesc) {
    this.rootView = rootView;
    this.priceInfoRecycler = priceInfoRecycler;
    this.priceTitle = priceTitle;
    this.seatPlanDesc = seatPlanDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.order_ensure_buy_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child's id; for example, a layout
    // with priceInfoRecycler but no priceTitle ends with R.id.priceTitle in id.
    missingId: {
      id = R.id.priceInfoRecycler;
      RecyclerView priceInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoRecycler == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.seatPlanDesc;
      TextView seatPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (seatPlanDesc == null) {
        break missingId;
      }

      // Reached once all three children exist; the root must be a LinearLayout for the cast.
      return new OrderEnsureBuyPriceViewBinding((LinearLayout) rootView, priceInfoRecycler,
          priceTitle, seatPlanDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
