/*
 * Holds typed references to the views of the user_seller_cellphons_dialog layout: the LinearLayout
 * root, a cancel TextView and a LinearLayout container. Both inflate overloads end in bind, and
 * bind can also be called directly on an already inflated root. bind looks up each required child
 * by id and throws if one is absent, so a constructed binding never holds a null view field.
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

public final class UserSellerCellphonsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout sellerCellphonesContainer;

  private UserSellerCellphonsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull LinearLayout sellerCellphonesContainer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.sellerCellphonesContainer = sellerCellphonesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSellerCellphonsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSellerCellphonsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and the view
    // is added by hand below when requested; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_seller_cellphons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSellerCellphonsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break reports the id of the first
    // missing view below.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.seller_cellphones_container;
      LinearLayout sellerCellphonesContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerCellphonesContainer == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new UserSellerCellphonsDialogBinding((LinearLayout) rootView, cancelBtn,
          sellerCellphonesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
