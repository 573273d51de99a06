/*
 * Binds the two text views of the transfer submit-success layout to final fields on top of a
 * LinearLayout root. inflate builds the view tree and passes it to bind, which requires both views
 * and throws a NullPointerException naming the first missing id.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class ActivityTransferSubmitOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transferDetailBtn;

  @NonNull
  public final TextView transferSubmitSuccessContent;

  private ActivityTransferSubmitOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView transferDetailBtn, @NonNull TextView transferSubmitSuccessContent) {
    this.rootView = rootView;
    this.transferDetailBtn = transferDetailBtn;
    this.transferSubmitSuccessContent = transferSubmitSuccessContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSubmitOrderSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; the root is added before bind, so it
   * stays in parent even if bind throws.
   */
  @NonNull
  public static ActivityTransferSubmitOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_submit_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSubmitOrderSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The layout ids use underscores, such as transfer_detail_btn, while the fields carry the
      // camelCase form; a renamed id in the layout has to change here too.
      id = R.id.transfer_detail_btn;
      TextView transferDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferDetailBtn == null) {
        break missingId;
      }

      id = R.id.transfer_submit_success_content;
      TextView transferSubmitSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (transferSubmitSuccessContent == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout, the type getRoot returns.
      return new ActivityTransferSubmitOrderSuccessBinding((LinearLayout) rootView,
          transferDetailBtn, transferSubmitSuccessContent);
    }
    // If transfer_detail_btn is missing, id still holds it and transfer_submit_success_content is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
