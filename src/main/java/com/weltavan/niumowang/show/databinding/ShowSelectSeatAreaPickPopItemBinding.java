/*
 * Binds the area-pick popup's list item layout, a FrameLayout root holding one text view, so a
 * caller reaches that text view through a typed field after inflate or bind.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatAreaPickPopItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView areaPickItemName;

  private ShowSelectSeatAreaPickPopItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView areaPickItemName) {
    this.rootView = rootView;
    this.areaPickItemName = areaPickItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatAreaPickPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatAreaPickPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching happens only through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.show_select_seat_area_pick_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatAreaPickPopItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // With a single lookup, the break is reached only when areaPickItemName is absent, and the
    // thrown message names that resource.
    missingId: {
      id = R.id.areaPickItemName;
      TextView areaPickItemName = rootView.findViewById(id);
      if (areaPickItemName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ShowSelectSeatAreaPickPopItemBinding((FrameLayout) rootView, areaPickItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
