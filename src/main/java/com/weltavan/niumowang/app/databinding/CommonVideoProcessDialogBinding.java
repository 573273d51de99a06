/*
 * Binds the video process dialog layout: a LinearLayout root with four required children,
 * preloadProgress (a LinearLayout), preloadProgressBar (a ProgressBar), and preloadProgressTv and
 * preloadTitle (both TextViews). inflate inflates the layout and hands the root to bind. bind
 * resolves the four children in a fixed order and returns a holder whose public fields callers
 * update directly. The holder never queries the tree again, so its references stay tied to the one
 * inflated instance.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

/**
 * Each inflated copy of the layout needs its own binding. The fields point only at views under the
 * root they were built from.
 */
public final class CommonVideoProcessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout preloadProgress;

  @NonNull
  public final ProgressBar preloadProgressBar;

  @NonNull
  public final TextView preloadProgressTv;

  @NonNull
  public final TextView preloadTitle;

  private CommonVideoProcessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preloadProgress, @NonNull ProgressBar preloadProgressBar,
      @NonNull TextView preloadProgressTv, @NonNull TextView preloadTitle) {
    this.rootView = rootView;
    this.preloadProgress = preloadProgress;
    this.preloadProgressBar = preloadProgressBar;
    this.preloadProgressTv = preloadProgressTv;
    this.preloadTitle = preloadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVideoProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVideoProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, so the root is returned.
    View root = inflater.inflate(R.layout.common_video_process_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonVideoProcessDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, with preloadProgressTv and
      // preloadTitle both absent, the block exits at preloadProgressTv.
      id = R.id.preloadProgress;
      LinearLayout preloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (preloadProgress == null) {
        break missingId;
      }

      id = R.id.preloadProgressBar;
      // This is a checked cast: the view with this id must be a ProgressBar or a subclass of it,
      // or a ClassCastException is thrown.
      ProgressBar preloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (preloadProgressBar == null) {
        break missingId;
      }

      id = R.id.preloadProgressTv;
      TextView preloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (preloadProgressTv == null) {
        break missingId;
      }

      id = R.id.preloadTitle;
      TextView preloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (preloadTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new CommonVideoProcessDialogBinding((LinearLayout) rootView, preloadProgress,
          preloadProgressBar, preloadProgressTv, preloadTitle);
    }
    // getResourceName turns the numeric id left by the failing step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
