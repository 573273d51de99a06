/*
 * Binds the image-code verification layout by holding its root constraint layout together with the
 * code edit field and the code image, so callers reach both children without repeated lookups.
 * Both inflate overloads end in bind, which is the only place an instance is built, and a missing
 * child makes bind throw rather than return a partial binding.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class ViewImageSmsCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText imgCodeEdit;

  @NonNull
  public final ImageView imgCodeIv;

  private ViewImageSmsCodeVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText imgCodeEdit, @NonNull ImageView imgCodeIv) {
    this.rootView = rootView;
    this.imgCodeEdit = imgCodeEdit;
    this.imgCodeIv = imgCodeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageSmsCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageSmsCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case and adds the view afterwards only when
    // asked, so the returned binding always wraps the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.view_image_sms_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageSmsCodeVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of the labelled block
    // leaves id on the first missing view, whose resource name goes into the exception message.
    missingId: {
      id = R.id.imgCodeEdit;
      EditText imgCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeEdit == null) {
        break missingId;
      }

      id = R.id.imgCodeIv;
      ImageView imgCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeIv == null) {
        break missingId;
      }

      return new ViewImageSmsCodeVerifyBinding((ConstraintLayout) rootView, imgCodeEdit, imgCodeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
