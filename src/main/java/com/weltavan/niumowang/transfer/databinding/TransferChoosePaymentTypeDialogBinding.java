/*
 * Wraps the transfer_choose_payment_type_dialog layout: a LinearLayout root plus two LinearLayout
 * rows, two TextViews and an ImageView, all exposed as final fields. Each inflate overload
 * inflates the layout unattached, attaches it to parent only on request, and delegates to bind.
 * bind looks up the five children by id in a fixed order and stops at the first one missing. It
 * then reports that id by its resource name in a NullPointerException; otherwise it builds the
 * instance.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferChoosePaymentTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout awardPointLl;

  @NonNull
  public final TextView awardPointTv;

  @NonNull
  public final LinearLayout bankTypeLl;

  @NonNull
  public final TextView bankTypeTv;

  @NonNull
  public final ImageView closeBtn;

  private TransferChoosePaymentTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout awardPointLl, @NonNull TextView awardPointTv,
      @NonNull LinearLayout bankTypeLl, @NonNull TextView bankTypeTv, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.awardPointLl = awardPointLl;
    this.awardPointTv = awardPointTv;
    this.bankTypeLl = bankTypeLl;
    this.bankTypeTv = bankTypeTv;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferChoosePaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferChoosePaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_choose_payment_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferChoosePaymentTypeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The result of findChildViewById is assigned by generic inference. A view of another type
      // under this id would therefore fail with a ClassCastException at this assignment, not be
      // reported as missing.
      id = R.id.awardPointLl;
      LinearLayout awardPointLl = ViewBindings.findChildViewById(rootView, id);
      if (awardPointLl == null) {
        break missingId;
      }

      id = R.id.awardPointTv;
      TextView awardPointTv = ViewBindings.findChildViewById(rootView, id);
      if (awardPointTv == null) {
        break missingId;
      }

      id = R.id.bankTypeLl;
      LinearLayout bankTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (bankTypeLl == null) {
        break missingId;
      }

      id = R.id.bankTypeTv;
      TextView bankTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTypeTv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      return new TransferChoosePaymentTypeDialogBinding((LinearLayout) rootView, awardPointLl,
          awardPointTv, bankTypeLl, bankTypeTv, closeBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
