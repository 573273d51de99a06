/*
 * Maps the message_item_system row onto its content, time and title text fields. inflate builds
 * the row and hands its root to bind, which resolves the three TextViews by id before the private
 * constructor stores them. It uses the same ids as the active-message row, but its root is a
 * LinearLayout and it reads its own layout resource.
 */
package com.weltavan.niumowang.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.message.R;

public final class MessageItemSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView systemMsgContentTv;

  @NonNull
  public final TextView systemMsgTimeTv;

  @NonNull
  public final TextView systemMsgTitleTv;

  private MessageItemSystemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView systemMsgContentTv, @NonNull TextView systemMsgTimeTv,
      @NonNull TextView systemMsgTitleTv) {
    this.rootView = rootView;
    this.systemMsgContentTv = systemMsgContentTv;
    this.systemMsgTimeTv = systemMsgTimeTv;
    this.systemMsgTitleTv = systemMsgTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the row's root gets no container layout params until the caller attaches
   * it.
   */
  @NonNull
  public static MessageItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; it is added manually below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSystemBinding bind(@NonNull View rootView) {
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

      // Requires a LinearLayout root; a different root type throws ClassCastException instead of
      // the missing-view error.
      return new MessageItemSystemBinding((LinearLayout) rootView, systemMsgContentTv,
          systemMsgTimeTv, systemMsgTitleTv);
    }
    // Only the first absent view is named, checked in the order content, time, title. If content
    // and title are both missing, the message names systemMsgContentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
