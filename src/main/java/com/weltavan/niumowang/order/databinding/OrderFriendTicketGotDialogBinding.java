/*
 * Binds the order_friend_ticket_got_dialog layout: a LinearLayout root and three TextViews,
 * cancelTv, friendQqGotTv and friendWeixinGotTv. bind resolves them in that order and only then
 * calls the private constructor, so every instance holds three non-null children; inflate builds
 * the layout first and hands its root to bind.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderFriendTicketGotDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView friendQqGotTv;

  @NonNull
  public final TextView friendWeixinGotTv;

  private OrderFriendTicketGotDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView friendQqGotTv,
      @NonNull TextView friendWeixinGotTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.friendQqGotTv = friendQqGotTv;
    this.friendWeixinGotTv = friendWeixinGotTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFriendTicketGotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFriendTicketGotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater never attaches on its own; attachment is
    // left to the explicit branch, which requires parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_friend_ticket_got_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFriendTicketGotDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error path; e.g. with cancel_tv present but
    // friend_qq_got_tv absent, id holds R.id.friend_qq_got_tv and friend_weixin_got_tv is never
    // searched.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.friend_qq_got_tv;
      TextView friendQqGotTv = rootView.findViewById(id);
      if (friendQqGotTv == null) {
        break missingId;
      }

      id = R.id.friend_weixin_got_tv;
      TextView friendWeixinGotTv = rootView.findViewById(id);
      if (friendWeixinGotTv == null) {
        break missingId;
      }

      return new OrderFriendTicketGotDialogBinding((LinearLayout) rootView, cancelTv,
          friendQqGotTv, friendWeixinGotTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
