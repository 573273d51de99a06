/*
 * Binds the about screen's layout, R.layout.other_activity_about, to typed references to seven
 * child views under a RelativeLayout root: an ImageView, four TextViews, the title view and a
 * LinearLayout. inflate turns the layout into a view tree and hands it to bind. bind resolves
 * every id before constructing, so callers receive either a fully populated binding or a
 * NullPointerException naming the first absent view.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.other.R;

public final class OtherActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView notice;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final LinearLayout view1;

  private OtherActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView notice, @NonNull MFTitleView titleView, @NonNull TextView tvAgreement,
      @NonNull TextView tvCopyRight, @NonNull TextView versionName, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.notice = notice;
    this.titleView = titleView;
    this.tvAgreement = tvAgreement;
    this.tvCopyRight = tvCopyRight;
    this.versionName = versionName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs.
    // Attaching, when requested, is done with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.other_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order. For example, if tvAgreement and view1 were both
    // missing from the layout, ivIcon, notice and titleView would resolve, tvAgreement would fail,
    // and the error would name tvAgreement without checking view1.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new OtherActivityAboutBinding((RelativeLayout) rootView, ivIcon, notice, titleView,
          tvAgreement, tvCopyRight, versionName, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
