/*
 * Binds item_recycle_operation, a LinearLayout with an operation TextView and a line view. inflate
 * creates the row and passes it to bind, which checks both child ids before building the binding
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class ItemRecycleOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final View vLine;

  private ItemRecycleOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOperation, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvOperation = tvOperation;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the row itself; attaching is optional and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_recycle_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids use underscores while the fields use camel case, so the error text shows
      // the underscored entry, for example ending in id/tv_operation or id/v_line.
      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a LinearLayout then fails with
      // ClassCastException.
      return new ItemRecycleOperationBinding((LinearLayout) rootView, tvOperation, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
