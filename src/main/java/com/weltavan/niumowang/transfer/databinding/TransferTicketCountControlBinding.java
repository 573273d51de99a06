/*
 * Binds the transfer_ticket_count_control layout, a LinearLayout holding two ImageViews
 * (addCountBtn and minusCountBtn), an EditText for the count and a TextView for a notice. inflate
 * builds the tree and passes its root to bind. bind looks up the four children in order and
 * returns a binding, or throws naming the first id not found. transferPriceCountOperateLayout is
 * not looked up: it is the root, so it and getRoot() are the same view.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferTicketCountControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCountBtn;

  @NonNull
  public final TextView countNotifyTv;

  @NonNull
  public final EditText etCountText;

  @NonNull
  public final ImageView minusCountBtn;

  @NonNull
  public final LinearLayout transferPriceCountOperateLayout;

  private TransferTicketCountControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCountBtn, @NonNull TextView countNotifyTv, @NonNull EditText etCountText,
      @NonNull ImageView minusCountBtn, @NonNull LinearLayout transferPriceCountOperateLayout) {
    this.rootView = rootView;
    this.addCountBtn = addCountBtn;
    this.countNotifyTv = countNotifyTv;
    this.etCountText = etCountText;
    this.minusCountBtn = minusCountBtn;
    this.transferPriceCountOperateLayout = transferPriceCountOperateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferTicketCountControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferTicketCountControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.transfer_ticket_count_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferTicketCountControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each search so a break leaves it on the missing view. For example, a
      // layout with addCountBtn and countNotifyTv but no etCountText reports R.id.etCountText and
      // never looks for minusCountBtn.
      id = R.id.addCountBtn;
      ImageView addCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCountBtn == null) {
        break missingId;
      }

      id = R.id.countNotifyTv;
      TextView countNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (countNotifyTv == null) {
        break missingId;
      }

      id = R.id.etCountText;
      EditText etCountText = ViewBindings.findChildViewById(rootView, id);
      if (etCountText == null) {
        break missingId;
      }

      id = R.id.minusCountBtn;
      ImageView minusCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusCountBtn == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, because the child search does not include
      // rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout transferPriceCountOperateLayout = (LinearLayout) rootView;

      return new TransferTicketCountControlBinding((LinearLayout) rootView, addCountBtn,
          countNotifyTv, etCountText, minusCountBtn, transferPriceCountOperateLayout);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
