/*
 * Binds one coupon row of the ensure-buy VIP list: a LinearLayout root with three TextViews for
 * description, name and value, and two AppCompatImageViews for a select icon and a tag. Both
 * inflate overloads end in bind, which resolves the five children in order. It returns a binding
 * with every reference set, or throws on the first absent id.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyVipViewCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView priceName;

  /**
   * priceSelectIcon and priceTag share a type, so only their ids tell them apart. If the layout
   * swapped the two ids, bind would still succeed, with each field pointing at the other image.
   */
  @NonNull
  public final AppCompatImageView priceSelectIcon;

  @NonNull
  public final AppCompatImageView priceTag;

  @NonNull
  public final TextView priceValue;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private OrderEnsureBuyVipViewCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceDesc, @NonNull TextView priceName,
      @NonNull AppCompatImageView priceSelectIcon, @NonNull AppCompatImageView priceTag,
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
  public static OrderEnsureBuyVipViewCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params. Row-style
    // callers that need correct sizing can use the three-argument form with their parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyVipViewCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that adding to parent happens only through the explicit
    // addView, and only when asked for.
    View root = inflater.inflate(R.layout.order_ensure_buy_vip_view_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyVipViewCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      // priceDesc is looked up first and exists only in this coupon row. A layout lacking it fails
      // here before the ids it shares with the point row are checked.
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
      AppCompatImageView priceSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceSelectIcon == null) {
        break missingId;
      }

      id = R.id.priceTag;
      AppCompatImageView priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after all five lookups have
      // returned non-null views.
      return new OrderEnsureBuyVipViewCouponItemBinding((LinearLayout) rootView, priceDesc,
          priceName, priceSelectIcon, priceTag, priceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example the name of priceValue
    // when every other view resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
