/*
 * Binds a layout with a RelativeLayout root that holds a LinearLayout of dots and a
 * MultiTouchViewPager. inflate builds the tree, and bind resolves both children by ID. bind
 * returns a binding only when both are found and otherwise throws with the missing ID's name.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.libview.MultiTouchViewPager;
import com.weltavan.niumowang.other.R;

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
    // Attaching is false so that the layout's own root reaches bind. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.photo_activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActivityPhotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID being searched, so a break leaves the missing one in it; dotLayout is
    // checked before viewpager.
    missingId: {
      id = R.id.dotLayout;
      LinearLayout dotLayout = rootView.findViewById(id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new PhotoActivityPhotoViewBinding((RelativeLayout) rootView, dotLayout, viewpager);
    }
    // The message uses the full resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
