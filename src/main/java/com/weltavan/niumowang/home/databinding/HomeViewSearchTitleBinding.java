/*
 * Holds typed references to the root LinearLayout of home_view_search_title and four of its
 * children: two TextViews, an inner LinearLayout and a plain View. The inflate methods build the
 * tree and delegate to bind. bind resolves every child by ID before it constructs the holder, so a
 * returned instance has all fields set.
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

import com.weltavan.niumowang.home.R;

public final class HomeViewSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vstLocation;

  @NonNull
  public final TextView vstSearch;

  @NonNull
  public final LinearLayout vstSearchLayout;

  /**
   * Typed as a plain View, so any widget type carrying the vstSplit ID is accepted.
   */
  @NonNull
  public final View vstSplit;

  private HomeViewSearchTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView vstLocation,
      @NonNull TextView vstSearch, @NonNull LinearLayout vstSearchLayout, @NonNull View vstSplit) {
    this.rootView = rootView;
    this.vstLocation = vstLocation;
    this.vstSearch = vstSearch;
    this.vstSearchLayout = vstSearchLayout;
    this.vstSplit = vstSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater build the root's layout params without attaching
    // it. The manual addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_view_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewSearchTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still holds the first ID that was not
    // found.
    missingId: {
      id = R.id.vstLocation;
      TextView vstLocation = ViewBindings.findChildViewById(rootView, id);
      if (vstLocation == null) {
        break missingId;
      }

      id = R.id.vstSearch;
      TextView vstSearch = ViewBindings.findChildViewById(rootView, id);
      if (vstSearch == null) {
        break missingId;
      }

      id = R.id.vstSearchLayout;
      LinearLayout vstSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (vstSearchLayout == null) {
        break missingId;
      }

      id = R.id.vstSplit;
      View vstSplit = ViewBindings.findChildViewById(rootView, id);
      if (vstSplit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeViewSearchTitleBinding((LinearLayout) rootView, vstLocation, vstSearch,
          vstSearchLayout, vstSplit);
    }
    // The resource name, not the raw int, is put into the exception so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
