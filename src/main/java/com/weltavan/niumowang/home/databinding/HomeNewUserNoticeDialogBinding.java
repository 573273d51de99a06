/*
 * Binds a dialog layout whose RelativeLayout root holds two ImageViews, referenced as closeBtn and
 * homeNewUserNoticeIv. Callers can inflate the layout through either inflate overload, or hand an
 * existing root to bind. Both paths end in bind, which looks up every required child by ID and
 * only then calls the private constructor, so every instance it returns holds all three views.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeNewUserNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView homeNewUserNoticeIv;

  private HomeNewUserNoticeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView homeNewUserNoticeIv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.homeNewUserNoticeIv = homeNewUserNoticeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewUserNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewUserNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view. The view is added by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_new_user_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewUserNoticeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.home_new_user_notice_iv;
      ImageView homeNewUserNoticeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeNewUserNoticeIv == null) {
        break missingId;
      }

      return new HomeNewUserNoticeDialogBinding((RelativeLayout) rootView, closeBtn,
          homeNewUserNoticeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
