/*
 * Binds a LinearLayout-rooted layout to two required text views. inflate builds the tree and hands
 * it to bind. bind looks up both IDs in order and either returns the holder or throws naming the
 * first missing one.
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

import com.weltavan.niumowang.order.R;

public final class OrderProviderEticketV3VoucherTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView voucherTextCopy;
  @NonNull
  public final TextView voucherTextTitle;

  private OrderProviderEticketV3VoucherTextBinding(@NonNull LinearLayout rootView, @NonNull TextView voucherTextCopy,
      @NonNull TextView voucherTextTitle) {
    this.rootView = rootView;
    this.voucherTextCopy = voucherTextCopy;
    this.voucherTextTitle = voucherTextTitle;
  }

  @NonNull
  public static OrderProviderEticketV3VoucherTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
    public static OrderProviderEticketV3VoucherTextBinding inflate(
    @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. viewGroup, if present, only
    // provides layout params until the optional addView.
    View root = layoutInflater.inflate(R.layout.order_provider_eticket_v3_voucher_text, viewGroup, false);
    // attachToParent true with a null viewGroup makes addView throw.
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProviderEticketV3VoucherTextBinding bind(@NonNull View view) {
    String resourceName;
    // id tracks the most recent lookup. If voucherTextCopy is found but voucherTextTitle is not,
    // the exception names voucherTextTitle.
    int id = R.id.voucherTextCopy;
    TextView voucherTextCopy = view.findViewById(id);
    if (voucherTextCopy != null) {
      id = R.id.voucherTextTitle;
      TextView voucherTextTitle = view.findViewById(id);
      if (voucherTextTitle != null) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new OrderProviderEticketV3VoucherTextBinding((LinearLayout) view,voucherTextCopy,voucherTextTitle);
      }
    }
    // This is reached only when a lookup returned null, and id still holds that view's ID.
    resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
