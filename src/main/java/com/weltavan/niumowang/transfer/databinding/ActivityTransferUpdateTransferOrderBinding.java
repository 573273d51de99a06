/*
 * Holds typed references to the views of the activity_transfer_update_transfer_order layout, whose
 * root is a LinearLayout. Callers either inflate that layout through one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up each child id
 * in a fixed order and builds the single immutable instance through the private constructor. Once
 * it returns, every public field points at a view found under that same root, and getRoot hands
 * back the root itself. A layout lacking any looked-up id makes bind throw rather than return a
 * partial binding.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.transfer.R;

/**
 * Instances are created only by bind, after every lookup has succeeded, so a caller never holds a
 * binding with a null field. The fields are final and set once, so they keep referring to the
 * views found at bind time even if the tree is later rearranged.
 */
public final class ActivityTransferUpdateTransferOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView awardTips;

  @NonNull
  public final EditText bankCard;

  @NonNull
  public final TextView bankCardTitle;

  @NonNull
  public final LinearLayout bankInfo;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final TextView bankNameTitle;

  @NonNull
  public final TextView bankTips;

  @NonNull
  public final TextView cellphone;

  @NonNull
  public final TextView chooseBank;

  @NonNull
  public final TextView chooseBankTitle;

  @NonNull
  public final LinearLayout deliveryInfoLayout;

  @NonNull
  public final EditText express;

  @NonNull
  public final EditText expressNo;

  @NonNull
  public final ImageView onlineService;

  @NonNull
  public final LinearLayout paymentInfoContainer;

  @NonNull
  public final TextView paymentTypeName;

  @NonNull
  public final ImageView questionTag;

  @NonNull
  public final EditText realName;

  @NonNull
  public final TextView realNameTitle;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final EditText subBankName;

  @NonNull
  public final TextView subBankNameTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textAddress1;

  @NonNull
  public final MFTitleView titleBar;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child with
   * this id.
   */
  @NonNull
  public final LinearLayout transferActivityUpdateTransferOrder;

  @NonNull
  public final EditText tvBankAddress;

  @NonNull
  public final TextView tvBankAddressTitle;

  /**
   * Only stores its arguments and performs no checks; the checking is done by bind, its only
   * caller.
   */
  private ActivityTransferUpdateTransferOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView awardTips, @NonNull EditText bankCard,
      @NonNull TextView bankCardTitle, @NonNull LinearLayout bankInfo, @NonNull EditText bankName,
      @NonNull TextView bankNameTitle, @NonNull TextView bankTips, @NonNull TextView cellphone,
      @NonNull TextView chooseBank, @NonNull TextView chooseBankTitle,
      @NonNull LinearLayout deliveryInfoLayout, @NonNull EditText express,
      @NonNull EditText expressNo, @NonNull ImageView onlineService,
      @NonNull LinearLayout paymentInfoContainer, @NonNull TextView paymentTypeName,
      @NonNull ImageView questionTag, @NonNull EditText realName, @NonNull TextView realNameTitle,
      @NonNull TextView receiver, @NonNull EditText subBankName, @NonNull TextView subBankNameTitle,
      @NonNull TextView submit, @NonNull TextView textAddress1, @NonNull MFTitleView titleBar,
      @NonNull LinearLayout transferActivityUpdateTransferOrder, @NonNull EditText tvBankAddress,
      @NonNull TextView tvBankAddressTitle) {
    this.rootView = rootView;
    this.address = address;
    this.awardTips = awardTips;
    this.bankCard = bankCard;
    this.bankCardTitle = bankCardTitle;
    this.bankInfo = bankInfo;
    this.bankName = bankName;
    this.bankNameTitle = bankNameTitle;
    this.bankTips = bankTips;
    this.cellphone = cellphone;
    this.chooseBank = chooseBank;
    this.chooseBankTitle = chooseBankTitle;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.express = express;
    this.expressNo = expressNo;
    this.onlineService = onlineService;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentTypeName = paymentTypeName;
    this.questionTag = questionTag;
    this.realName = realName;
    this.realNameTitle = realNameTitle;
    this.receiver = receiver;
    this.subBankName = subBankName;
    this.subBankNameTitle = subBankNameTitle;
    this.submit = submit;
    this.textAddress1 = textAddress1;
    this.titleBar = titleBar;
    this.transferActivityUpdateTransferOrder = transferActivityUpdateTransferOrder;
    this.tvBankAddress = tvBankAddress;
    this.tvBankAddressTitle = tvBankAddressTitle;
  }

  /**
   * Returns the exact view that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes are not resolved against any container, and
   * nothing is attached, so the caller must place getRoot in a hierarchy itself.
   */
  @NonNull
  public static ActivityTransferUpdateTransferOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferUpdateTransferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // kept false here because inflate with attachToRoot true returns the parent rather than the
    // new root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_transfer_update_transfer_order, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown even though the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from a layout that has all these ids, not only one from inflate.
   * The root must be a LinearLayout, or the casts further down throw ClassCastException.
   */
  @NonNull
  public static ActivityTransferUpdateTransferOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.address;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // The declared variable type acts as a cast, so a view of another class under this id throws
      // ClassCastException here rather than taking the missing-view path.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.awardTips;
      TextView awardTips = ViewBindings.findChildViewById(rootView, id);
      if (awardTips == null) {
        break missingId;
      }

      id = R.id.bankCard;
      EditText bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bankCardTitle;
      TextView bankCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardTitle == null) {
        break missingId;
      }

      id = R.id.bankInfo;
      LinearLayout bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.bankName;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNameTitle;
      TextView bankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.bankTips;
      TextView bankTips = ViewBindings.findChildViewById(rootView, id);
      if (bankTips == null) {
        break missingId;
      }

      id = R.id.cellphone;
      TextView cellphone = ViewBindings.findChildViewById(rootView, id);
      if (cellphone == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; renaming the id in the layout
      // means changing this lookup too.
      id = R.id.choose_bank;
      TextView chooseBank = ViewBindings.findChildViewById(rootView, id);
      if (chooseBank == null) {
        break missingId;
      }

      id = R.id.choose_bank_title;
      TextView chooseBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseBankTitle == null) {
        break missingId;
      }

      id = R.id.deliveryInfoLayout;
      LinearLayout deliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLayout == null) {
        break missingId;
      }

      id = R.id.express;
      EditText express = ViewBindings.findChildViewById(rootView, id);
      if (express == null) {
        break missingId;
      }

      id = R.id.expressNo;
      EditText expressNo = ViewBindings.findChildViewById(rootView, id);
      if (expressNo == null) {
        break missingId;
      }

      id = R.id.onlineService;
      ImageView onlineService = ViewBindings.findChildViewById(rootView, id);
      if (onlineService == null) {
        break missingId;
      }

      id = R.id.paymentInfoContainer;
      LinearLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.payment_type_name;
      TextView paymentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeName == null) {
        break missingId;
      }

      id = R.id.question_tag;
      ImageView questionTag = ViewBindings.findChildViewById(rootView, id);
      if (questionTag == null) {
        break missingId;
      }

      id = R.id.realName;
      EditText realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.realNameTitle;
      TextView realNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (realNameTitle == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.subBankName;
      EditText subBankName = ViewBindings.findChildViewById(rootView, id);
      if (subBankName == null) {
        break missingId;
      }

      id = R.id.subBankNameTitle;
      TextView subBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (subBankNameTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textAddress1;
      TextView textAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (textAddress1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MFTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root fills this field with no lookup and no null check, so this step can never take
      // the missing-view path; it only fails if the root is not a LinearLayout.
      LinearLayout transferActivityUpdateTransferOrder = (LinearLayout) rootView;

      id = R.id.tv_bank_address;
      EditText tvBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank_address_title;
      TextView tvBankAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAddressTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ActivityTransferUpdateTransferOrderBinding((LinearLayout) rootView, address,
          awardTips, bankCard, bankCardTitle, bankInfo, bankName, bankNameTitle, bankTips, cellphone,
          chooseBank, chooseBankTitle, deliveryInfoLayout, express, expressNo, onlineService,
          paymentInfoContainer, paymentTypeName, questionTag, realName, realNameTitle, receiver,
          subBankName, subBankNameTitle, submit, textAddress1, titleBar,
          transferActivityUpdateTransferOrder, tvBankAddress, tvBankAddressTitle);
    }
    // The labelled block is left only through a break, so id still holds the id that failed. For
    // example, if bankCard is absent, the checks for address and awardTips pass and id becomes
    // R.id.bankCard. The resource name is in package:type/entry form, so the message ends with
    // id/bankCard.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; later ids are never checked once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
