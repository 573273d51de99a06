/*
 * Binds a ConstraintLayout-rooted guide item with an action text and a top image. inflate creates
 * the layout and passes the root to bind, which finds both children or throws naming the missing
 * one.
 */
package com.weltavan.niumowang.home.databinding;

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

import com.weltavan.niumowang.home.R;

public final class HomeGuideViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideActionTv;

  @NonNull
  public final ImageView guideTopImage;

  private HomeGuideViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideActionTv, @NonNull ImageView guideTopImage) {
    this.rootView = rootView;
    this.guideActionTv = guideActionTv;
    this.guideTopImage = guideTopImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new ConstraintLayout, not the parent, because attachToRoot is false;
    // attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.home_guide_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideViewItemBinding bind(@NonNull View rootView) {
    int id;
    // If guideActionTv is missing, the block breaks before guideTopImage is searched, so the
    // message names guideActionTv even if both are absent.
    missingId: {
      id = R.id.guideActionTv;
      TextView guideActionTv = ViewBindings.findChildViewById(rootView, id);
      if (guideActionTv == null) {
        break missingId;
      }

      id = R.id.guideTopImage;
      ImageView guideTopImage = ViewBindings.findChildViewById(rootView, id);
      if (guideTopImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeGuideViewItemBinding((ConstraintLayout) rootView, guideActionTv,
          guideTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
