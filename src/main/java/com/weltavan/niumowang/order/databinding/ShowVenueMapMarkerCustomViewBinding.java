/*
 * Binds a LinearLayout-rooted layout holding three text views into one object: a title, a snippet
 * and a navigation button. inflate builds the tree and bind resolves the children by id. bind
 * throws with the name of the first id it cannot find, so every field of a returned binding is
 * non-null.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class ShowVenueMapMarkerCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueMapMarkerCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.show_venue_map_marker_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueMapMarkerCustomViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each id is stored before its lookup, so on a break id names the view that was missing.
    // navigation_btn is checked first, then snippet_tv, then title_tv.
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

      // The root must itself be a LinearLayout or this cast throws.
      return new ShowVenueMapMarkerCustomViewBinding((LinearLayout) rootView, navigationBtn,
          snippetTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
