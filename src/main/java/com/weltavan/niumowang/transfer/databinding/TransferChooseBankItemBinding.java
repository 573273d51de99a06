/*
 * Binds the transfer_choose_bank_item layout, exposing its LinearLayout root, two ImageViews and
 * two TextViews as final fields. Inflation, whether standalone or against a parent, always hands
 * the root to bind, which is the only place instances are made. bind requires all four children:
 * it checks them in the order bank_edit, bank_id_tv, bank_name_tv, default_tag. It throws a
 * NullPointerException with the resource name of the first one absent.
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

public final class TransferChooseBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankEdit;

  @NonNull
  public final TextView bankIdTv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final ImageView defaultTag;

  private TransferChooseBankItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankEdit, @NonNull TextView bankIdTv, @NonNull TextView bankNameTv,
      @NonNull ImageView defaultTag) {
    this.rootView = rootView;
    this.bankEdit = bankEdit;
    this.bankIdTv = bankIdTv;
    this.bankNameTv = bankNameTv;
    this.defaultTag = defaultTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferChooseBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferChooseBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false lets parent shape the layout parameters without
    // adding the view. The flag is then honoured by a separate addView, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.transfer_choose_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferChooseBankItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block turns every missing view into one shared error path. If bank_edit is found
    // but bank_id_tv is not, id stays at R.id.bank_id_tv, the remaining lookups are skipped and
    // the thrown message names bank_id_tv.
    missingId: {
      id = R.id.bank_edit;
      ImageView bankEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankEdit == null) {
        break missingId;
      }

      id = R.id.bank_id_tv;
      TextView bankIdTv = ViewBindings.findChildViewById(rootView, id);
      if (bankIdTv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.default_tag;
      ImageView defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A different root that still contains all four
      // ids fails here with a ClassCastException rather than the missing-id error.
      return new TransferChooseBankItemBinding((LinearLayout) rootView, bankEdit, bankIdTv,
          bankNameTv, defaultTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
