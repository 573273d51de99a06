/*
 * Binds a title row layout with a LinearLayout root and four children: three TextViews and an
 * MFImageView. inflate builds the view tree from R.layout.home_provider_title_image and passes it
 * to bind, which resolves imageTitle, titleNext, titleSubImage and titleSubText in that order. A
 * binding is created only when all four resolve, and the private constructor keeps other classes
 * from building one with missing views.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.home.R;

public final class HomeProviderTitleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final TextView titleNext;

  @NonNull
  public final MFImageView titleSubImage;

  @NonNull
  public final TextView titleSubText;

  /**
   * Private, so every instance comes from bind and its null checks. The fields are final and never
   * reassigned.
   */
  private HomeProviderTitleImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imageTitle, @NonNull TextView titleNext,
      @NonNull MFImageView titleSubImage, @NonNull TextView titleSubText) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.titleNext = titleNext;
    this.titleSubImage = titleSubImage;
    this.titleSubText = titleSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProviderTitleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProviderTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached here. When
    // attachToParent is false, the child lookups in bind therefore run on a tree that is not in
    // parent.
    View root = inflater.inflate(R.layout.home_provider_title_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProviderTitleImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imageTitle;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.titleNext;
      TextView titleNext = ViewBindings.findChildViewById(rootView, id);
      if (titleNext == null) {
        break missingId;
      }

      id = R.id.titleSubImage;
      // If titleNext exists but titleSubImage does not, id is R.id.titleSubImage when the block is
      // left, and the exception message names that resource.
      MFImageView titleSubImage = ViewBindings.findChildViewById(rootView, id);
      if (titleSubImage == null) {
        break missingId;
      }

      id = R.id.titleSubText;
      TextView titleSubText = ViewBindings.findChildViewById(rootView, id);
      if (titleSubText == null) {
        break missingId;
      }

      return new HomeProviderTitleImageBinding((LinearLayout) rootView, imageTitle, titleNext,
          titleSubImage, titleSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
