/*
 * Inflates R.layout.show_filter_result_area and binds it. bind finds three child views by id, one
 * of them a FlexboxLayout, and stores them with the LinearLayout root in final public fields that
 * callers read directly. Both inflate methods end in bind, so a holder either has all three fields
 * set or is never created.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.niumowang.show.R;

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
    // Without a parent the root keeps no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFilterResultAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_filter_result_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFilterResultAreaBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call to the error path with id set to the lookup that
    // failed. For example, if deleteTv and filterTagFx are found but typeTitle is not, id equals
    // R.id.typeTitle and the exception names it.
    missingId: {
      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.filterTagFx;
      FlexboxLayout filterTagFx = ViewBindings.findChildViewById(rootView, id);
      if (filterTagFx == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all children are found and throws
      // ClassCastException for any other root type.
      return new ShowFilterResultAreaBinding((LinearLayout) rootView, deleteTv, filterTagFx,
          typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
