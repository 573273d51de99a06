/*
 * Binds the show_filter_button layout, a LinearLayout with two text views, into a holder with
 * cancelBt and confirmBt fields. Inflation routes through bind, which checks cancelBt and then
 * confirmBt and throws with the resource name of whichever is absent first. The other filter
 * bindings also call bind on their nested filterButton view, so that view must contain both
 * children.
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

public final class ShowFilterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final TextView confirmBt;

  private ShowFilterButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBt,
      @NonNull TextView confirmBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.confirmBt = confirmBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters, and only the flag decides whether the single addView call runs.
    View root = inflater.inflate(R.layout.show_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBt;
      TextView cancelBt = rootView.findViewById(id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.confirmBt;
      TextView confirmBt = rootView.findViewById(id);
      if (confirmBt == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root that holds both children but is
      // of another type fails here with ClassCastException.
      return new ShowFilterButtonBinding((LinearLayout) rootView, cancelBt, confirmBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
