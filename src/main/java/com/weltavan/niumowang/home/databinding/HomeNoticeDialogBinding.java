/*
 * Binds the notice dialog layout to its close button and its Fresco image view, with the
 * LinearLayout root kept private behind getRoot. Instances come only through inflate or bind, and
 * bind throws rather than return a binding with a missing child.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.home.R;

public final class HomeNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final SimpleDraweeView noticeImage;

  private HomeNoticeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull SimpleDraweeView noticeImage) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.noticeImage = noticeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the optional addView below is the only place where the root
    // joins parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNoticeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // closeBtn is checked before noticeImage, so a layout lacking both reports closeBtn.
      id = R.id.closeBtn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.noticeImage;
      SimpleDraweeView noticeImage = rootView.findViewById(id);
      if (noticeImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new HomeNoticeDialogBinding((LinearLayout) rootView, closeBtn, noticeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
