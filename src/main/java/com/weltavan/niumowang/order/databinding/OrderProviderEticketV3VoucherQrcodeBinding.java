/*
 * Binds a LinearLayout-rooted layout to five required children. These are two text views, two
 * MFImageViews and a nested LinearLayout. inflate produces the tree and passes it to bind. bind
 * resolves the IDs in a fixed order inside a labeled block. The first ID that resolves to null
 * ends the search with a NullPointerException naming it. Otherwise an immutable holder is returned
 * with every field set.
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

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderProviderEticketV3VoucherQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView voucherQrContent;
  @NonNull
  public final MFImageView voucherQrImage;
  @NonNull
  public final LinearLayout voucherQrLayout;
  @NonNull
  public final TextView voucherQrRefresh;
  @NonNull
  public final MFImageView voucherQrVerify;

  private OrderProviderEticketV3VoucherQrcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView voucherQrContent,
                                                     @NonNull MFImageView voucherQrImage, @NonNull LinearLayout voucherQrLayout,
                                                     @NonNull TextView voucherQrRefresh, @NonNull MFImageView voucherQrVerify) {
    this.rootView = rootView;
    this.voucherQrContent = voucherQrContent;
    this.voucherQrImage = voucherQrImage;
    this.voucherQrLayout = voucherQrLayout;
    this.voucherQrRefresh = voucherQrRefresh;
    this.voucherQrVerify = voucherQrVerify;
  }

  @NonNull
  public static OrderProviderEticketV3VoucherQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProviderEticketV3VoucherQrcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the LinearLayout root itself, and parent only supplies layout
    // params. Any attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.order_provider_eticket_v3_voucher_qrcode, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProviderEticketV3VoucherQrcodeBinding bind(@NonNull View rootView) {
    String missingId;

    // Views with ID:
    // voucherQrContent, voucherQrImage, voucherQrLayout, voucherQrRefresh, voucherQrVerify

    int id;

    // Breaking out of this block is the only way to reach the throw below, and each break sets
    // missingId first.
    missingId: {
      // Attempt to find id: voucherQrContent
      id = R.id.voucherQrContent;
      TextView voucherQrContent = rootView.findViewById(id);
      if (voucherQrContent == null) {
        // getResourceName converts the integer ID into its package:type/name string for the
        // message.
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: voucherQrImage
      id = R.id.voucherQrImage;
      MFImageView voucherQrImage = rootView.findViewById(id);
      if (voucherQrImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: voucherQrLayout
      id = R.id.voucherQrLayout;
      // This is a LinearLayout nested inside the root, not the root itself. A view with this ID of
      // another type throws ClassCastException on assignment.
      LinearLayout voucherQrLayout = rootView.findViewById(id);
      if (voucherQrLayout == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: voucherQrRefresh
      id = R.id.voucherQrRefresh;
      TextView voucherQrRefresh = rootView.findViewById(id);
      // The lookups are checked in sequence. With voucherQrContent, voucherQrImage and
      // voucherQrLayout present but voucherQrRefresh missing, the error names voucherQrRefresh,
      // and voucherQrVerify is never looked up.
      if (voucherQrRefresh == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: voucherQrVerify
      id = R.id.voucherQrVerify;
      MFImageView voucherQrVerify = rootView.findViewById(id);
      if (voucherQrVerify == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Reached only when all five children were found. The root must be a LinearLayout, or this
      // cast throws.
      return new OrderProviderEticketV3VoucherQrcodeBinding((LinearLayout) rootView, voucherQrContent,
              voucherQrImage, voucherQrLayout, voucherQrRefresh, voucherQrVerify);
    }

    // Missing identifier
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
