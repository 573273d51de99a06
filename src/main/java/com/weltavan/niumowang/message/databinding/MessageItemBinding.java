/*
 * Maps the message_item row onto typed fields: an avatar image, four text fields, delete and top
 * buttons, the content container and a SwipeMenuLayout root. inflate builds the row, and bind
 * resolves each child by id before passing all ten views to the private constructor. The row's
 * root doubles as the swipe menu, so one object is reachable both through getRoot() and through
 * msgSwipeMenu. Fields are fixed after construction.
 */
package com.weltavan.niumowang.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.third.swipemenu.SwipeMenuLayout;
import com.weltavan.niumowang.message.R;

public final class MessageItemBinding implements ViewBinding {
  /**
   * Same object as msgSwipeMenu; both come from the single cast root in bind.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final MFImageView mcAvatar;

  @NonNull
  public final TextView mcCount;

  @NonNull
  public final TextView mcTime;

  @NonNull
  public final TextView mcTips;

  @NonNull
  public final TextView mcTitle;

  @NonNull
  public final TextView msgDeleteBtn;

  @NonNull
  public final ConstraintLayout msgLayout;

  /**
   * Not found by id: bind assigns the root view itself here, so this never differs from getRoot().
   */
  @NonNull
  public final SwipeMenuLayout msgSwipeMenu;

  @NonNull
  public final TextView msgTopBtn;

  private MessageItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull MFImageView mcAvatar,
      @NonNull TextView mcCount, @NonNull TextView mcTime, @NonNull TextView mcTips,
      @NonNull TextView mcTitle, @NonNull TextView msgDeleteBtn,
      @NonNull ConstraintLayout msgLayout, @NonNull SwipeMenuLayout msgSwipeMenu,
      @NonNull TextView msgTopBtn) {
    this.rootView = rootView;
    this.mcAvatar = mcAvatar;
    this.mcCount = mcCount;
    this.mcTime = mcTime;
    this.mcTips = mcTips;
    this.mcTitle = mcTitle;
    this.msgDeleteBtn = msgDeleteBtn;
    this.msgLayout = msgLayout;
    this.msgSwipeMenu = msgSwipeMenu;
    this.msgTopBtn = msgTopBtn;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so container layout params are not applied until the caller
   * attaches getRoot().
   */
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and the root is added afterwards only when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mcAvatar;
      MFImageView mcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mcAvatar == null) {
        break missingId;
      }

      id = R.id.mcCount;
      TextView mcCount = ViewBindings.findChildViewById(rootView, id);
      if (mcCount == null) {
        break missingId;
      }

      id = R.id.mcTime;
      TextView mcTime = ViewBindings.findChildViewById(rootView, id);
      if (mcTime == null) {
        break missingId;
      }

      id = R.id.mcTips;
      TextView mcTips = ViewBindings.findChildViewById(rootView, id);
      if (mcTips == null) {
        break missingId;
      }

      id = R.id.mcTitle;
      TextView mcTitle = ViewBindings.findChildViewById(rootView, id);
      if (mcTitle == null) {
        break missingId;
      }

      id = R.id.msgDeleteBtn;
      TextView msgDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgDeleteBtn == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      ConstraintLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be null and never triggers the
      // missing-view path. The cast needs the layout's root to be a SwipeMenuLayout or it throws
      // ClassCastException.
      SwipeMenuLayout msgSwipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.msgTopBtn;
      TextView msgTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgTopBtn == null) {
        break missingId;
      }

      // Any of the seven id lookups before msgTopBtn may already have exited the block, so
      // reaching here means all eight looked-up views exist.
      return new MessageItemBinding((SwipeMenuLayout) rootView, mcAvatar, mcCount, mcTime, mcTips,
          mcTitle, msgDeleteBtn, msgLayout, msgSwipeMenu, msgTopBtn);
    }
    // id holds whichever lookup failed first, in the order mcAvatar, mcCount, mcTime, mcTips,
    // mcTitle, msgDeleteBtn, msgLayout, msgTopBtn. If only msgTopBtn is absent, the seven earlier
    // lookups pass and the message names msgTopBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
