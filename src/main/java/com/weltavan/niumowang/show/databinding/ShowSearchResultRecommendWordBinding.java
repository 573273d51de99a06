/*
 * Binds the show_search_result_recommend_word layout: a ConstraintLayout root with a title, a
 * subtitle and a RecyclerView of words. The inflate overloads create the tree and call bind, which
 * resolves the three children in a fixed order and returns a binding only when all exist. Callers
 * set the texts and give the RecyclerView its adapter through the public fields.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSearchResultRecommendWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The word list. No adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView reWordRecycler;

  @NonNull
  public final TextView reWordSubTitle;

  @NonNull
  public final TextView reWordTitle;

  private ShowSearchResultRecommendWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reWordRecycler, @NonNull TextView reWordSubTitle,
      @NonNull TextView reWordTitle) {
    this.rootView = rootView;
    this.reWordRecycler = reWordRecycler;
    this.reWordSubTitle = reWordSubTitle;
    this.reWordTitle = reWordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchResultRecommendWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchResultRecommendWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true the view is attached below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.show_search_result_recommend_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchResultRecommendWordBinding bind(@NonNull View rootView) {
    int id;
    // The order is recycler, subtitle, title. The first null stores its id and leaves the block.
    // For example, a layout missing only reWordTitle passes the first two checks, sets id to
    // R.id.reWordTitle, and throws naming it.
    missingId: {
      RecyclerView reWordRecycler = ViewBindings.findChildViewById(rootView, R.id.reWordRecycler);
      if (reWordRecycler == null) {
        id = R.id.reWordRecycler;
        break missingId;
      }

      TextView reWordSubTitle = ViewBindings.findChildViewById(rootView, R.id.reWordSubTitle);
      if (reWordSubTitle == null) {
        id = R.id.reWordSubTitle;
        break missingId;
      }

      TextView reWordTitle = ViewBindings.findChildViewById(rootView, R.id.reWordTitle);
      if (reWordTitle == null) {
        id = R.id.reWordTitle;
        break missingId;
      }

      // All three children exist. The cast needs a ConstraintLayout root.
      return new ShowSearchResultRecommendWordBinding((ConstraintLayout) rootView, reWordRecycler,
          reWordSubTitle, reWordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
