/*
 * Wraps a layout whose RelativeLayout root has no child referenced by ID, so the binding holds
 * only the root. bind does no child lookups; it just casts the given view after a null check.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.home.R;

public final class HomeSecKillWebTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HomeSecKillWebTopLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecKillWebTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecKillWebTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_sec_kill_web_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecKillWebTopLayoutBinding bind(@NonNull View rootView) {
    // This is an explicit check, because the @NonNull annotation does not stop a null at run time.
    // The exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException here.
    return new HomeSecKillWebTopLayoutBinding((RelativeLayout) rootView);
  }
}
