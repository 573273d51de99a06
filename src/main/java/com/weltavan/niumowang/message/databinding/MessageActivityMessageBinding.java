/*
 * Built either by inflate, which inflates message_activity_message and hands the root to bind, or
 * by bind on a view inflated elsewhere; bind resolves every child once so callers read them as
 * final fields, and it fails on the first one missing.
 */
package com.weltavan.niumowang.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.weltavan.niumowang.message.R;

/**
 * Holds the views of message_activity_message: title bar, notification-permission bar and the
 * refreshable message list, under a LinearLayout root that is messageMainLayout itself.
 */
public final class MessageActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageMainLayout;

  @NonNull
  public final SwipeRefreshLayout messageRefresh;

  @NonNull
  public final TextView openNotificationBtn;

  @NonNull
  public final LinearLayout openNotificationLayout;

  @NonNull
  public final TextView openNotificationTitle;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TitleBar titleView;

  private MessageActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageMainLayout, @NonNull SwipeRefreshLayout messageRefresh,
      @NonNull TextView openNotificationBtn, @NonNull LinearLayout openNotificationLayout,
      @NonNull TextView openNotificationTitle, @NonNull RecyclerView rvMessage,
      @NonNull TitleBar titleView) {
    this.rootView = rootView;
    this.messageMainLayout = messageMainLayout;
    this.messageRefresh = messageRefresh;
    this.openNotificationBtn = openNotificationBtn;
    this.openNotificationLayout = openNotificationLayout;
    this.openNotificationTitle = openNotificationTitle;
    this.rvMessage = rvMessage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes are not applied until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, because inflating with attach true would
    // return the parent rather than the layout root that bind expects. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.message_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityMessageBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // Each failed lookup breaks out of this block past the return to the throw below, with id
    // still holding the id that was tried; if rvMessage is missing, the error names rvMessage.
    missingId: {
      // The root is taken by cast, not by id; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout messageMainLayout = (LinearLayout) rootView;

      id = R.id.messageRefresh;
      // Searches the views below the root, not the root itself.
      SwipeRefreshLayout messageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (messageRefresh == null) {
        break missingId;
      }

      id = R.id.openNotificationBtn;
      TextView openNotificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationBtn == null) {
        break missingId;
      }

      id = R.id.openNotificationLayout;
      LinearLayout openNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationLayout == null) {
        break missingId;
      }

      // The layout's id is in snake case here; the field still uses the camel-case name.
      id = R.id.open_notification_title;
      TextView openNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationTitle == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleBar titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MessageActivityMessageBinding((LinearLayout) rootView, messageMainLayout,
          messageRefresh, openNotificationBtn, openNotificationLayout, openNotificationTitle,
          rvMessage, titleView);
    }
    // getResourceName gives the package:id/entry form, for example one ending in id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
