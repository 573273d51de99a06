/*
 * Binds one point row of the ensure-buy VIP list: a LinearLayout root with name and value
 * TextViews and two AppCompatImageViews for a select icon and a tag. inflate creates the row and
 * always ends in bind, which resolves the four children in a fixed order. The binding is built
 * only if every child is found; otherwise bind throws, naming the first one that is absent.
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

public final class OrderEnsureBuyVipViewPointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These four ids come from the same module R class as the coupon row's, so both bindings look up
   * identical ids, each in its own layout; this row has no priceDesc.
   */
  @NonNull
  public final TextView priceName;

  @NonNull
  public final AppCompatImageView priceSelectIcon;

  @NonNull
  public final AppCompatImageView priceTag;

  @NonNull
  public final TextView priceValue;

  /**
   * Private, so every instance passes through bind's null checks before construction.
   */
  private OrderEnsureBuyVipViewPointItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceName, @NonNull AppCompatImageView priceSelectIcon,
      @NonNull AppCompatImageView priceTag, @NonNull TextView priceValue) {
    this.rootView = rootView;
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
  public static OrderEnsureBuyVipViewPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyVipViewPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here. When attachToParent is true the root is
    // added once, by addView, and parent must not be null.
    View root = inflater.inflate(R.layout.order_ensure_buy_vip_view_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyVipViewPointItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.priceName;
      TextView priceName = ViewBindings.findChildViewById(rootView, id);
      if (priceName == null) {
        break missingId;
      }

      // Example: if priceName resolves but priceSelectIcon is absent, id is R.id.priceSelectIcon
      // at the break, and that is the name reported.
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

      // All four children are present by this point; the remaining failure is a root that is not a
      // LinearLayout, which throws ClassCastException.
      return new OrderEnsureBuyVipViewPointItemBinding((LinearLayout) rootView, priceName,
          priceSelectIcon, priceTag, priceValue);
    }
    // Resolves the id stored before the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
