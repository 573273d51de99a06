/*
 * Binds the show_filter_result_area layout, a LinearLayout root with three children that bind
 * resolves once and exposes as final fields. The inflate overloads build the tree from the layout
 * and delegate to bind. bind throws, naming the first id it cannot find, so an instance always has
 * every reference set.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.niumowang.app.R;

public final class ShowFilterResultAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final FlexboxLayout filterTagFx;

  @NonNull
  public final TextView typeTitle;

  private ShowFilterResultAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteTv,
      @NonNull FlexboxLayout filterTagFx, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.filterTagFx = filterTagFx;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFilterResultAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is detached and its layout parameters are not fitted to any
    // container type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFilterResultAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent adds the view afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.show_filter_result_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks deleteTv, filterTagFx and typeTitle in that order. If deleteTv exists but filterTagFx
   * does not, id still holds R.id.filterTagFx when the break fires, so that name is reported and
   * typeTitle is never looked up.
   */
  @NonNull
  public static ShowFilterResultAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.deleteTv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.filterTagFx;
      FlexboxLayout filterTagFx = rootView.findViewById(id);
      if (filterTagFx == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast matches the LinearLayout root type this binding stores; a root of another class
      // throws ClassCastException.
      return new ShowFilterResultAreaBinding((LinearLayout) rootView, deleteTv, filterTagFx,
          typeTitle);
    }
    // Uses the last id assigned before the break to build a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
