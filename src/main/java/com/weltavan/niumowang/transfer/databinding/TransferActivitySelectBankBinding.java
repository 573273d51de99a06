/*
 * Binds the transfer_activity_select_bank layout: a LinearLayout root holding one required
 * RecyclerView. bind looks up only recyclerView, and the root itself fills both getRoot() and
 * transferActivitySelectBank.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferActivitySelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as getRoot(), not a separate child: it is the cast root, so a change made
   * through either reference affects the one view.
   */
  @NonNull
  public final LinearLayout transferActivitySelectBank;

  private TransferActivitySelectBankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout transferActivitySelectBank) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.transferActivitySelectBank = transferActivitySelectBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so bind is given the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.transfer_activity_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferActivitySelectBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for. If rootView is not a
      // LinearLayout, this cast throws ClassCastException before the constructor runs.
      LinearLayout transferActivitySelectBank = (LinearLayout) rootView;

      return new TransferActivitySelectBankBinding((LinearLayout) rootView, recyclerView,
          transferActivitySelectBank);
    }
    // Reached only when recyclerView was absent, since that is the only lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
