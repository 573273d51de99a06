/*
 * Binds the settings screen layout to typed view references. inflate loads
 * R.layout.user_activity_setting and hands the root to bind, which looks up each required child by
 * id in a fixed order and builds one holder with final fields. bind stops at the first id it
 * cannot find and throws a NullPointerException naming it, so a holder exists only when every
 * child was found. getRoot returns the LinearLayout root, which is also exposed as
 * userActivitySetting. Callers either inflate fresh views or call bind on a view tree they already
 * have.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.user.R;

public final class UserActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutMe;

  @NonNull
  public final ConstraintLayout acPermission;

  @NonNull
  public final TextView acPermissionNext;

  @NonNull
  public final TextView acPermissionTitle;

  @NonNull
  public final LinearLayout acPrivacySummary;

  @NonNull
  public final TextView acRecommendTitle;

  @NonNull
  public final LinearLayout acThirdSDK;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MFTitleView asTitleView;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final ConstraintLayout llRecommend;

  @NonNull
  public final Switch llRecommendSwitch;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout settingPrivacy;

  @NonNull
  public final TextView tel;

  @NonNull
  public final LinearLayout telephone;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup,
   * so this field can never be the missing one.
   */
  @NonNull
  public final LinearLayout userActivitySetting;

  /**
   * Private, so holders come only from bind, which has already rejected every null lookup before
   * calling it.
   */
  private UserActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutMe,
      @NonNull ConstraintLayout acPermission, @NonNull TextView acPermissionNext,
      @NonNull TextView acPermissionTitle, @NonNull LinearLayout acPrivacySummary,
      @NonNull TextView acRecommendTitle, @NonNull LinearLayout acThirdSDK,
      @NonNull TextView appVersion, @NonNull MFTitleView asTitleView, @NonNull LinearLayout feedback,
      @NonNull LinearLayout llAccount, @NonNull ConstraintLayout llRecommend,
      @NonNull Switch llRecommendSwitch, @NonNull TextView logout,
      @NonNull LinearLayout settingPrivacy, @NonNull TextView tel,
      @NonNull LinearLayout telephone, @NonNull LinearLayout userActivitySetting) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.acPermission = acPermission;
    this.acPermissionNext = acPermissionNext;
    this.acPermissionTitle = acPermissionTitle;
    this.acPrivacySummary = acPrivacySummary;
    this.acRecommendTitle = acRecommendTitle;
    this.acThirdSDK = acThirdSDK;
    this.appVersion = appVersion;
    this.asTitleView = asTitleView;
    this.feedback = feedback;
    this.llAccount = llAccount;
    this.llRecommend = llRecommend;
    this.llRecommendSwitch = llRecommendSwitch;
    this.logout = logout;
    this.settingPrivacy = settingPrivacy;
    this.tel = tel;
    this.telephone = telephone;
    this.userActivitySetting = userActivitySetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater can still use parent to build layout params
    // but returns the inflated root rather than parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on null; a full success
    // returns from inside the block, so the code after it runs only for a missing view.
    missingId: {
      // The first missing id wins: if about_me exists but acPermission does not, the message names
      // acPermission and no later id is checked.
      id = R.id.about_me;
      LinearLayout aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.acPermission;
      ConstraintLayout acPermission = ViewBindings.findChildViewById(rootView, id);
      if (acPermission == null) {
        break missingId;
      }

      id = R.id.acPermissionNext;
      TextView acPermissionNext = ViewBindings.findChildViewById(rootView, id);
      if (acPermissionNext == null) {
        break missingId;
      }

      id = R.id.acPermissionTitle;
      TextView acPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (acPermissionTitle == null) {
        break missingId;
      }

      id = R.id.acPrivacySummary;
      LinearLayout acPrivacySummary = ViewBindings.findChildViewById(rootView, id);
      if (acPrivacySummary == null) {
        break missingId;
      }

      id = R.id.acRecommendTitle;
      TextView acRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (acRecommendTitle == null) {
        break missingId;
      }

      id = R.id.acThirdSDK;
      LinearLayout acThirdSDK = ViewBindings.findChildViewById(rootView, id);
      if (acThirdSDK == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.asTitleView;
      MFTitleView asTitleView = ViewBindings.findChildViewById(rootView, id);
      if (asTitleView == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      ConstraintLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.llRecommendSwitch;
      // Switch here is the framework android.widget.Switch, so the layout must declare that class
      // under this id for the assignment to hold.
      Switch llRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.settingPrivacy;
      LinearLayout settingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacy == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.telephone;
      LinearLayout telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The root doubles as this field; this cast is the first point where rootView must be a
      // LinearLayout.
      LinearLayout userActivitySetting = (LinearLayout) rootView;

      return new UserActivitySettingBinding((LinearLayout) rootView, aboutMe, acPermission,
          acPermissionNext, acPermissionTitle, acPrivacySummary, acRecommendTitle, acThirdSDK,
          appVersion, asTitleView, feedback, llAccount, llRecommend, llRecommendSwitch, logout,
          settingPrivacy, tel, telephone, userActivitySetting);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
