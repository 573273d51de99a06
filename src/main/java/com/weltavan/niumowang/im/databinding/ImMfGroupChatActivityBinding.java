/*
 * Wraps the group chat activity layout: a FrameLayout root holding a container frame, a quit frame
 * and the quit text. inflate parses the layout and passes it to bind, which requires all three
 * children and throws naming the first one missing.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.im.R;

public final class ImMfGroupChatActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final FrameLayout quitLayout;

  @NonNull
  public final TextView quitText;

  private ImMfGroupChatActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView, @NonNull FrameLayout quitLayout,
      @NonNull TextView quitText) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.quitLayout = quitLayout;
    this.quitText = quitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMfGroupChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMfGroupChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; the view is added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.im_mf_group_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMfGroupChatActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run containerView, quitLayout, quitText, and that order decides which ID the
      // exception names when more than one is missing.
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.quitLayout;
      FrameLayout quitLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitLayout == null) {
        break missingId;
      }

      id = R.id.quitText;
      TextView quitText = ViewBindings.findChildViewById(rootView, id);
      if (quitText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ImMfGroupChatActivityBinding((FrameLayout) rootView, containerView, quitLayout,
          quitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
