/*
 * Binds a FrameLayout-rooted layout with a single text view, cityName. The inflate overloads
 * delegate to bind, which fails with NullPointerException naming the resource if the child is
 * missing.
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

import com.weltavan.niumowang.home.R;

public final class HomeSiteSelectSpanItemProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cityName;

  private HomeSiteSelectSpanItemProviderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSiteSelectSpanItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSiteSelectSpanItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is given; attaching, if asked for, happens
    // in the next step, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.home_site_select_span_item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSiteSelectSpanItemProviderBinding bind(@NonNull View rootView) {
    // With only one required view the labeled-block pattern is not needed, so the missing case
    // throws inline instead.
    int id = R.id.cityName;
    TextView cityName = ViewBindings.findChildViewById(rootView, id);
    if (cityName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HomeSiteSelectSpanItemProviderBinding((FrameLayout) rootView, cityName);
  }
}
