/*
 * Wraps one question item layout, a FrameLayout root holding a LinearLayout and a TextView, giving
 * typed access to both. bind requires both children and throws naming the first one absent;
 * inflate only parses the layout and defers to bind.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.im.R;

public final class ImCustommsgCustomerQuestionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView questionText;

  private ImCustommsgCustomerQuestionItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout questionLayout, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionLayout = questionLayout;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImCustommsgCustomerQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImCustommsgCustomerQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; adding to the parent
    // happens by hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_custommsg_customer_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImCustommsgCustomerQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // questionLayout is looked up before questionText, so when both are missing the error names
      // questionLayout.
      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Neither child is the root itself here; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ImCustommsgCustomerQuestionItemBinding((FrameLayout) rootView, questionLayout,
          questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
