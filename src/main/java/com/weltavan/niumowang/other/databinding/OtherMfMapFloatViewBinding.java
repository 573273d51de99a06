/*
 * Holds typed references to the float-view layout's three TextViews, navigationBtn, snippetTv and
 * titleTv, under a LinearLayout root. Callers either inflate the layout or bind a view they
 * already have. bind resolves the three children in order and returns a holder, or throws for the
 * first ID it cannot find.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class OtherMfMapFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a Button, so it takes text and click listeners through the TextView and
   * View API.
   */
  @NonNull
  public final TextView navigationBtn;

  @NonNull
  public final TextView snippetTv;

  @NonNull
  public final TextView titleTv;

  private OtherMfMapFloatViewBinding(@NonNull LinearLayout rootView,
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
  public static OtherMfMapFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherMfMapFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams without adding the view;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.other_mf_map_float_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null here or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMfMapFloatViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Children are checked as navigationBtn, snippetTv, titleTv, and this order decides the
    // reported ID when more than one is absent.
    missingId: {
      id = R.id.navigationBtn;
      TextView navigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.snippetTv;
      TextView snippetTv = ViewBindings.findChildViewById(rootView, id);
      if (snippetTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OtherMfMapFloatViewBinding((LinearLayout) rootView, navigationBtn, snippetTv,
          titleTv);
    }
    // A missing titleTv, for example, gives a message ending in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
