/*
 * Binds a price list item layout, a LinearLayout root holding three text views and two image
 * views. Both inflate overloads end in bind, which resolves the five ids in order and returns a
 * binding only when all exist, so its fields are never null. bind throws a NullPointerException
 * naming the first missing id, checked in the order priceDesc, priceName, priceSelectIcon,
 * priceTag, priceValue.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyPriceViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView priceName;

  @NonNull
  public final ImageView priceSelectIcon;

  @NonNull
  public final ImageView priceTag;

  @NonNull
  public final TextView priceValue;

  private OrderEnsureBuyPriceViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceDesc, @NonNull TextView priceName,
      @NonNull ImageView priceSelectIcon, @NonNull ImageView priceTag,
      @NonNull TextView priceValue) {
    this.rootView = rootView;
    this.priceDesc = priceDesc;
    this.priceName = priceName;
    this.priceSelectIcon = priceSelectIcon;
    this.priceTag = priceTag;
    this.priceValue = priceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyPriceViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyPriceViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent only supplies layout params here and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.order_ensure_buy_price_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyPriceViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first missing one.
    int id;
    // If priceDesc, priceName and priceSelectIcon are found but priceTag is not, the break leaves
    // id at R.id.priceTag and that is the id reported, whether or not priceValue exists.
    missingId: {
      id = R.id.priceDesc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.priceName;
      TextView priceName = ViewBindings.findChildViewById(rootView, id);
      if (priceName == null) {
        break missingId;
      }

      id = R.id.priceSelectIcon;
      ImageView priceSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceSelectIcon == null) {
        break missingId;
      }

      id = R.id.priceTag;
      ImageView priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, otherwise it throws ClassCastException.
      return new OrderEnsureBuyPriceViewItemBinding((LinearLayout) rootView, priceDesc, priceName,
          priceSelectIcon, priceTag, priceValue);
    }
    // Maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
