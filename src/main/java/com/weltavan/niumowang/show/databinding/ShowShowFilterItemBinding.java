/*
 * Binds the show_show_filter_item layout, whose LinearLayout root holds an ImageView with id
 * select_status and a TextView with id value. inflate creates the view tree and passes its root to
 * bind. bind resolves both children by id, select_status first, and builds the holder only if both
 * exist; otherwise it throws a NullPointerException carrying the resource name of the first id not
 * found.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowShowFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectStatus;

  @NonNull
  public final TextView value;

  private ShowShowFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectStatus, @NonNull TextView value) {
    this.rootView = rootView;
    this.selectStatus = selectStatus;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowShowFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowShowFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params for the root, while the attach
    // decision is left to the check below.
    View root = inflater.inflate(R.layout.show_show_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowShowFilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.select_status;
      ImageView selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ShowShowFilterItemBinding((LinearLayout) rootView, selectStatus, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
