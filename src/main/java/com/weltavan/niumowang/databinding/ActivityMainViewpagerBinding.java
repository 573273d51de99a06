/*
 * Binds the activity_main_viewpager layout to typed fields: a RelativeLayout root holding a bottom
 * indicator view, a LinearLayout container and a view pager. Callers either use one of the inflate
 * methods, which end in bind, or call bind on a view inflated elsewhere. bind looks up each child
 * once and stores it in a final field, so later access needs no findViewById and the references
 * never change for that binding.
 */
package com.weltavan.niumowang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.android.libview.NMWViewPager;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.main.view.MainBottomIndicatorView;

public final class ActivityMainViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MainBottomIndicatorView bottomView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NMWViewPager viewpager;

  private ActivityMainViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull MainBottomIndicatorView bottomView, @NonNull LinearLayout container,
      @NonNull NMWViewPager viewpager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the root gets layout params generated from the
    // parent while inflate still returns the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main_viewpager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomView;
      MainBottomIndicatorView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NMWViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so a root of another type throws ClassCastException.
      return new ActivityMainViewpagerBinding((RelativeLayout) rootView, bottomView, container,
          viewpager);
    }
    // Lookups run in field order, so only the first missing view is reported; getResourceName
    // turns its int id into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
