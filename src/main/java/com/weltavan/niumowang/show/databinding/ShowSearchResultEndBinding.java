/*
 * Binds the show_search_result_end layout, a ConstraintLayout whose only bound child is the
 * TextView resultEndText. Both inflate overloads end in bind, which looks that child up once and
 * returns an immutable binding, or throws if the layout lacks the id.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSearchResultEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultEndText;

  private ShowSearchResultEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultEndText) {
    this.rootView = rootView;
    this.resultEndText = resultEndText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchResultEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchResultEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Manual attachment below means parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.show_search_result_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchResultEndBinding bind(@NonNull View rootView) {
    // The lookup searches below the root. A null result means the layout has no resultEndText, and
    // the exception message carries that id's full resource name.
    TextView resultEndText = ViewBindings.findChildViewById(rootView, R.id.resultEndText);
    if (resultEndText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.resultEndText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root.
    return new ShowSearchResultEndBinding((ConstraintLayout) rootView, resultEndText);
  }
}
