/*
 * Binds the question_activity_question layout, a RelativeLayout root with a ProgressBar, an
 * MFTitleView and a WebView, to typed fields. inflate creates the view tree and passes its root to
 * bind. bind looks up progress, titleView and webview in that order, throwing on the first missing
 * one and otherwise returning a binding whose fields are all non-null.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.other.R;

public final class QuestionActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final WebView webview;

  private QuestionActivityQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull MFTitleView titleView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progress = progress;
    this.titleView = titleView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws, so callers that
    // attach must supply the parent.
    View root = inflater.inflate(R.layout.question_activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivityQuestionBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is kept for the error message.
    int id;
    // Every check breaks to the throw below. Only the path where all three lookups succeed reaches
    // the return, so bind never returns a partly filled binding.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = (MFTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // getRoot returns this cast RelativeLayout, so the root of the inflated layout must be a
      // RelativeLayout.
      return new QuestionActivityQuestionBinding((RelativeLayout) rootView, progress, titleView,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
