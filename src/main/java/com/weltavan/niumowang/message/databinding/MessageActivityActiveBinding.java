/*
 * Maps the message_activity_active layout onto typed fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds the list, the swipe-refresh container and the
 * title bar by id, then wraps them together with the root. Each field is set once in the private
 * constructor, so callers read views straight from the public fields after a factory call.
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

public final class MessageActivityActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageListRv;

  @NonNull
  public final SwipeRefreshLayout messageSwipeLayout;

  @NonNull
  public final MFTitleView titleView;

  private MessageActivityActiveBinding(@NonNull LinearLayout rootView,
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
   * Passes no parent, so the root gets no layout params from a container, and the caller has to
   * attach getRoot() itself.
   */
  @NonNull
  public static MessageActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards. A non-null parent still
    // lets the root's layout params be resolved. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.message_activity_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityActiveBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MessageActivityActiveBinding((LinearLayout) rootView, messageListRv,
          messageSwipeLayout, titleView);
    }
    // id still holds the last id tried. If messageSwipeLayout and titleView are both absent, the
    // message names messageSwipeLayout, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
