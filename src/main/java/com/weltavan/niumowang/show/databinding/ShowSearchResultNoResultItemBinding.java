/*
 * Binds the show_search_result_no_result_item layout, whose LinearLayout root is also the
 * noResultLayout field and which holds one required TextView. inflate delegates to bind, which
 * casts the root, looks up the text view, and throws a NullPointerException naming the ID if the
 * view is absent.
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
import com.weltavan.niumowang.show.R;

public final class ShowSearchResultNoResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; it is never found by ID.
   */
  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final TextView noResultTv;

  private ShowSearchResultNoResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noResultLayout, @NonNull TextView noResultTv) {
    this.rootView = rootView;
    this.noResultLayout = noResultLayout;
    this.noResultTv = noResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchResultNoResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchResultNoResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_search_result_no_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchResultNoResultItemBinding bind(@NonNull View rootView) {
    // This cast runs before the ID lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when no_result_tv exists.
    LinearLayout noResultLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.no_result_tv;
      TextView noResultTv = (TextView) rootView.findViewById(id);
      if (noResultTv == null) {
        break missingId;
      }

      return new ShowSearchResultNoResultItemBinding((LinearLayout) rootView, noResultLayout,
          noResultTv);
    }
    // Reached only when no_result_tv is missing, because it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
