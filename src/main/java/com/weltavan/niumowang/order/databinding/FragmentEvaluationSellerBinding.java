/*
 * Binds the fragment_evaluation_seller layout to four typed, non-null child views under a
 * FrameLayout root. inflate creates the tree and always hands it to bind. bind looks the children
 * up in order and either builds the binding or throws, naming the first missing ID.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.niumowang.order.R;

/**
 * After construction every public field is non-null; bind is the only path to the private
 * constructor.
 */
public final class FragmentEvaluationSellerBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final LinearLayout fiveRatingBarContainer;

  /**
   * Typed as FlexboxLayout from the flexbox library, so the view carrying this ID must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final FlexboxLayout problemTypeFl;

  @NonNull
  public final TextView txtCountTv;

  private FragmentEvaluationSellerBinding(@NonNull FrameLayout rootView,
      @NonNull EditText feedbackEt, @NonNull LinearLayout fiveRatingBarContainer,
      @NonNull FlexboxLayout problemTypeFl, @NonNull TextView txtCountTv) {
    this.rootView = rootView;
    this.feedbackEt = feedbackEt;
    this.fiveRatingBarContainer = fiveRatingBarContainer;
    this.problemTypeFl = problemTypeFl;
    this.txtCountTv = txtCountTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentEvaluationSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to the
    // parent. The explicit addView below then attaches it before bind runs.
    View root = inflater.inflate(R.layout.fragment_evaluation_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationSellerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set just before each of the four lookups, so a break leaves it holding the ID that
    // failed. For example, if feedbackEt is found but fiveRatingBarContainer is not, later views
    // are never searched.
    missingId: {
      id = R.id.feedbackEt;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.fiveRatingBarContainer;
      LinearLayout fiveRatingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiveRatingBarContainer == null) {
        break missingId;
      }

      id = R.id.problemTypeFl;
      FlexboxLayout problemTypeFl = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeFl == null) {
        break missingId;
      }

      id = R.id.txtCountTv;
      TextView txtCountTv = ViewBindings.findChildViewById(rootView, id);
      if (txtCountTv == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new FragmentEvaluationSellerBinding((FrameLayout) rootView, feedbackEt,
          fiveRatingBarContainer, problemTypeFl, txtCountTv);
    }
    // Reached only through a break. The resource name, such as one ending in id/problemTypeFl,
    // makes the NullPointerException message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
