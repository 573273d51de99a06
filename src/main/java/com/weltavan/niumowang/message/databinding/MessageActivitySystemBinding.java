/*
 * Maps the message_activity_system layout onto typed fields. inflate builds the view tree, and
 * bind resolves the list, the swipe-refresh container and the title bar by id before the private
 * constructor stores them. It has the same ids and shape as the active-message screen's binding,
 * but it reads a different layout resource. The fields never change after construction.
 */
package com.weltavan.niumowang.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.message.R;

public final class MessageActivitySystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageListRv;

  @NonNull
  public final SwipeRefreshLayout messageSwipeLayout;

  @NonNull
  public final MFTitleView titleView;

  private MessageActivitySystemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageListRv, @NonNull SwipeRefreshLayout messageSwipeLayout,
      @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.messageListRv = messageListRv;
    this.messageSwipeLayout = messageSwipeLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params from a container are not applied, and the returned root still
   * has to be attached by the caller.
   */
  @NonNull
  public static MessageActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added manually below, so a true
    // flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.message_activity_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivitySystemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.messageListRv;
      RecyclerView messageListRv = ViewBindings.findChildViewById(rootView, id);
      if (messageListRv == null) {
        break missingId;
      }

      id = R.id.messageSwipeLayout;
      SwipeRefreshLayout messageSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSwipeLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type fails here with ClassCastException
      // rather than with the missing-view error.
      return new MessageActivitySystemBinding((LinearLayout) rootView, messageListRv,
          messageSwipeLayout, titleView);
    }
    // Reports only the first absent view in lookup order (list, swipe layout, title). If just
    // titleView is missing, the two earlier lookups succeed and the message names titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
