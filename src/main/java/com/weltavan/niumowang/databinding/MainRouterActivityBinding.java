/*
 * Binds main_router_activity, whose only bound view is its FrameLayout root, with no child
 * lookups. Both inflate methods end in bind, which checks the view for null, casts it and keeps it
 * for getRoot.
 */
package com.weltavan.niumowang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.R;

public final class MainRouterActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MainRouterActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRouterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the layout root's layout_ attributes are ignored during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRouterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_router_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRouterActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new MainRouterActivityBinding((FrameLayout) rootView);
  }
}
