/*
 * Binds the location permission detail layout to typed references. inflate loads
 * R.layout.user_activity_setting_permission_location and bind looks up four
 * SettingPermissionDetailView children, a TextView and an MFTitleView by id, then wraps them with
 * the LinearLayout root in one holder. A missing child stops bind with a NullPointerException
 * naming its id, so a returned holder always has all six children set.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.settingpermission.view.SettingPermissionDetailView;

public final class UserActivitySettingPermissionLocationBinding implements ViewBinding {
  /**
   * Taken by casting the view passed to bind, not by an id lookup; a root of another type throws
   * ClassCastException once the lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingPermissionDetailView detailHome;

  @NonNull
  public final SettingPermissionDetailView detailImLocation;

  @NonNull
  public final SettingPermissionDetailView detailShowInfo;

  @NonNull
  public final SettingPermissionDetailView detailSite;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final MFTitleView titleView;

  /**
   * Private; bind is the only caller and hands over views already checked for null.
   */
  private UserActivitySettingPermissionLocationBinding(@NonNull LinearLayout rootView,
      @NonNull SettingPermissionDetailView detailHome,
      @NonNull SettingPermissionDetailView detailImLocation,
      @NonNull SettingPermissionDetailView detailShowInfo,
      @NonNull SettingPermissionDetailView detailSite, @NonNull TextView detailTitle,
      @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.detailHome = detailHome;
    this.detailImLocation = detailImLocation;
    this.detailShowInfo = detailShowInfo;
    this.detailSite = detailSite;
    this.detailTitle = detailTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingPermissionLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingPermissionLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned rather than parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.user_activity_setting_permission_location, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingPermissionLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block; the return inside it means the code after
    // the block runs only for a missing view.
    missingId: {
      // Order matters for the error: if detailHome and titleView are both missing, only detailHome
      // is reported.
      id = R.id.detailHome;
      SettingPermissionDetailView detailHome = ViewBindings.findChildViewById(rootView, id);
      if (detailHome == null) {
        break missingId;
      }

      id = R.id.detailImLocation;
      SettingPermissionDetailView detailImLocation = ViewBindings.findChildViewById(rootView, id);
      if (detailImLocation == null) {
        break missingId;
      }

      id = R.id.detailShowInfo;
      SettingPermissionDetailView detailShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailShowInfo == null) {
        break missingId;
      }

      id = R.id.detailSite;
      SettingPermissionDetailView detailSite = ViewBindings.findChildViewById(rootView, id);
      if (detailSite == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast runs only here, after all six lookups succeeded.
      return new UserActivitySettingPermissionLocationBinding((LinearLayout) rootView, detailHome,
          detailImLocation, detailShowInfo, detailSite, detailTitle, titleView);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
