/*
 * Binds one resource item layout: a FrameLayout root holding a caption TextView and an
 * MFImageView. The room binding uses it as a nested binding. bind looks up the caption first and
 * then the image, so only the first missing view is reported.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.home.R;

public final class HomeResourceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeResourceCaption;

  @NonNull
  public final MFImageView homeResourceImage;

  private HomeResourceItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView homeResourceCaption, @NonNull MFImageView homeResourceImage) {
    this.rootView = rootView;
    this.homeResourceCaption = homeResourceCaption;
    this.homeResourceImage = homeResourceImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, the root is added after
    // inflation, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeResourceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeResourceCaption;
      TextView homeResourceCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeResourceCaption == null) {
        break missingId;
      }

      id = R.id.homeResourceImage;
      // The cast assumes an MFImageView sits under this ID. A different view type here throws a
      // ClassCastException instead of reaching the null check.
      MFImageView homeResourceImage = (MFImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeResourceImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; at this point both required children have
      // been found.
      return new HomeResourceItemBinding((FrameLayout) rootView, homeResourceCaption,
          homeResourceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
