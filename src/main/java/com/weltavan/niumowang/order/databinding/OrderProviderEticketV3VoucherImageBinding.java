/*
 * Binds a FrameLayout-rooted layout to two required children, an MFImageView and an ImageView.
 * inflate creates the tree and then calls bind. bind checks both IDs in order inside a labeled
 * block and either returns the holder or throws naming the first ID it could not find.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderProviderEticketV3VoucherImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final MFImageView voucherImage;
  @NonNull
  public final ImageView voucherQrLook;

  private OrderProviderEticketV3VoucherImageBinding(@NonNull FrameLayout rootView, @NonNull MFImageView voucherImage,
                                                    @NonNull ImageView voucherQrLook) {
    this.rootView = rootView;
    this.voucherImage = voucherImage;
    this.voucherQrLook = voucherQrLook;
  }

  @NonNull
  public static OrderProviderEticketV3VoucherImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProviderEticketV3VoucherImageBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the FrameLayout root. parent is used
    // only for layout params until the optional addView below.
    View root = inflater.inflate(R.layout.order_provider_eticket_v3_voucher_image, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProviderEticketV3VoucherImageBinding bind(@NonNull View rootView) {
    String missingId;

    // Views with ID:
    // voucherImage, voucherQrLook

    int id;

    // A break from this block skips the return and lands on the throw after it. missingId is
    // therefore always assigned whenever that throw runs.
    missingId: {
      // Attempt to find id: voucherImage
      id = R.id.voucherImage;
      // findViewById casts to MFImageView. A view with this ID of another type throws
      // ClassCastException rather than taking the missing-view path.
      MFImageView voucherImage = rootView.findViewById(id);
      if (voucherImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: voucherQrLook
      id = R.id.voucherQrLook;
      ImageView voucherQrLook = rootView.findViewById(id);
      if (voucherQrLook == null) {
        missingId = rootView.getResources().getResourceName(id);
        // If voucherImage exists but voucherQrLook does not, the message names voucherQrLook.
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout with another root type throws
      // ClassCastException.
      return new OrderProviderEticketV3VoucherImageBinding((FrameLayout) rootView, voucherImage,
              voucherQrLook);
    }

    // Missing identifier
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
