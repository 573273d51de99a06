/*
 * Maps the message_item_active row layout onto three text fields: content, time and title. inflate
 * builds the row, and bind finds each TextView by id under the root before the private constructor
 * stores them. It uses the same ids as the system-message row, but its root is a FrameLayout.
 */
package com.weltavan.niumowang.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.message.R;

public final class MessageItemActiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView systemMsgContentTv;

  @NonNull
  public final TextView systemMsgTimeTv;

  @NonNull
  public final TextView systemMsgTitleTv;

  private MessageItemActiveBinding(@NonNull FrameLayout rootView,
      @NonNull TextView systemMsgContentTv, @NonNull TextView systemMsgTimeTv,
      @NonNull TextView systemMsgTitleTv) {
    this.rootView = rootView;
    this.systemMsgContentTv = systemMsgContentTv;
    this.systemMsgTimeTv = systemMsgTimeTv;
    this.systemMsgTitleTv = systemMsgTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the row no parent, so its root gets no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static MessageItemActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater; passing parent only lets layout params be
    // resolved. Adding happens only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.message_item_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemActiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.systemMsgContentTv;
      TextView systemMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMsgContentTv == null) {
        break missingId;
      }

      id = R.id.systemMsgTimeTv;
      TextView systemMsgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMsgTimeTv == null) {
        break missingId;
      }

      id = R.id.systemMsgTitleTv;
      TextView systemMsgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMsgTitleTv == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so the layout's root must be one; otherwise
      // ClassCastException is thrown.
      return new MessageItemActiveBinding((FrameLayout) rootView, systemMsgContentTv,
          systemMsgTimeTv, systemMsgTitleTv);
    }
    // Lookups stop at the first absent view in the order content, time, title. With time and title
    // both missing, only systemMsgTimeTv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
