/*
 * Binds the user_view_setting_permission layout: a ConstraintLayout root holding four TextViews
 * (permissionDec, permissionRule, permissionStatus, permissionTitle) and one ImageView,
 * permissionForward. inflate creates the layout, optionally adds it to a parent, then hands it to
 * bind. bind resolves the five ids in a fixed order and either returns a fully filled binding or
 * throws a NullPointerException that names the first id it could not find.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserViewSettingPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionDec;

  @NonNull
  public final ImageView permissionForward;

  @NonNull
  public final TextView permissionRule;

  @NonNull
  public final TextView permissionStatus;

  @NonNull
  public final TextView permissionTitle;

  /**
   * Only bind calls this, after all five views were found, so no field is ever null.
   */
  private UserViewSettingPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionDec, @NonNull ImageView permissionForward,
      @NonNull TextView permissionRule, @NonNull TextView permissionStatus,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.permissionDec = permissionDec;
    this.permissionForward = permissionForward;
    this.permissionRule = permissionRule;
    this.permissionStatus = permissionStatus;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewSettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewSettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater only uses parent for layout params, and
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_view_setting_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewSettingPermissionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A null result from any lookup breaks to the throw below; id then holds the id that failed.
    missingId: {
      id = R.id.permissionDec;
      TextView permissionDec = ViewBindings.findChildViewById(rootView, id);
      if (permissionDec == null) {
        break missingId;
      }

      id = R.id.permissionForward;
      ImageView permissionForward = ViewBindings.findChildViewById(rootView, id);
      if (permissionForward == null) {
        break missingId;
      }

      id = R.id.permissionRule;
      TextView permissionRule = ViewBindings.findChildViewById(rootView, id);
      if (permissionRule == null) {
        break missingId;
      }

      id = R.id.permissionStatus;
      TextView permissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionStatus == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UserViewSettingPermissionBinding((ConstraintLayout) rootView, permissionDec,
          permissionForward, permissionRule, permissionStatus, permissionTitle);
    }
    // Example: if permissionDec and permissionForward are found but permissionRule is missing, the
    // message names permissionRule's resource, and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
