/*
 * Binds a layout with a LinearLayout root, an ImageView, two RelativeLayouts and four TextViews to
 * public typed fields. inflate builds the view tree and hands its root to bind, which looks up
 * each child by id in a fixed order. The binding is built only when every lookup succeeds;
 * otherwise bind throws NullPointerException naming the first id that was not found.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureLayoutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as the root view; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout orderEnsureLayoutAddress;

  @NonNull
  public final RelativeLayout rlAddressNone;

  @NonNull
  public final RelativeLayout rlAddressNormal;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTel;

  private OrderEnsureLayoutAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout orderEnsureLayoutAddress,
      @NonNull RelativeLayout rlAddressNone, @NonNull RelativeLayout rlAddressNormal,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.orderEnsureLayoutAddress = orderEnsureLayoutAddress;
    this.rlAddressNone = rlAddressNone;
    this.rlAddressNormal = rlAddressNormal;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvUserName = tvUserName;
    this.tvUserTel = tvUserTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureLayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureLayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root with the
    // parent's layout params without adding it. Attaching is done by hand below, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_ensure_layout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureLayoutAddressBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a check breaks out it identifies the
    // view that was missing.
    int id;
    // Each null check breaks out of this labeled block to the throw below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      LinearLayout orderEnsureLayoutAddress = (LinearLayout) rootView;

      id = R.id.rlAddressNone;
      RelativeLayout rlAddressNone = rootView.findViewById(id);
      if (rlAddressNone == null) {
        break missingId;
      }

      id = R.id.rlAddressNormal;
      RelativeLayout rlAddressNormal = rootView.findViewById(id);
      if (rlAddressNormal == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserTel;
      TextView tvUserTel = rootView.findViewById(id);
      if (tvUserTel == null) {
        break missingId;
      }

      return new OrderEnsureLayoutAddressBinding((LinearLayout) rootView, ivArrow,
          orderEnsureLayoutAddress, rlAddressNone, rlAddressNormal, tvAddress, tvAddressTitle,
          tvUserName, tvUserTel);
    }
    // For example, if rlAddressNone is found but rlAddressNormal is not, id is still
    // R.id.rlAddressNormal here, and the message ends with that id's full resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
