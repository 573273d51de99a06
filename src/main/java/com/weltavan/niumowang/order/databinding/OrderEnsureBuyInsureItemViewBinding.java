/*
 * Wraps one insurance option row, exposing its title, price, two cancel texts and icon, plus the
 * row container, under a ConstraintLayout root. inflate builds the tree from the layout resource
 * and passes it to bind; bind looks up five children by id and takes the container from the root
 * itself, then returns a filled binding or throws naming the first missing id.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyInsureItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView insureCancelA;

  @NonNull
  public final TextView insureCancelB;

  @NonNull
  public final AppCompatImageView insureIcon;

  /**
   * The same object as the root view, since bind takes it from rootView rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout insureItemLayout;

  @NonNull
  public final TextView insurePrice;

  @NonNull
  public final TextView insureTitle;

  private OrderEnsureBuyInsureItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView insureCancelA, @NonNull TextView insureCancelB,
      @NonNull AppCompatImageView insureIcon, @NonNull ConstraintLayout insureItemLayout,
      @NonNull TextView insurePrice, @NonNull TextView insureTitle) {
    this.rootView = rootView;
    this.insureCancelA = insureCancelA;
    this.insureCancelB = insureCancelB;
    this.insureIcon = insureIcon;
    this.insureItemLayout = insureItemLayout;
    this.insurePrice = insurePrice;
    this.insureTitle = insureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyInsureItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyInsureItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ensure_buy_insure_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyInsureItemViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Five id lookups run in the order written, and any miss ends the block, so the first absent
    // id is the one reported.
    missingId: {
      id = R.id.insureCancelA;
      TextView insureCancelA = ViewBindings.findChildViewById(rootView, id);
      if (insureCancelA == null) {
        break missingId;
      }

      id = R.id.insureCancelB;
      TextView insureCancelB = ViewBindings.findChildViewById(rootView, id);
      if (insureCancelB == null) {
        break missingId;
      }

      id = R.id.insureIcon;
      AppCompatImageView insureIcon = ViewBindings.findChildViewById(rootView, id);
      if (insureIcon == null) {
        break missingId;
      }

      // Not an id lookup: the container is the root cast to ConstraintLayout, so it cannot be
      // missing and needs no break, and a root of another type throws ClassCastException here.
      ConstraintLayout insureItemLayout = (ConstraintLayout) rootView;

      id = R.id.insurePrice;
      TextView insurePrice = ViewBindings.findChildViewById(rootView, id);
      if (insurePrice == null) {
        break missingId;
      }

      id = R.id.insureTitle;
      TextView insureTitle = ViewBindings.findChildViewById(rootView, id);
      if (insureTitle == null) {
        break missingId;
      }

      return new OrderEnsureBuyInsureItemViewBinding((ConstraintLayout) rootView, insureCancelA,
          insureCancelB, insureIcon, insureItemLayout, insurePrice, insureTitle);
    }
    // id keeps the value from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
