/*
 * Binds the common_dialog_service_ensure layout, a FrameLayout root with an ImageView and an
 * MFImageView, to final public fields. Both inflate paths finish in bind, which resolves the two
 * IDs in order and calls the private constructor only when both are present.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.app.R;

public final class CommonDialogServiceEnsureBinding implements ViewBinding {
  /**
   * Returned through getRoot as a FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once bind returns, like serviceEnsureImage, because a missing child throws first.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MFImageView serviceEnsureImage;

  private CommonDialogServiceEnsureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull MFImageView serviceEnsureImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.serviceEnsureImage = serviceEnsureImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogServiceEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogServiceEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only, and the root is attached by the explicit
    // addView step below.
    View root = inflater.inflate(R.layout.common_dialog_service_ensure, parent, false);
    // Attachment needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogServiceEnsureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // When ivClose resolves but serviceEnsureImage does not, id holds R.id.serviceEnsureImage at
    // the break, and that ID appears in the message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.serviceEnsureImage;
      MFImageView serviceEnsureImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceEnsureImage == null) {
        break missingId;
      }

      // Reached only with both views found. The FrameLayout cast throws ClassCastException for any
      // other root type.
      return new CommonDialogServiceEnsureBinding((FrameLayout) rootView, ivClose,
          serviceEnsureImage);
    }
    // The thrown message uses the ID's resource name so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
