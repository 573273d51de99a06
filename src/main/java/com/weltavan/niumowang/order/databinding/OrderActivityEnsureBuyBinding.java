/*
 * Gives typed access to the views of the order_activity_ensure_buy layout, whose root is a
 * ConstraintLayout, through fifteen public final fields in place of repeated id lookups. Both
 * inflate overloads inflate that layout and pass the new tree to bind. bind resolves each child by
 * id and builds the holder only when every one is found; otherwise it throws naming the first
 * absent id. Callers get the root from getRoot() and the children from the fields, which never
 * change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyDeliveryView;
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyInsureView;
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyPayMethodView;
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyPriceView;
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyTopInfoView;
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyTopPopView;
import com.weltavan.niumowang.order.ensurebuybase.view.EnsureBuyBaseAudienceView;

/**
 * All view references are final and set once by the private constructor, so a binding always
 * points at the same view objects; reaching a different view tree needs a new inflate or bind
 * call.
 */
public final class OrderActivityEnsureBuyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnsureBuyBaseAudienceView audienceView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final EnsureBuyDeliveryView deliveryView;

  @NonNull
  public final EnsureBuyInsureView insureView;

  @NonNull
  public final TextView next;

  @NonNull
  public final EnsureBuyPayMethodView payMethodView;

  @NonNull
  public final EnsureBuyPriceView priceView;

  @NonNull
  public final TextView protocolNameTv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final EnsureBuyTopInfoView topInfoView;

  @NonNull
  public final EnsureBuyTopPopView topPopView;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final MFImageView totalPriceLoc;

  private OrderActivityEnsureBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnsureBuyBaseAudienceView audienceView, @NonNull ConstraintLayout bottomView,
      @NonNull EnsureBuyDeliveryView deliveryView, @NonNull EnsureBuyInsureView insureView,
      @NonNull TextView next, @NonNull EnsureBuyPayMethodView payMethodView,
      @NonNull EnsureBuyPriceView priceView, @NonNull TextView protocolNameTv,
      @NonNull NestedScrollView scrollview, @NonNull MFTitleView titleView,
      @NonNull EnsureBuyTopInfoView topInfoView, @NonNull EnsureBuyTopPopView topPopView,
      @NonNull TextView totalPrice, @NonNull LinearLayout totalPriceLayout,
      @NonNull MFImageView totalPriceLoc) {
    this.rootView = rootView;
    this.audienceView = audienceView;
    this.bottomView = bottomView;
    this.deliveryView = deliveryView;
    this.insureView = insureView;
    this.next = next;
    this.payMethodView = payMethodView;
    this.priceView = priceView;
    this.protocolNameTv = protocolNameTv;
    this.scrollview = scrollview;
    this.titleView = titleView;
    this.topInfoView = topInfoView;
    this.topPopView = topPopView;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
    this.totalPriceLoc = totalPriceLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the caller must place getRoot() in a container
   * itself; layout_ attributes on the root element get no LayoutParams from a parent here.
   */
  @NonNull
  public static OrderActivityEnsureBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEnsureBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type for
    // the root; attaching is always false at this step and is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.order_activity_ensure_buy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView itself must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static OrderActivityEnsureBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // failed. Lookups run in the written order, so if both bottomView and next are absent,
    // bottomView is the one reported.
    missingId: {
      id = R.id.audienceView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries that id.
      EnsureBuyBaseAudienceView audienceView = ViewBindings.findChildViewById(rootView, id);
      if (audienceView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.deliveryView;
      EnsureBuyDeliveryView deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.insureView;
      EnsureBuyInsureView insureView = ViewBindings.findChildViewById(rootView, id);
      if (insureView == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.payMethodView;
      EnsureBuyPayMethodView payMethodView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodView == null) {
        break missingId;
      }

      id = R.id.priceView;
      EnsureBuyPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.protocolNameTv;
      TextView protocolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolNameTv == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topInfoView;
      EnsureBuyTopInfoView topInfoView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoView == null) {
        break missingId;
      }

      id = R.id.topPopView;
      EnsureBuyTopPopView topPopView = ViewBindings.findChildViewById(rootView, id);
      if (topPopView == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceLoc;
      MFImageView totalPriceLoc = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLoc == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; arguments must stay in the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new OrderActivityEnsureBuyBinding((ConstraintLayout) rootView, audienceView,
          bottomView, deliveryView, insureView, next, payMethodView, priceView, protocolNameTv,
          scrollview, titleView, topInfoView, topPopView, totalPrice, totalPriceLayout,
          totalPriceLoc);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, e.g. ending
    // in id/totalPriceLoc when that view is absent, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
