/*
 * Gives typed access to the fragment_order_other_problems layout: a feedback EditText and a
 * FlexboxLayout, under a LinearLayout root. inflate creates the tree and always goes through bind,
 * which fails with an exception instead of returning a binding that has null fields.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.niumowang.order.R;

public final class FragmentOrderOtherProblemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final FlexboxLayout problemTypeFl;

  private FragmentOrderOtherProblemsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackEt, @NonNull FlexboxLayout problemTypeFl) {
    this.rootView = rootView;
    this.feedbackEt = feedbackEt;
    this.problemTypeFl = problemTypeFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderOtherProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderOtherProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used for layout params, and only added by
    // hand when attachToParent is true; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.fragment_order_other_problems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderOtherProblemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one, so a break leaves id holding the
    // first view not found; if feedbackEt is absent, problemTypeFl is never searched and the
    // message names feedbackEt.
    missingId: {
      id = R.id.feedbackEt;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.problemTypeFl;
      FlexboxLayout problemTypeFl = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeFl == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new FragmentOrderOtherProblemsBinding((LinearLayout) rootView, feedbackEt,
          problemTypeFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
