/*
 * Binds the group chat screen's layout to typed fields for a container, an order card, a tip icon
 * and a tip layout. inflate builds the tree from R.layout.activity_group_chat and always finishes
 * in bind, which looks up the four children under the root. A binding is returned only when all
 * four were found; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.im.R;
import com.weltavan.niumowang.im.tencentui.groupchat.view.GroupChatOrderCardView;

public final class ActivityGroupChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final GroupChatOrderCardView orderCardView;

  @NonNull
  public final ImageView orderTipIcon;

  @NonNull
  public final LinearLayout orderTipLayout;

  private ActivityGroupChatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView, @NonNull GroupChatOrderCardView orderCardView,
      @NonNull ImageView orderTipIcon, @NonNull LinearLayout orderTipLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.orderCardView = orderCardView;
    this.orderTipIcon = orderTipIcon;
    this.orderTipLayout = orderTipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container
    // until the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false; the root is added to it
    // on the next line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and the first null leaves the block, so if both orderTipIcon and
    // orderTipLayout are absent only orderTipIcon is reported.
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.orderCardView;
      GroupChatOrderCardView orderCardView = rootView.findViewById(id);
      if (orderCardView == null) {
        break missingId;
      }

      id = R.id.orderTipIcon;
      ImageView orderTipIcon = rootView.findViewById(id);
      if (orderTipIcon == null) {
        break missingId;
      }

      id = R.id.orderTipLayout;
      LinearLayout orderTipLayout = rootView.findViewById(id);
      if (orderTipLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even when all four
      // children exist.
      return new ActivityGroupChatBinding((FrameLayout) rootView, containerView, orderCardView,
          orderTipIcon, orderTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
