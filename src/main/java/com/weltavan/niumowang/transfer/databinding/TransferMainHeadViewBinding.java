/*
 * Inflates the main head view layout, a LinearLayout, and exposes six of its descendants as final
 * fields. inflate creates the view, optionally adds it to a parent, then delegates to bind. bind
 * looks up each id in turn and builds the binding only when all six are present. Callers use
 * getRoot for the top view and the fields for its parts, and the object holds no other state.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferMainHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout ivLeft;

  @NonNull
  public final FrameLayout ivRight;

  @NonNull
  public final TextView transferAdView;

  /**
   * Held as plain View, so only View methods are reachable through this field and
   * transferSubmitOrder without a cast.
   */
  @NonNull
  public final View transferMineOrder;

  @NonNull
  public final View transferSubmitOrder;

  private TransferMainHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull FrameLayout ivLeft, @NonNull FrameLayout ivRight,
      @NonNull TextView transferAdView, @NonNull View transferMineOrder,
      @NonNull View transferSubmitOrder) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.transferAdView = transferAdView;
    this.transferMineOrder = transferMineOrder;
    this.transferSubmitOrder = transferSubmitOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferMainHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferMainHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_main_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static TransferMainHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      FrameLayout ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      FrameLayout ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.transferAdView;
      TextView transferAdView = ViewBindings.findChildViewById(rootView, id);
      if (transferAdView == null) {
        break missingId;
      }

      id = R.id.transferMineOrder;
      // Any View type satisfies this lookup, so no narrower class is required of the view with
      // this id.
      View transferMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (transferMineOrder == null) {
        break missingId;
      }

      id = R.id.transferSubmitOrder;
      View transferSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (transferSubmitOrder == null) {
        break missingId;
      }

      return new TransferMainHeadViewBinding((LinearLayout) rootView, emptyLayout, ivLeft, ivRight,
          transferAdView, transferMineOrder, transferSubmitOrder);
    }
    // Reached only by a break, with id set to the first lookup that returned null; later ids are
    // never checked, so one run reports one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
