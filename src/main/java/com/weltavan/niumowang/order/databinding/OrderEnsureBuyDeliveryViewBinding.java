/*
 * Wraps the order-confirmation section that shows the shipping address and the chosen delivery
 * method, exposing thirteen child views plus a LinearLayout root as typed final fields. The
 * address part holds two alternative layouts, one for when no address is set and one with name,
 * phone, address and arrow, while the delivery part has name, description, tag and a more link
 * inside a ConstraintLayout. inflate builds the tree from the layout resource and passes it to
 * bind, and bind either finds every child by id and returns a filled instance or throws naming the
 * first missing id.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyDeliveryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressGroupLayout;

  /**
   * bind requires this layout and addressNormalLayout both to exist in the tree, whichever of them
   * is visible, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout addressNoneLayout;

  @NonNull
  public final TextView addressNoneTitle;

  @NonNull
  public final TextView addressNormalAddress;

  @NonNull
  public final ImageView addressNormalArrow;

  @NonNull
  public final RelativeLayout addressNormalLayout;

  @NonNull
  public final TextView addressNormalUserName;

  @NonNull
  public final TextView addressNormalUserTel;

  @NonNull
  public final TextView deliveryDesc;

  /**
   * A ConstraintLayout nested inside the LinearLayout root; only the root is cast, so this one
   * must really be a ConstraintLayout for the typed lookup to hold.
   */
  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final TextView deliveryMore;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView deliveryTag;

  private OrderEnsureBuyDeliveryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressGroupLayout, @NonNull RelativeLayout addressNoneLayout,
      @NonNull TextView addressNoneTitle, @NonNull TextView addressNormalAddress,
      @NonNull ImageView addressNormalArrow, @NonNull RelativeLayout addressNormalLayout,
      @NonNull TextView addressNormalUserName, @NonNull TextView addressNormalUserTel,
      @NonNull TextView deliveryDesc, @NonNull ConstraintLayout deliveryLayout,
      @NonNull TextView deliveryMore, @NonNull TextView deliveryName, @NonNull TextView deliveryTag) {
    this.rootView = rootView;
    this.addressGroupLayout = addressGroupLayout;
    this.addressNoneLayout = addressNoneLayout;
    this.addressNoneTitle = addressNoneTitle;
    this.addressNormalAddress = addressNormalAddress;
    this.addressNormalArrow = addressNormalArrow;
    this.addressNormalLayout = addressNormalLayout;
    this.addressNormalUserName = addressNormalUserName;
    this.addressNormalUserTel = addressNormalUserTel;
    this.deliveryDesc = deliveryDesc;
    this.deliveryLayout = deliveryLayout;
    this.deliveryMore = deliveryMore;
    this.deliveryName = deliveryName;
    this.deliveryTag = deliveryTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyDeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; parent only supplies layout parameters here, and
    // attaching is done by hand, so a true flag needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_ensure_buy_delivery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyDeliveryViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Thirteen lookups run in the order written and the first miss ends the block: with only
    // deliveryTag absent, twelve lookups succeed and the thirteenth triggers the throw, while a
    // missing addressGroupLayout stops everything at the first step.
    missingId: {
      id = R.id.addressGroupLayout;
      LinearLayout addressGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressGroupLayout == null) {
        break missingId;
      }

      id = R.id.addressNoneLayout;
      RelativeLayout addressNoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressNoneLayout == null) {
        break missingId;
      }

      id = R.id.addressNoneTitle;
      TextView addressNoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressNoneTitle == null) {
        break missingId;
      }

      id = R.id.addressNormalAddress;
      TextView addressNormalAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressNormalAddress == null) {
        break missingId;
      }

      id = R.id.addressNormalArrow;
      ImageView addressNormalArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressNormalArrow == null) {
        break missingId;
      }

      id = R.id.addressNormalLayout;
      RelativeLayout addressNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressNormalLayout == null) {
        break missingId;
      }

      id = R.id.addressNormalUserName;
      TextView addressNormalUserName = ViewBindings.findChildViewById(rootView, id);
      if (addressNormalUserName == null) {
        break missingId;
      }

      id = R.id.addressNormalUserTel;
      TextView addressNormalUserTel = ViewBindings.findChildViewById(rootView, id);
      if (addressNormalUserTel == null) {
        break missingId;
      }

      id = R.id.deliveryDesc;
      TextView deliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDesc == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.deliveryMore;
      TextView deliveryMore = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMore == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.deliveryTag;
      TextView deliveryTag = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new OrderEnsureBuyDeliveryViewBinding((LinearLayout) rootView, addressGroupLayout,
          addressNoneLayout, addressNoneTitle, addressNormalAddress, addressNormalArrow,
          addressNormalLayout, addressNormalUserName, addressNormalUserTel, deliveryDesc,
          deliveryLayout, deliveryMore, deliveryName, deliveryTag);
    }
    // Only reachable through a break, so id is the missing resource, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
