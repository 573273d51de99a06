/*
 * Holds typed references to the views of the activity_voucher layout: a LinearLayout root with
 * bank and payment fields and two ViewStub placeholders. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds each child by id and throws if any is absent; otherwise it
 * builds the one instance through the private constructor. getRoot then returns the root that bind
 * received, and every public field refers to a view below it.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
 * Unlike the transfer-order binding, there is no field for the root under its own id, and no
 * address, delivery or express views. Here bankName is a TextView and chooseBank an EditText, so
 * code that sets input on those two must match these types.
 */
public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awardTips;

  @NonNull
  public final EditText bankCard;

  @NonNull
  public final TextView bankCardTitle;

  @NonNull
  public final LinearLayout bankInfo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameTitle;

  @NonNull
  public final TextView bankTips;

  @NonNull
  public final EditText chooseBank;

  @NonNull
  public final TextView chooseBankTitle;

  @NonNull
  public final ImageView onlineService;

  @NonNull
  public final TextView paymentTypeName;

  @NonNull
  public final ImageView questionTag;

  @NonNull
  public final EditText realName;

  @NonNull
  public final TextView realNameTitle;

  @NonNull
  public final EditText subBankName;

  @NonNull
  public final TextView subBankNameTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final MFTitleView titleBar;

  @NonNull
  public final EditText tvBandAddress;

  @NonNull
  public final TextView tvBankAddressTitle;

  /**
   * Holds the ViewStub itself. Once the stub's inflate() has been called, the stub leaves the view
   * tree, and this field still refers to the stub, not to the view that replaced it.
   */
  @NonNull
  public final ViewStub vsInfoDisable;

  /**
   * As with vsInfoDisable, the content this stub brings in is reached through the stub's inflate()
   * result, since this binding has no fields for views inside it.
   */
  @NonNull
  public final ViewStub vsInfoEnable;

  /**
   * Stores the arguments unchecked; bind, its only caller, has already verified that each is
   * non-null.
   */
  private ActivityVoucherBinding(@NonNull LinearLayout rootView, @NonNull TextView awardTips,
      @NonNull EditText bankCard, @NonNull TextView bankCardTitle, @NonNull LinearLayout bankInfo,
      @NonNull TextView bankName, @NonNull TextView bankNameTitle, @NonNull TextView bankTips,
      @NonNull EditText chooseBank, @NonNull TextView chooseBankTitle,
      @NonNull ImageView onlineService, @NonNull TextView paymentTypeName,
      @NonNull ImageView questionTag, @NonNull EditText realName, @NonNull TextView realNameTitle,
      @NonNull EditText subBankName, @NonNull TextView subBankNameTitle,
      @NonNull TextView submit, @NonNull MFTitleView titleBar, @NonNull EditText tvBandAddress,
      @NonNull TextView tvBankAddressTitle, @NonNull ViewStub vsInfoDisable,
      @NonNull ViewStub vsInfoEnable) {
    this.rootView = rootView;
    this.awardTips = awardTips;
    this.bankCard = bankCard;
    this.bankCardTitle = bankCardTitle;
    this.bankInfo = bankInfo;
    this.bankName = bankName;
    this.bankNameTitle = bankNameTitle;
    this.bankTips = bankTips;
    this.chooseBank = chooseBank;
    this.chooseBankTitle = chooseBankTitle;
    this.onlineService = onlineService;
    this.paymentTypeName = paymentTypeName;
    this.questionTag = questionTag;
    this.realName = realName;
    this.realNameTitle = realNameTitle;
    this.subBankName = subBankName;
    this.subBankNameTitle = subBankNameTitle;
    this.submit = submit;
    this.titleBar = titleBar;
    this.tvBandAddress = tvBandAddress;
    this.tvBankAddressTitle = tvBankAddressTitle;
    this.vsInfoDisable = vsInfoDisable;
    this.vsInfoEnable = vsInfoEnable;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout parameters are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the new root itself; with true it
    // would return the parent.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must run before either ViewStub is inflated. An inflated stub is no longer among the root's
   * descendants, so its lookup can return null and make bind throw.
   */
  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.awardTips;
      // A null result means the id is not found below the root. The assignment to the declared
      // type throws ClassCastException if the view under this id has another class.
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
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.choose_bank;
      EditText chooseBank = ViewBindings.findChildViewById(rootView, id);
      if (chooseBank == null) {
        break missingId;
      }

      id = R.id.choose_bank_title;
      TextView chooseBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseBankTitle == null) {
        break missingId;
      }

      id = R.id.onlineService;
      ImageView onlineService = ViewBindings.findChildViewById(rootView, id);
      if (onlineService == null) {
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

      id = R.id.titleBar;
      MFTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBandAddress;
      EditText tvBandAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBandAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank_address_title;
      TextView tvBankAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAddressTitle == null) {
        break missingId;
      }

      id = R.id.vsInfoDisable;
      // The ViewStub is looked up like any other child; it only needs to be present in the tree,
      // not inflated.
      ViewStub vsInfoDisable = ViewBindings.findChildViewById(rootView, id);
      if (vsInfoDisable == null) {
        break missingId;
      }

      id = R.id.vsInfoEnable;
      ViewStub vsInfoEnable = ViewBindings.findChildViewById(rootView, id);
      if (vsInfoEnable == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that has every id but is not a
      // LinearLayout therefore fails with ClassCastException, not the missing-view exception.
      return new ActivityVoucherBinding((LinearLayout) rootView, awardTips, bankCard,
          bankCardTitle, bankInfo, bankName, bankNameTitle, bankTips, chooseBank, chooseBankTitle,
          onlineService, paymentTypeName, questionTag, realName, realNameTitle, subBankName,
          subBankNameTitle, submit, titleBar, tvBandAddress, tvBankAddressTitle, vsInfoDisable,
          vsInfoEnable);
    }
    // id holds the id that failed. For example, if only vsInfoEnable is absent, all the earlier
    // checks pass, id ends as R.id.vsInfoEnable, and the message ends with id/vsInfoEnable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
