/*
 * Binds a rights-item layout, whose root is a ConstraintLayout, to typed fields that hold its five
 * child views. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated view to bind. Both paths end in bind, which looks up each child by id and fails
 * with the name of the first id it cannot find. The fields are set once in the constructor and
 * never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyVipViewRightsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView rightDesc;

  @NonNull
  public final TextView rightDiscountDesc;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final AppCompatImageView rightNameTag;

  private OrderEnsureBuyVipViewRightsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView rightDesc,
      @NonNull TextView rightDiscountDesc, @NonNull TextView rightName,
      @NonNull AppCompatImageView rightNameTag) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rightDesc = rightDesc;
    this.rightDiscountDesc = rightDiscountDesc;
    this.rightName = rightName;
    this.rightNameTag = rightNameTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyVipViewRightsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view's XML layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyVipViewRightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterward, so bind always receives the layout
    // root rather than the parent. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_ensure_buy_vip_view_rights_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyVipViewRightsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view and
    // jumps past the block. Lookups run in the order listed, and the first missing view is the one
    // reported.
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rightDesc;
      TextView rightDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.rightDiscountDesc;
      TextView rightDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightDiscountDesc == null) {
        break missingId;
      }

      id = R.id.rightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.rightNameTag;
      AppCompatImageView rightNameTag = ViewBindings.findChildViewById(rootView, id);
      if (rightNameTag == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderEnsureBuyVipViewRightsItemBinding((ConstraintLayout) rootView, mainLayout,
          rightDesc, rightDiscountDesc, rightName, rightNameTag);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
