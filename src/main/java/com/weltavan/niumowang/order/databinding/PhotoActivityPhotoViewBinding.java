/*
 * Binds photo_activity_photo_view, a RelativeLayout root containing a LinearLayout dotLayout and a
 * MultiTouchViewPager, viewpager. inflate produces the tree and passes it to bind. bind confirms
 * both children exist and returns a binding whose getRoot yields the RelativeLayout. A missing
 * child raises NullPointerException with its resource name.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.android.libview.MultiTouchViewPager;
import com.weltavan.niumowang.order.R;

public final class PhotoActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private PhotoActivityPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotLayout, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. The view is added afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.photo_activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActivityPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dotLayout is looked up before viewpager, so it is the ID reported when both are absent.
      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The result is assigned as MultiTouchViewPager; a view of a different class under this ID
      // throws ClassCastException here, not the missing-view error.
      MultiTouchViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the layout's root to be of that class.
      return new PhotoActivityPhotoViewBinding((RelativeLayout) rootView, dotLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
