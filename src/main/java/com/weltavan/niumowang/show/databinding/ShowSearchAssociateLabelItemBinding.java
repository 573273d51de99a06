/*
 * Binds the show_search_associate_label_item layout, a LinearLayout root with two TextViews,
 * labelItemDesc and labelItemTitle. Callers either inflate a new row, which is then handed to
 * bind, or bind one they already have. bind fills both fields only when both ids resolve;
 * otherwise it throws a NullPointerException naming the first id not found.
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

import com.weltavan.niumowang.show.R;

public final class ShowSearchAssociateLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelItemDesc;

  @NonNull
  public final TextView labelItemTitle;

  /**
   * Arguments go desc, then title, matching bind's lookup order. Both are TextViews, so swapping
   * them still compiles but points each field at the wrong view.
   */
  private ShowSearchAssociateLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelItemDesc, @NonNull TextView labelItemTitle) {
    this.rootView = rootView;
    this.labelItemDesc = labelItemDesc;
    this.labelItemTitle = labelItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchAssociateLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchAssociateLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row itself, so the root returned is the row and not the
    // parent. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.show_search_associate_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchAssociateLabelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when both views are absent. labelItemDesc is
    // checked first, so it is the one named.
    missingId: {
      id = R.id.labelItemDesc;
      TextView labelItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelItemDesc == null) {
        break missingId;
      }

      id = R.id.labelItemTitle;
      TextView labelItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelItemTitle == null) {
        break missingId;
      }

      return new ShowSearchAssociateLabelItemBinding((LinearLayout) rootView, labelItemDesc,
          labelItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
