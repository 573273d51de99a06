/*
 * Inflates or wraps one layout and exposes its LinearLayout root plus nineteen required child
 * views, one of them a TransferCreateProtocolView, as final fields. Both inflate overloads end in
 * bind, which looks up each id in alphabetical field order and builds the binding only when all
 * are present. The first missing id ends the lookups with a NullPointerException that names its
 * resource. Callers keep the returned object to reach the views, since the fields are set once in
 * the constructor and never reassigned.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.transfercreate.view.TransferCreateProtocolView;

public final class TransferDirectCheckDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, the type bind casts the passed view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final TextView cashValue;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final LinearLayout floatCheckLayout;

  @NonNull
  public final TextView floatCheckRefund;

  @NonNull
  public final TextView floatCheckTransfer;

  @NonNull
  public final TextView floatHintText;

  @NonNull
  public final TransferCreateProtocolView floatProtocolView;

  @NonNull
  public final TextView floatSubmitBtn;

  @NonNull
  public final FrameLayout floatSubmitLayout;

  @NonNull
  public final TextView inputPrice;

  @NonNull
  public final TextView inputPriceTotal;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointValue;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final TextView refundRule;

  @NonNull
  public final TextView refundValue;

  @NonNull
  public final ImageView titleClose;

  /**
   * Private, so instances come only from bind, after every one of the nineteen views has been
   * found non-null; the argument order must match the order bind passes them in, since several
   * neighbours share a type and a swap would still compile.
   */
  private TransferDirectCheckDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashLayout, @NonNull TextView cashValue,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountValue,
      @NonNull LinearLayout floatCheckLayout, @NonNull TextView floatCheckRefund,
      @NonNull TextView floatCheckTransfer, @NonNull TextView floatHintText,
      @NonNull TransferCreateProtocolView floatProtocolView, @NonNull TextView floatSubmitBtn,
      @NonNull FrameLayout floatSubmitLayout, @NonNull TextView inputPrice,
      @NonNull TextView inputPriceTotal, @NonNull LinearLayout pointLayout,
      @NonNull TextView pointValue, @NonNull LinearLayout refundLayout,
      @NonNull TextView refundRule, @NonNull TextView refundValue, @NonNull ImageView titleClose) {
    this.rootView = rootView;
    this.cashLayout = cashLayout;
    this.cashValue = cashValue;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.floatCheckLayout = floatCheckLayout;
    this.floatCheckRefund = floatCheckRefund;
    this.floatCheckTransfer = floatCheckTransfer;
    this.floatHintText = floatHintText;
    this.floatProtocolView = floatProtocolView;
    this.floatSubmitBtn = floatSubmitBtn;
    this.floatSubmitLayout = floatSubmitLayout;
    this.inputPrice = inputPrice;
    this.inputPriceTotal = inputPriceTotal;
    this.pointLayout = pointLayout;
    this.pointValue = pointValue;
    this.refundLayout = refundLayout;
    this.refundRule = refundRule;
    this.refundValue = refundValue;
    this.titleClose = titleClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are dropped and the caller
   * sizes it when adding it.
   */
  @NonNull
  public static TransferDirectCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferDirectCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root rather than the parent,
    // which is what bind must receive; a true attachToParent then adds it by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.transfer_direct_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDirectCheckDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks stop at the first absent view, so the error names only that one; with nineteen
    // lookups a layout missing several ids is fixed one message at a time.
    missingId: {
      id = R.id.cashLayout;
      // findChildViewById yields null when nothing under rootView carries this id, and casts a
      // found view to the declared type.
      LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cashValue;
      TextView cashValue = ViewBindings.findChildViewById(rootView, id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.floatCheckLayout;
      LinearLayout floatCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatCheckLayout == null) {
        break missingId;
      }

      id = R.id.floatCheckRefund;
      TextView floatCheckRefund = ViewBindings.findChildViewById(rootView, id);
      if (floatCheckRefund == null) {
        break missingId;
      }

      id = R.id.floatCheckTransfer;
      TextView floatCheckTransfer = ViewBindings.findChildViewById(rootView, id);
      if (floatCheckTransfer == null) {
        break missingId;
      }

      id = R.id.floatHintText;
      TextView floatHintText = ViewBindings.findChildViewById(rootView, id);
      if (floatHintText == null) {
        break missingId;
      }

      id = R.id.floatProtocolView;
      // The declared type is the custom view class, so a view with this id that is not a
      // TransferCreateProtocolView throws ClassCastException here rather than reaching the null
      // check.
      TransferCreateProtocolView floatProtocolView = ViewBindings.findChildViewById(rootView, id);
      if (floatProtocolView == null) {
        break missingId;
      }

      id = R.id.floatSubmitBtn;
      TextView floatSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatSubmitBtn == null) {
        break missingId;
      }

      id = R.id.floatSubmitLayout;
      // Unlike the other layouts here this one is bound as a FrameLayout, so the view with this id
      // must be a FrameLayout or a subclass.
      FrameLayout floatSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatSubmitLayout == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      TextView inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.inputPriceTotal;
      TextView inputPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceTotal == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pointValue;
      TextView pointValue = ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      id = R.id.refundLayout;
      LinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refundRule;
      TextView refundRule = ViewBindings.findChildViewById(rootView, id);
      if (refundRule == null) {
        break missingId;
      }

      id = R.id.refundValue;
      TextView refundValue = ViewBindings.findChildViewById(rootView, id);
      if (refundValue == null) {
        break missingId;
      }

      id = R.id.titleClose;
      // Last of the nineteen lookups; passing it means every field argument below is non-null.
      ImageView titleClose = ViewBindings.findChildViewById(rootView, id);
      if (titleClose == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; another root type throws
      // ClassCastException after all lookups have passed.
      return new TransferDirectCheckDialogBinding((LinearLayout) rootView, cashLayout, cashValue,
          discountLayout, discountValue, floatCheckLayout, floatCheckRefund, floatCheckTransfer,
          floatHintText, floatProtocolView, floatSubmitBtn, floatSubmitLayout, inputPrice,
          inputPriceTotal, pointLayout, pointValue, refundLayout, refundRule, refundValue,
          titleClose);
    }
    // id holds the value of the lookup that failed, so getResourceName turns it into a full
    // package:id/name string for the message, for example one ending in id/titleClose when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
