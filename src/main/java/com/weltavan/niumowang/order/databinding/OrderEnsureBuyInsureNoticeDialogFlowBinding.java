/*
 * Binds the flow item layout, rooted in a ConstraintLayout, to typed fields for three text views
 * and two LinearLayouts. inflate always ends in bind, which resolves the five children in the
 * order flowDesc, flowIndex, flowLeftLayout, flowRightLayout, flowTitle. It builds the binding
 * only when all are present. A missing child stops bind with a NullPointerException naming the
 * first absent id in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyInsureNoticeDialogFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flowDesc;

  @NonNull
  public final TextView flowIndex;

  @NonNull
  public final LinearLayout flowLeftLayout;

  @NonNull
  public final LinearLayout flowRightLayout;

  @NonNull
  public final TextView flowTitle;

  private OrderEnsureBuyInsureNoticeDialogFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flowDesc, @NonNull TextView flowIndex,
      @NonNull LinearLayout flowLeftLayout, @NonNull LinearLayout flowRightLayout,
      @NonNull TextView flowTitle) {
    this.rootView = rootView;
    this.flowDesc = flowDesc;
    this.flowIndex = flowIndex;
    this.flowLeftLayout = flowLeftLayout;
    this.flowRightLayout = flowRightLayout;
    this.flowTitle = flowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogFlowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent is only used for layout params here; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.order_ensure_buy_insure_notice_dialog_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogFlowBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first missing one.
    int id;
    // With flowDesc and flowIndex present but flowLeftLayout absent, the break leaves id at
    // R.id.flowLeftLayout, and that is the id reported.
    missingId: {
      id = R.id.flowDesc;
      TextView flowDesc = ViewBindings.findChildViewById(rootView, id);
      if (flowDesc == null) {
        break missingId;
      }

      id = R.id.flowIndex;
      TextView flowIndex = ViewBindings.findChildViewById(rootView, id);
      if (flowIndex == null) {
        break missingId;
      }

      id = R.id.flowLeftLayout;
      LinearLayout flowLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLeftLayout == null) {
        break missingId;
      }

      id = R.id.flowRightLayout;
      LinearLayout flowRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowRightLayout == null) {
        break missingId;
      }

      id = R.id.flowTitle;
      TextView flowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new OrderEnsureBuyInsureNoticeDialogFlowBinding((ConstraintLayout) rootView, flowDesc,
          flowIndex, flowLeftLayout, flowRightLayout, flowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
