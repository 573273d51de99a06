/*
 * Binds show_venue_map_marker_custom_view, a LinearLayout root holding three TextViews, one of
 * which is kept as navigationBtn. bind finds them by id in order and builds the instance, or
 * throws naming the first missing id. The inflate overloads inflate the layout and pass its root
 * to bind.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowVenueMapMarkerCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under navigation_btn only has to be a TextView or a subclass of
   * it for bind to succeed.
   */
  @NonNull
  public final TextView navigationBtn;

  @NonNull
  public final TextView snippetTv;

  @NonNull
  public final TextView titleTv;

  private ShowVenueMapMarkerCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView navigationBtn, @NonNull TextView snippetTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.navigationBtn = navigationBtn;
    this.snippetTv = snippetTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVenueMapMarkerCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueMapMarkerCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches, and throws NullPointerException
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.show_venue_map_marker_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueMapMarkerCustomViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.navigation_btn;
      TextView navigationBtn = rootView.findViewById(id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.snippet_tv;
      TextView snippetTv = rootView.findViewById(id);
      if (snippetTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShowVenueMapMarkerCustomViewBinding((LinearLayout) rootView, navigationBtn,
          snippetTv, titleTv);
    }
    // Example: if snippet_tv is missing, title_tv is never looked up and the message names
    // snippet_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
