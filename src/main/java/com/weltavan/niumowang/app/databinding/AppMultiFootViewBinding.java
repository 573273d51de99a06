/*
 * View binding for a foot view layout: it inflates the layout or takes an existing root, finds the
 * image and text children by id, and exposes them as fields, failing at once if either one is
 * absent.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class AppMultiFootViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView footViewIv;

  @NonNull
  public final TextView footViewTv;

  private AppMultiFootViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView footViewIv, @NonNull TextView footViewTv) {
    this.rootView = rootView;
    this.footViewIv = footViewIv;
    this.footViewTv = footViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMultiFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMultiFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens here only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_multi_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMultiFootViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block tracks which id is being looked up; breaking out leaves that id for the
    // error message, while getting through both lookups returns the binding.
    missingId: {
      id = R.id.foot_view_iv;
      ImageView footViewIv = rootView.findViewById(id);
      if (footViewIv == null) {
        break missingId;
      }

      id = R.id.foot_view_tv;
      TextView footViewTv = rootView.findViewById(id);
      if (footViewTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new AppMultiFootViewBinding((RelativeLayout) rootView, footViewIv, footViewTv);
    }
    // Turns the missing id into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
