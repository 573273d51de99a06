/*
 * Binds the user_seller_cellphon_item layout, a LinearLayout root holding one TextView found by
 * id; inflate builds the tree and bind either returns the holder or throws when that TextView is
 * absent.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserSellerCellphonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellphoneTv;

  private UserSellerCellphonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellphoneTv) {
    this.rootView = rootView;
    this.cellphoneTv = cellphoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSellerCellphonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSellerCellphonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.user_seller_cellphon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSellerCellphonItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The field is cellphoneTv but the resource id is cellphone_tv; a renamed id in the layout
      // must be renamed here too.
      id = R.id.cellphone_tv;
      TextView cellphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneTv == null) {
        break missingId;
      }

      return new UserSellerCellphonItemBinding((LinearLayout) rootView, cellphoneTv);
    }
    // Only reached when the TextView lookup failed, so the message names cellphone_tv, in the form
    // package:id/cellphone_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
