/*
 * Builds a holder for R.layout.show_filter_city_top_provider. inflate turns the layout into views
 * and passes the root to bind, which looks up four child views by id and keeps them with the
 * LinearLayout root in final fields. Callers then reach those views through the fields and getRoot
 * without repeating lookups. A layout lacking any of the four ids makes bind throw rather than
 * return a partly filled holder.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowFilterCityTopProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topHotLayout;

  @NonNull
  public final TextView topHotText;

  @NonNull
  public final FrameLayout topLocationLayout;

  @NonNull
  public final TextView topLocationText;

  private ShowFilterCityTopProviderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout topHotLayout, @NonNull TextView topHotText,
      @NonNull FrameLayout topLocationLayout, @NonNull TextView topLocationText) {
    this.rootView = rootView;
    this.topHotLayout = topHotLayout;
    this.topHotText = topHotText;
    this.topLocationLayout = topLocationLayout;
    this.topLocationText = topLocationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFilterCityTopProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout parameters are not applied, and the views stay
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFilterCityTopProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout parameters while attaching
    // is left to the check below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.show_filter_city_top_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFilterCityTopProviderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a null result breaks out with id still naming
    // the view that was not found. Lookups run in field order, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.topHotLayout;
      FrameLayout topHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHotLayout == null) {
        break missingId;
      }

      id = R.id.topHotText;
      TextView topHotText = ViewBindings.findChildViewById(rootView, id);
      if (topHotText == null) {
        break missingId;
      }

      id = R.id.topLocationLayout;
      FrameLayout topLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLocationLayout == null) {
        break missingId;
      }

      id = R.id.topLocationText;
      TextView topLocationText = ViewBindings.findChildViewById(rootView, id);
      if (topLocationText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root of another type throws
      // ClassCastException here.
      return new ShowFilterCityTopProviderBinding((LinearLayout) rootView, topHotLayout, topHotText,
          topLocationLayout, topLocationText);
    }
    // Turns the numeric id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
