/*
 * Binds the user_setting_privacy_common_activity layout: under a LinearLayout root it holds an
 * MFTitleView, a RecyclerView, a LinearLayout, an ImageView and three TextViews. The inflate
 * overloads build the tree from that layout and pass the root to bind, which resolves the seven
 * children in field order; the holder is returned only when all seven are found, and otherwise
 * bind throws naming the first missing id.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.user.R;

public final class UserSettingPrivacyCommonActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterNow;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView privacyHint;

  @NonNull
  public final RecyclerView privacyRecyclerView;

  /**
   * Its type comes from com.weltavan.module.third.titlebar; the view under R.id.titleView must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MFTitleView titleView;

  private UserSettingPrivacyCommonActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterIcon, @NonNull LinearLayout filterLayout,
      @NonNull TextView filterNow, @NonNull TextView filterTitle, @NonNull TextView privacyHint,
      @NonNull RecyclerView privacyRecyclerView, @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterLayout = filterLayout;
    this.filterNow = filterNow;
    this.filterTitle = filterTitle;
    this.privacyHint = privacyHint;
    this.privacyRecyclerView = privacyRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingPrivacyCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingPrivacyCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.user_setting_privacy_common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingPrivacyCommonActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The seven lookups share one id variable; whichever assignment ran last before a break is
      // the one reported.
      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterNow;
      TextView filterNow = ViewBindings.findChildViewById(rootView, id);
      if (filterNow == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.privacyHint;
      TextView privacyHint = ViewBindings.findChildViewById(rootView, id);
      if (privacyHint == null) {
        break missingId;
      }

      id = R.id.privacyRecyclerView;
      RecyclerView privacyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (privacyRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root cast throws
      // ClassCastException unless it is a LinearLayout.
      return new UserSettingPrivacyCommonActivityBinding((LinearLayout) rootView, filterIcon,
          filterLayout, filterNow, filterTitle, privacyHint, privacyRecyclerView, titleView);
    }
    // Example: if titleView is absent but the other six exist, id equals R.id.titleView at the
    // break and the message ends with a name of the form package:id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
