/*
 * Inflates the transfer-create check dialog layout and keeps typed references to its amount, cash,
 * discount, point, close-icon and submit views. Both inflate overloads end in bind. It looks up
 * each required child by ID in a fixed order and builds the binding only when all nine are found.
 * The first one missing stops the lookup with a NullPointerException that names that resource. The
 * layout root must be a LinearLayout, because bind casts it to one.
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

import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.transfercreate.view.TransferCreateSubmitView;

/**
 * Each instance is built only by bind, so every public view field is non-null once a binding
 * exists.
 */
public final class TransferCreateCheckDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTitleValue;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final TextView cashValue;

  @NonNull
  public final TransferCreateSubmitView dialogSubmitView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointValue;

  @NonNull
  public final ImageView titleClose;

  private TransferCreateCheckDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTitleValue, @NonNull LinearLayout cashLayout,
      @NonNull TextView cashValue, @NonNull TransferCreateSubmitView dialogSubmitView,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountValue,
      @NonNull LinearLayout pointLayout, @NonNull TextView pointValue,
      @NonNull ImageView titleClose) {
    this.rootView = rootView;
    this.amountTitleValue = amountTitleValue;
    this.cashLayout = cashLayout;
    this.cashValue = cashValue;
    this.dialogSubmitView = dialogSubmitView;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.pointLayout = pointLayout;
    this.pointValue = pointValue;
    this.titleClose = titleClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferCreateCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferCreateCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets the parent supply layout params during
    // inflation. The inflated root itself is still returned, not the parent that inflate would
    // return with attachToRoot set to true.
    View root = inflater.inflate(R.layout.transfer_create_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferCreateCheckDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error path needs.
    int id;
    // The labeled block works as a shared exit: any null lookup breaks out to the throw below, and
    // only a pass through all nine checks reaches the return.
    missingId: {
      id = R.id.amountTitleValue;
      TextView amountTitleValue = rootView.findViewById(id);
      if (amountTitleValue == null) {
        break missingId;
      }

      id = R.id.cashLayout;
      LinearLayout cashLayout = rootView.findViewById(id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cashValue;
      TextView cashValue = rootView.findViewById(id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.dialogSubmitView;
      TransferCreateSubmitView dialogSubmitView = rootView.findViewById(id);
      if (dialogSubmitView == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = rootView.findViewById(id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      LinearLayout pointLayout = rootView.findViewById(id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pointValue;
      TextView pointValue = rootView.findViewById(id);
      if (pointValue == null) {
        break missingId;
      }

      id = R.id.titleClose;
      ImageView titleClose = rootView.findViewById(id);
      if (titleClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new TransferCreateCheckDialogBinding((LinearLayout) rootView, amountTitleValue,
          cashLayout, cashValue, dialogSubmitView, discountLayout, discountValue, pointLayout,
          pointValue, titleClose);
    }
    // Converts the failing numeric ID into its resource name, in the form package:type/entry, so
    // the message shows, for example, an entry of cashValue rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
