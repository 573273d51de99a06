package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDetailCancelApplyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyCancel;

  @NonNull
  public final TextView applyConfirm;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View applyDivider;

  @NonNull
  public final TextView applyMessage;

  @NonNull
  public final TextView applyTitle;

  /**
   * Same object as rootView; bind sets it from the root rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout luxAlertLayout;

  private OrderDetailCancelApplyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyCancel, @NonNull TextView applyConfirm, @NonNull View applyDivider,
      @NonNull TextView applyMessage, @NonNull TextView applyTitle,
      @NonNull LinearLayout luxAlertLayout) {
    this.rootView = rootView;
    this.applyCancel = applyCancel;
    this.applyConfirm = applyConfirm;
    this.applyDivider = applyDivider;
    this.applyMessage = applyMessage;
    this.applyTitle = applyTitle;
    this.luxAlertLayout = luxAlertLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailCancelApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailCancelApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding to parent separately keeps root pointing at the inflated
    // layout, which bind needs, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.order_detail_cancel_apply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailCancelApplyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.applyCancel;
      TextView applyCancel = rootView.findViewById(id);
      if (applyCancel == null) {
        break missingId;
      }

      id = R.id.applyConfirm;
      TextView applyConfirm = rootView.findViewById(id);
      if (applyConfirm == null) {
        break missingId;
      }

      id = R.id.applyDivider;
      View applyDivider = rootView.findViewById(id);
      if (applyDivider == null) {
        break missingId;
      }

      id = R.id.applyMessage;
      TextView applyMessage = rootView.findViewById(id);
      if (applyMessage == null) {
        break missingId;
      }

      id = R.id.applyTitle;
      TextView applyTitle = rootView.findViewById(id);
      if (applyTitle == null) {
        break missingId;
      }

      // No findViewById call and no null check: the root itself is this view, so it cannot be
      // missing, and only the cast can fail.
      LinearLayout luxAlertLayout = (LinearLayout) rootView;

      return new OrderDetailCancelApplyDialogBinding((LinearLayout) rootView, applyCancel,
          applyConfirm, applyDivider, applyMessage, applyTitle, luxAlertLayout);
    }
    // Reached only through a break, and id names the first absent view in lookup order; if both
    // applyMessage and applyTitle are absent, only applyMessage is reported, because the block
    // exits at its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
