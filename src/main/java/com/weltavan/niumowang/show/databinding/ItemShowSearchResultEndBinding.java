/*
 * Binds the item_show_search_result_end layout: a ConstraintLayout root that contains a TextView
 * with id tv_result_end_desc. inflate creates the view, attaches it to a parent only when asked,
 * and hands it to bind. bind casts the root, finds that TextView, and throws a
 * NullPointerException naming its id if the TextView is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ItemShowSearchResultEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same object as root, because bind assigns it from rootView itself rather than from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout noResultLayout;

  @NonNull
  public final TextView tvResultEndDesc;

  private ItemShowSearchResultEndBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout noResultLayout, @NonNull TextView tvResultEndDesc) {
    this.root = root;
    this.noResultLayout = noResultLayout;
    this.tvResultEndDesc = tvResultEndDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShowSearchResultEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowSearchResultEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout itself is returned; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.item_show_search_result_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowSearchResultEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // The root stands in for this field, so there is no findViewById and no id to record for it;
      // a root of another class throws ClassCastException here.
      ConstraintLayout noResultLayout = (ConstraintLayout) rootView;

      id = R.id.tv_result_end_desc;
      TextView tvResultEndDesc = rootView.findViewById(id);
      if (tvResultEndDesc == null) {
        break missingId;
      }

      // Both root and noResultLayout receive the same ConstraintLayout.
      return new ItemShowSearchResultEndBinding((ConstraintLayout) rootView, noResultLayout,
          tvResultEndDesc);
    }
    // Reachable only when tv_result_end_desc is missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
