/*
 * Inflates the normal check dialog layout and binds six of its descendants, including a
 * TransferCreateProtocolView, to final fields. The two inflate overloads produce the root view and
 * delegate to bind. bind resolves the children by id in declaration order and passes them to the
 * private constructor. A binding exists only if the root is a LinearLayout and all six ids are
 * found; otherwise bind throws and the caller gets nothing.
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

public final class TransferNormalCheckDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TransferCreateProtocolView, so the view with this id must be that class or a subclass
   * of it.
   */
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
  public final ImageView titleClose;

  private TransferNormalCheckDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TransferCreateProtocolView floatProtocolView, @NonNull TextView floatSubmitBtn,
      @NonNull FrameLayout floatSubmitLayout, @NonNull TextView inputPrice,
      @NonNull TextView inputPriceTotal, @NonNull ImageView titleClose) {
    this.rootView = rootView;
    this.floatProtocolView = floatProtocolView;
    this.floatSubmitBtn = floatSubmitBtn;
    this.floatSubmitLayout = floatSubmitLayout;
    this.inputPrice = inputPrice;
    this.inputPriceTotal = inputPriceTotal;
    this.titleClose = titleClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferNormalCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferNormalCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root's layout attributes be resolved against
    // that parent's type.
    View root = inflater.inflate(R.layout.transfer_normal_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferNormalCheckDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.floatProtocolView;
      // The lookup's result type follows the variable it is assigned to, so a view with this id of
      // another class fails here with a ClassCastException instead of returning null.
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

      id = R.id.titleClose;
      ImageView titleClose = ViewBindings.findChildViewById(rootView, id);
      if (titleClose == null) {
        break missingId;
      }

      // Every local is non-null here, because each null result has already left the block through
      // break missingId.
      return new TransferNormalCheckDialogBinding((LinearLayout) rootView, floatProtocolView,
          floatSubmitBtn, floatSubmitLayout, inputPrice, inputPriceTotal, titleClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example ending in
    // id/titleClose when only the close icon is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
