/*
 * Binds a small tag layout that holds a delete icon and a text label, and exposes both as fields.
 * Both inflate methods route through bind, which requires both children and a LinearLayout root.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class FilterTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView tagTv;

  private FilterTypeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTypeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if both views are missing only deleteIcon is reported.
      id = R.id.deleteIcon;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = (TextView) rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new FilterTypeViewBinding((LinearLayout) rootView, deleteIcon, tagTv);
    }
    // id still holds the lookup that failed, so the exception message names either deleteIcon or
    // tagTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
