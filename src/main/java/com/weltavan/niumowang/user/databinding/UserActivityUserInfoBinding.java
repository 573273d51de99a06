/*
 * Binds the user info layout to typed references. inflate loads R.layout.user_activity_user_info
 * and bind collects a SwipeRefreshLayout, an NMWObservableScrollView, the name, cellphone and icon
 * rows with their views, and the root itself. Eight children are looked up by id in turn, and the
 * first missing one ends bind with a NullPointerException naming it. The root LinearLayout is held
 * twice, as rootView and as userInfoMainLayout.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.android.libview.NMWObservableScrollView;
import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.user.R;

public final class UserActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final NMWObservableScrollView scrollview;

  @NonNull
  public final LinearLayout userInfoCellphoneLayout;

  @NonNull
  public final TextView userInfoCellphoneTv;

  @NonNull
  public final LinearLayout userInfoIconLayout;

  @NonNull
  public final MFImageView userInfoIconSdv;

  @NonNull
  public final LinearLayout userInfoMainLayout;

  @NonNull
  public final LinearLayout userInfoNameLayout;

  @NonNull
  public final TextView userInfoNameTv;

  /**
   * Private, so holders are built only by bind after every lookup returned non-null.
   */
  private UserActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout pullrefreshLayout, @NonNull NMWObservableScrollView scrollview,
      @NonNull LinearLayout userInfoCellphoneLayout, @NonNull TextView userInfoCellphoneTv,
      @NonNull LinearLayout userInfoIconLayout, @NonNull MFImageView userInfoIconSdv,
      @NonNull LinearLayout userInfoMainLayout, @NonNull LinearLayout userInfoNameLayout,
      @NonNull TextView userInfoNameTv) {
    this.rootView = rootView;
    this.pullrefreshLayout = pullrefreshLayout;
    this.scrollview = scrollview;
    this.userInfoCellphoneLayout = userInfoCellphoneLayout;
    this.userInfoCellphoneTv = userInfoCellphoneTv;
    this.userInfoIconLayout = userInfoIconLayout;
    this.userInfoIconSdv = userInfoIconSdv;
    this.userInfoMainLayout = userInfoMainLayout;
    this.userInfoNameLayout = userInfoNameLayout;
    this.userInfoNameTv = userInfoNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned instead of parent; parent only
    // supplies layout params unless attached below.
    View root = inflater.inflate(R.layout.user_activity_user_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block; success returns from inside it, so the code
    // after the block runs only on a miss.
    missingId: {
      // Lookups stop at the first miss: if both scrollview and userInfoNameLayout are missing, the
      // message names scrollview only.
      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NMWObservableScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The R.id names here use snake case while the field is camel case; the lookup goes by the
      // id, not the field name.
      id = R.id.user_info_cellphone_layout;
      LinearLayout userInfoCellphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCellphoneLayout == null) {
        break missingId;
      }

      id = R.id.user_info_cellphone_tv;
      TextView userInfoCellphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCellphoneTv == null) {
        break missingId;
      }

      id = R.id.userInfoIconLayout;
      LinearLayout userInfoIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIconLayout == null) {
        break missingId;
      }

      id = R.id.userInfoIconSdv;
      MFImageView userInfoIconSdv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIconSdv == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException before the name row lookups run.
      LinearLayout userInfoMainLayout = (LinearLayout) rootView;

      id = R.id.userInfoNameLayout;
      LinearLayout userInfoNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameLayout == null) {
        break missingId;
      }

      id = R.id.user_info_name_tv;
      TextView userInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameTv == null) {
        break missingId;
      }

      return new UserActivityUserInfoBinding((LinearLayout) rootView, pullrefreshLayout, scrollview,
          userInfoCellphoneLayout, userInfoCellphoneTv, userInfoIconLayout, userInfoIconSdv,
          userInfoMainLayout, userInfoNameLayout, userInfoNameTv);
    }
    // Reached only after a break; id still holds the failing lookup, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
