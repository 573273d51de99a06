/*
 * Binds the im_tencent_custommsg_order_card layout to a holder with eight child views under a
 * CardView root, which is also kept as customMsgOrderCard. bind looks the children up one at a
 * time in a fixed order, storing each ID in id before its lookup, so the single exit after the
 * labeled block can report which view was absent. The constructor is called only after every
 * lookup succeeds, so a caller never receives a holder with a null field.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.im.R;

public final class ImTencentCustommsgOrderCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ImTencentCustommsgOrderCardBinding(@NonNull CardView rootView,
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
  public static ImTencentCustommsgOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTencentCustommsgOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater use the parent's layout
    // params for the card without adding it; attachToParent true then adds it through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.im_tencent_custommsg_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTencentCustommsgOrderCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is needed because customMsgOrderCard is the root itself; the cast fails with
      // ClassCastException if the layout's root is not a CardView.
      CardView customMsgOrderCard = (CardView) rootView;

      // The check order is msgCount, msgOrderCardRight, msgOrderImg, msgOrderNumber,
      // msgOrderStatus, msgOrderTime, msgPrice, msgShowName; if msgOrderImg and msgPrice are both
      // absent, the block is left at msgOrderImg and only that ID is reported.
      id = R.id.msgCount;
      TextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.msgOrderCardRight;
      LinearLayout msgOrderCardRight = ViewBindings.findChildViewById(rootView, id);
      if (msgOrderCardRight == null) {
        break missingId;
      }

      id = R.id.msgOrderImg;
      // findChildViewById is generic, so the found view is cast to MFImageView on assignment and a
      // view of another type under this ID throws ClassCastException.
      MFImageView msgOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (msgOrderImg == null) {
        break missingId;
      }

      id = R.id.msgOrderNumber;
      TextView msgOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (msgOrderNumber == null) {
        break missingId;
      }

      id = R.id.msgOrderStatus;
      TextView msgOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgOrderStatus == null) {
        break missingId;
      }

      id = R.id.msgOrderTime;
      TextView msgOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (msgOrderTime == null) {
        break missingId;
      }

      id = R.id.msgPrice;
      TextView msgPrice = ViewBindings.findChildViewById(rootView, id);
      if (msgPrice == null) {
        break missingId;
      }

      id = R.id.msgShowName;
      TextView msgShowName = ViewBindings.findChildViewById(rootView, id);
      if (msgShowName == null) {
        break missingId;
      }

      return new ImTencentCustommsgOrderCardBinding((CardView) rootView, customMsgOrderCard,
          msgCount, msgOrderCardRight, msgOrderImg, msgOrderNumber, msgOrderStatus, msgOrderTime,
          msgPrice, msgShowName);
    }
    // id here is whichever of the eight IDs failed, because each was assigned just before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
