/*
 * Binds the permission settings layout to typed references. inflate loads
 * R.layout.user_activity_setting_permission and passes the root to bind, which looks up a title
 * view and seven SettingPermissionView children by id. The holder is built only when all eight
 * lookups succeed; the first missing id stops bind with a NullPointerException naming it. getRoot
 * returns the root LinearLayout under which every field was found.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.settingpermission.view.SettingPermissionView;

public final class UserActivitySettingPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MFTitleView asTitleView;

  @NonNull
  public final SettingPermissionView aspAudio;

  @NonNull
  public final SettingPermissionView aspCamera;

  @NonNull
  public final SettingPermissionView aspClip;

  @NonNull
  public final SettingPermissionView aspExportLayout;

  @NonNull
  public final SettingPermissionView aspLocation;

  @NonNull
  public final SettingPermissionView aspNotify;

  @NonNull
  public final SettingPermissionView aspStorage;

  /**
   * Private, so the only way to get a holder is through bind, which passes only non-null views.
   */
  private UserActivitySettingPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MFTitleView asTitleView, @NonNull SettingPermissionView aspAudio,
      @NonNull SettingPermissionView aspCamera, @NonNull SettingPermissionView aspClip,
      @NonNull SettingPermissionView aspExportLayout, @NonNull SettingPermissionView aspLocation,
      @NonNull SettingPermissionView aspNotify, @NonNull SettingPermissionView aspStorage) {
    this.rootView = rootView;
    this.asTitleView = asTitleView;
    this.aspAudio = aspAudio;
    this.aspCamera = aspCamera;
    this.aspClip = aspClip;
    this.aspExportLayout = aspExportLayout;
    this.aspLocation = aspLocation;
    this.aspNotify = aspNotify;
    this.aspStorage = aspStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; parent is still used
    // for layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.user_activity_setting_permission, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block; success returns from inside it, so only a
    // miss reaches the code after it.
    missingId: {
      // Lookups stop at the first miss: a tree lacking both aspClip and aspStorage reports aspClip
      // only.
      id = R.id.asTitleView;
      MFTitleView asTitleView = ViewBindings.findChildViewById(rootView, id);
      if (asTitleView == null) {
        break missingId;
      }

      id = R.id.aspAudio;
      SettingPermissionView aspAudio = ViewBindings.findChildViewById(rootView, id);
      if (aspAudio == null) {
        break missingId;
      }

      id = R.id.aspCamera;
      SettingPermissionView aspCamera = ViewBindings.findChildViewById(rootView, id);
      if (aspCamera == null) {
        break missingId;
      }

      id = R.id.aspClip;
      SettingPermissionView aspClip = ViewBindings.findChildViewById(rootView, id);
      if (aspClip == null) {
        break missingId;
      }

      id = R.id.aspExportLayout;
      SettingPermissionView aspExportLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspExportLayout == null) {
        break missingId;
      }

      id = R.id.aspLocation;
      SettingPermissionView aspLocation = ViewBindings.findChildViewById(rootView, id);
      if (aspLocation == null) {
        break missingId;
      }

      id = R.id.aspNotify;
      SettingPermissionView aspNotify = ViewBindings.findChildViewById(rootView, id);
      if (aspNotify == null) {
        break missingId;
      }

      id = R.id.aspStorage;
      SettingPermissionView aspStorage = ViewBindings.findChildViewById(rootView, id);
      if (aspStorage == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children were found.
      return new UserActivitySettingPermissionBinding((LinearLayout) rootView, asTitleView,
          aspAudio, aspCamera, aspClip, aspExportLayout, aspLocation, aspNotify, aspStorage);
    }
    // Runs only after a break; id still holds the failing lookup, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
