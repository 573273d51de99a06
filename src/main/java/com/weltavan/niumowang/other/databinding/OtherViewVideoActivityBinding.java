/*
 * Binds the other_view_video_activity layout, a LinearLayout root with a ProgressBar, an
 * MFTitleView and a VideoView, to typed fields. inflate creates the view tree and hands its root
 * to bind. bind resolves progressBar, titleView and videoView in that order and throws on the
 * first one that is absent. On success the private constructor stores each view once.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.other.R;

public final class OtherViewVideoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final VideoView videoView;

  private OtherViewVideoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull MFTitleView titleView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherViewVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherViewVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent with attachToParent false, so the root gets no
    // parent layout params and is left for the caller to attach.
    View root = inflater.inflate(R.layout.other_view_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherViewVideoActivityBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is kept for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // titleView is cast to MFTitleView, so the view under this id must be that class or the cast
      // throws before the videoView lookup runs.
      id = R.id.titleView;
      MFTitleView titleView = (MFTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new OtherViewVideoActivityBinding((LinearLayout) rootView, progressBar, titleView,
          videoView);
    }
    // This is reached only through a break, so id is the first of the three ids whose lookup
    // returned null. For example, a layout with progressBar but no titleView reports titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
