/*
 * Wraps a small tip layout made of a FrameLayout root and one TextView. inflate parses the layout
 * and hands off to bind, which throws naming groupChatTips if that view is absent.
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

public final class ImTencentCustommsgGroupTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView groupChatTips;

  private ImTencentCustommsgGroupTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView groupChatTips) {
    this.rootView = rootView;
    this.groupChatTips = groupChatTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentCustommsgGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentCustommsgGroupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params since attachToRoot is false; attachToParent true
    // adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_tencent_custommsg_group_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentCustommsgGroupTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupChatTips;
      TextView groupChatTips = ViewBindings.findChildViewById(rootView, id);
      if (groupChatTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ImTencentCustommsgGroupTipBinding((FrameLayout) rootView, groupChatTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
