/*
 * Binds the feedback screen's layout. inflate builds R.layout.feedback_activity_feedback, and bind
 * looks up the EditText, the TextView and the title view under the RelativeLayout root. A binding
 * exists only if all three are found; otherwise bind throws naming the first missing id.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.other.R;

public final class FeedbackActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText feedbackText;

  /**
   * Looked up by the id num_notice; the field name is its camel-case form.
   */
  @NonNull
  public final TextView numNotice;

  @NonNull
  public final MFTitleView titleView;

  private FeedbackActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText feedbackText, @NonNull TextView numNotice, @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.feedbackText = feedbackText;
    this.numNotice = numNotice;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is feedback_text, num_notice, titleView. The labeled break carries whichever id
    // failed first down to the exception, skipping the constructor.
    missingId: {
      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.num_notice;
      TextView numNotice = ViewBindings.findChildViewById(rootView, id);
      if (numNotice == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FeedbackActivityFeedbackBinding((RelativeLayout) rootView, feedbackText, numNotice,
          titleView);
    }
    // getResourceName resolves the id through the root's Resources, so the message names the id as
    // declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
