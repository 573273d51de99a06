/*
 * Binds the user_view_setting_permission_detail layout: a ConstraintLayout root with two TextViews
 * and a SwitchCompat. inflate creates the layout and attaches it to the parent only on request,
 * then defers to bind. bind looks up permissionDec, permissionSwitch and permissionTitle in that
 * order and returns a binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserViewSettingPermissionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionDec;

  @NonNull
  public final SwitchCompat permissionSwitch;

  @NonNull
  public final TextView permissionTitle;

  private UserViewSettingPermissionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionDec, @NonNull SwitchCompat permissionSwitch,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.permissionDec = permissionDec;
    this.permissionSwitch = permissionSwitch;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewSettingPermissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewSettingPermissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent still supplies layout params,
    // and addView attaches only when asked.
    View root = inflater.inflate(R.layout.user_view_setting_permission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewSettingPermissionDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Breaking out of this block on a null lookup skips the return; id is left at the failed
    // view's id.
    missingId: {
      id = R.id.permissionDec;
      TextView permissionDec = ViewBindings.findChildViewById(rootView, id);
      if (permissionDec == null) {
        break missingId;
      }

      id = R.id.permissionSwitch;
      SwitchCompat permissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (permissionSwitch == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails this cast with ClassCastException.
      return new UserViewSettingPermissionDetailBinding((ConstraintLayout) rootView, permissionDec,
          permissionSwitch, permissionTitle);
    }
    // For example, a layout lacking permissionSwitch reports that id, because lookups stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
