/*
 * Binds the show_search_result_recommend_title layout, a LinearLayout root with one TextView,
 * recommendTitle. Inflation always goes through bind, which resolves the TextView or throws a
 * NullPointerException naming the missing id, so a returned binding never holds a null view.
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

public final class ShowSearchResultRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recommendTitle;

  private ShowSearchResultRecommendTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchResultRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchResultRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only shapes the layout params. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_search_result_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchResultRecommendTitleBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so no labeled block is needed: the null check throws right away
    // with the id's resource name.
    TextView recommendTitle = ViewBindings.findChildViewById(rootView, R.id.recommendTitle);
    if (recommendTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recommendTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ShowSearchResultRecommendTitleBinding((LinearLayout) rootView, recommendTitle);
  }
}
