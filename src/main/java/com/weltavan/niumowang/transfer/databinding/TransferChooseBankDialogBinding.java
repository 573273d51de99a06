/*
 * Gives typed access to the transfer_choose_bank_dialog layout: its LinearLayout root, a TextView,
 * an ImageView and a RecyclerView. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and pass it to bind. bind searches under the root for the three
 * children by id in a fixed order. It either builds the instance or throws a NullPointerException
 * naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferChooseBankDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBank;

  @NonNull
  public final ImageView closeBtn;

  /**
   * RecyclerView found under id price_detail_rv. Field names follow their ids in camel case, just
   * as closeBtn follows close_btn.
   */
  @NonNull
  public final RecyclerView priceDetailRv;

  private TransferChooseBankDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addBank,
      @NonNull ImageView closeBtn, @NonNull RecyclerView priceDetailRv) {
    this.rootView = rootView;
    this.addBank = addBank;
    this.closeBtn = closeBtn;
    this.priceDetailRv = priceDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferChooseBankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferChooseBankDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, whatever attachToParent says. Attaching is left to the
    // addView call, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.transfer_choose_bank_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferChooseBankDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Control leaves this block either by returning the binding or by break, and after a break id
    // still holds the id just searched for. For example, if addBank and close_btn are found but
    // price_detail_rv is not, the exception names price_detail_rv.
    missingId: {
      id = R.id.addBank;
      TextView addBank = ViewBindings.findChildViewById(rootView, id);
      if (addBank == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.price_detail_rv;
      RecyclerView priceDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailRv == null) {
        break missingId;
      }

      return new TransferChooseBankDialogBinding((LinearLayout) rootView, addBank, closeBtn,
          priceDetailRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
