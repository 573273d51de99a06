/*
 * Binds the order_ensure_buy_audience_detail_item layout, whose root is a ConstraintLayout holding
 * an AppCompatImageView, a LinearLayout and two TextViews. inflate delegates to bind, which
 * resolves the four children in turn. It throws at the first one missing, so a partly built
 * binding can never be returned.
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

public final class OrderEnsureBuyAudienceDetailItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView detailClose;

  @NonNull
  public final LinearLayout detailContentLayout;

  @NonNull
  public final TextView detailDesc;

  @NonNull
  public final TextView detailName;

  /**
   * Private constructor reached only from bind with all four views resolved.
   */
  private OrderEnsureBuyAudienceDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView detailClose, @NonNull LinearLayout detailContentLayout,
      @NonNull TextView detailDesc, @NonNull TextView detailName) {
    this.rootView = rootView;
    this.detailClose = detailClose;
    this.detailContentLayout = detailContentLayout;
    this.detailDesc = detailDesc;
    this.detailName = detailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyAudienceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyAudienceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this item's root rather than the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.order_ensure_buy_audience_detail_item, parent, false);
    // Needs a non-null parent when true. The view is added before bind, so it stays attached if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyAudienceDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is detailClose, detailContentLayout, detailDesc, detailName; after a break, id holds
    // the first of these that was not found.
    missingId: {
      id = R.id.detailClose;
      AppCompatImageView detailClose = ViewBindings.findChildViewById(rootView, id);
      if (detailClose == null) {
        break missingId;
      }

      id = R.id.detailContentLayout;
      LinearLayout detailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailContentLayout == null) {
        break missingId;
      }

      id = R.id.detailDesc;
      TextView detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.detailName;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderEnsureBuyAudienceDetailItemBinding((ConstraintLayout) rootView, detailClose,
          detailContentLayout, detailDesc, detailName);
    }
    // Looks up the textual resource name of the failed id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
