/*
 * Wraps the group chat notice layout, which holds two sections below a LinearLayout root: a hint
 * row made of a container, an icon and a text, and an order block made of a layout, an image, a
 * title, a tips text and a look text. bind looks up all eight children in order and throws on the
 * first one absent, naming it. Both inflate methods parse the layout and pass it to bind, so every
 * instance has every field set.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.im.R;

public final class ImGroupChatNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noticeHint;

  @NonNull
  public final AppCompatImageView noticeHintIcon;

  @NonNull
  public final TextView noticeHintText;

  @NonNull
  public final MFImageView orderImage;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final TextView orderLook;

  @NonNull
  public final TextView orderTips;

  @NonNull
  public final TextView orderTitle;

  private ImGroupChatNoticeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noticeHint, @NonNull AppCompatImageView noticeHintIcon,
      @NonNull TextView noticeHintText, @NonNull MFImageView orderImage,
      @NonNull ConstraintLayout orderLayout, @NonNull TextView orderLook,
      @NonNull TextView orderTips, @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.noticeHint = noticeHint;
    this.noticeHintIcon = noticeHintIcon;
    this.noticeHintText = noticeHintText;
    this.orderImage = orderImage;
    this.orderLayout = orderLayout;
    this.orderLook = orderLook;
    this.orderTips = orderTips;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGroupChatNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGroupChatNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false a non-null parent only lends its layout params; the view is added by
    // hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.im_group_chat_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGroupChatNoticeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break always leaves it set to the view that was not
    // found; with the order here, a missing noticeHint is reported before anything in the order
    // block.
    missingId: {
      id = R.id.noticeHint;
      LinearLayout noticeHint = ViewBindings.findChildViewById(rootView, id);
      if (noticeHint == null) {
        break missingId;
      }

      id = R.id.noticeHintIcon;
      // The found view is cast to AppCompatImageView on assignment, so a view with this ID of a
      // different type fails with ClassCastException instead of reaching the null check.
      AppCompatImageView noticeHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeHintIcon == null) {
        break missingId;
      }

      id = R.id.noticeHintText;
      TextView noticeHintText = ViewBindings.findChildViewById(rootView, id);
      if (noticeHintText == null) {
        break missingId;
      }

      id = R.id.orderImage;
      MFImageView orderImage = ViewBindings.findChildViewById(rootView, id);
      if (orderImage == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderLook;
      TextView orderLook = ViewBindings.findChildViewById(rootView, id);
      if (orderLook == null) {
        break missingId;
      }

      id = R.id.orderTips;
      TextView orderTips = ViewBindings.findChildViewById(rootView, id);
      if (orderTips == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // All eight children were found by this point; the root is cast without a lookup and must be
      // a LinearLayout, otherwise ClassCastException.
      return new ImGroupChatNoticeViewBinding((LinearLayout) rootView, noticeHint, noticeHintIcon,
          noticeHintText, orderImage, orderLayout, orderLook, orderTips, orderTitle);
    }
    // The numeric ID is turned into its resource name for the message; an ID with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
