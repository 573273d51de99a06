/*
 * Binds the ensure-buy price dialog layout: a LinearLayout root with an EnsureBuyNextView, a close
 * image, a RecyclerView for price info and two TextViews for the title and seat-plan description.
 * inflate builds the tree from R.layout.order_ensure_buy_price_dialog and hands it to bind. bind
 * resolves the five children in order and constructs the binding only when all of them are
 * present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyNextView;

public final class OrderEnsureBuyPriceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom EnsureBuyNextView, so the layout must declare that class, or a subclass,
   * under R.id.bottomNextView for the assignment in bind to succeed.
   */
  @NonNull
  public final EnsureBuyNextView bottomNextView;

  @NonNull
  public final AppCompatImageView priceClose;

  /**
   * Only the reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView priceInfoRecycler;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView seatPlanDesc;

  /**
   * Private, so the one way to obtain an instance is bind, which passes only non-null,
   * already-resolved views.
   */
  private OrderEnsureBuyPriceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EnsureBuyNextView bottomNextView, @NonNull AppCompatImageView priceClose,
      @NonNull RecyclerView priceInfoRecycler, @NonNull TextView priceTitle,
      @NonNull TextView seatPlanDesc) {
    this.rootView = rootView;
    this.bottomNextView = bottomNextView;
    this.priceClose = priceClose;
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
  public static OrderEnsureBuyPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment happens below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_ensure_buy_price_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyPriceDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      // bottomNextView is checked first, so a layout missing several of these ids reports this one
      // ahead of the rest.
      id = R.id.bottomNextView;
      EnsureBuyNextView bottomNextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNextView == null) {
        break missingId;
      }

      id = R.id.priceClose;
      AppCompatImageView priceClose = ViewBindings.findChildViewById(rootView, id);
      if (priceClose == null) {
        break missingId;
      }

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

      return new OrderEnsureBuyPriceDialogBinding((LinearLayout) rootView, bottomNextView,
          priceClose, priceInfoRecycler, priceTitle, seatPlanDesc);
    }
    // getResourceName turns the int id left by the failed lookup into the package:type/entry form,
    // for example the qualified name of seatPlanDesc when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
