/*
 * Binds the order card layout shown in group chat to typed fields for its image, order number,
 * status, time, price, count and display name. inflate builds the tree from
 * R.layout.im_tencent_group_chat_order_card_view and hands the root to bind. bind checks eight
 * child IDs in turn and throws a NullPointerException naming the first one absent. The root itself
 * serves as both rootView and customMsgOrderCard, so code may use either to reach the card.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.im.R;

public final class ImTencentGroupChatOrderCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private rootView; bind takes it from the root rather than by an ID lookup.
   */
  @NonNull
  public final CardView customMsgOrderCard;

  @NonNull
  public final TextView msgCount;

  @NonNull
  public final LinearLayout msgOrderCardRight;

  @NonNull
  public final MFImageView msgOrderImg;

  @NonNull
  public final TextView msgOrderNumber;

  @NonNull
  public final TextView msgOrderStatus;

  @NonNull
  public final TextView msgOrderTime;

  @NonNull
  public final TextView msgPrice;

  @NonNull
  public final TextView msgShowName;

  private ImTencentGroupChatOrderCardViewBinding(@NonNull CardView rootView,
      @NonNull CardView customMsgOrderCard, @NonNull TextView msgCount,
      @NonNull LinearLayout msgOrderCardRight, @NonNull MFImageView msgOrderImg,
      @NonNull TextView msgOrderNumber, @NonNull TextView msgOrderStatus,
      @NonNull TextView msgOrderTime, @NonNull TextView msgPrice, @NonNull TextView msgShowName) {
    this.rootView = rootView;
    this.customMsgOrderCard = customMsgOrderCard;
    this.msgCount = msgCount;
    this.msgOrderCardRight = msgOrderCardRight;
    this.msgOrderImg = msgOrderImg;
    this.msgOrderNumber = msgOrderNumber;
    this.msgOrderStatus = msgOrderStatus;
    this.msgOrderTime = msgOrderTime;
    this.msgPrice = msgPrice;
    this.msgShowName = msgShowName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTencentGroupChatOrderCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is not attached and has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentGroupChatOrderCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the card is added to it on the next line, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.im_tencent_group_chat_order_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentGroupChatOrderCardViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view error.
      CardView customMsgOrderCard = (CardView) rootView;

      id = R.id.msgCount;
      TextView msgCount = rootView.findViewById(id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.msgOrderCardRight;
      LinearLayout msgOrderCardRight = rootView.findViewById(id);
      if (msgOrderCardRight == null) {
        break missingId;
      }

      id = R.id.msgOrderImg;
      // findViewById returns a generic view type and the assignment casts it, so a view with this
      // ID that is not an MFImageView throws ClassCastException here.
      MFImageView msgOrderImg = rootView.findViewById(id);
      if (msgOrderImg == null) {
        break missingId;
      }

      id = R.id.msgOrderNumber;
      TextView msgOrderNumber = rootView.findViewById(id);
      if (msgOrderNumber == null) {
        break missingId;
      }

      id = R.id.msgOrderStatus;
      TextView msgOrderStatus = rootView.findViewById(id);
      if (msgOrderStatus == null) {
        break missingId;
      }

      id = R.id.msgOrderTime;
      TextView msgOrderTime = rootView.findViewById(id);
      if (msgOrderTime == null) {
        break missingId;
      }

      id = R.id.msgPrice;
      TextView msgPrice = rootView.findViewById(id);
      if (msgPrice == null) {
        break missingId;
      }

      id = R.id.msgShowName;
      TextView msgShowName = rootView.findViewById(id);
      if (msgShowName == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point; the constructor receives the root twice,
      // once as rootView and once as customMsgOrderCard.
      return new ImTencentGroupChatOrderCardViewBinding((CardView) rootView, customMsgOrderCard,
          msgCount, msgOrderCardRight, msgOrderImg, msgOrderNumber, msgOrderStatus, msgOrderTime,
          msgPrice, msgShowName);
    }
    // Reached only by a break, so id is the view found missing; getResourceName turns it into a
    // readable name such as com.weltavan.niumowang.im:id/msgPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
