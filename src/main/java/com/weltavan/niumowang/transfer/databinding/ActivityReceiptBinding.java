/*
 * Binds the receipt layout to typed fields: inflate builds the view tree from the layout resource
 * and then hands it to bind, which finds each required child by ID. Every field is filled once
 * through the private constructor, so callers read views through final fields instead of calling
 * findViewById. If any view is absent, bind throws an exception that names the first missing ID,
 * so no field can be null.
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

import com.hjq.bar.TitleBar;
import com.weltavan.niumowang.transfer.R;

/**
 * Instances come only from bind, so every field below is non-null once an object exists.
 */
public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout.
   */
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
  public final TextView bankTransferMoneyTips;

  /**
   * Field names are camel-case forms of the IDs; for example, the ID choose_bank gives chooseBank.
   */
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
  public final TitleBar titleBar;

  /**
   * An EditText, although its name begins with tv.
   */
  @NonNull
  public final EditText tvBandAddress;

  @NonNull
  public final TextView tvBankAddressTitle;

  /**
   * Parameters follow field order, and bind passes them in that same order.
   */
  private ActivityReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView awardTips,
      @NonNull EditText bankCard, @NonNull TextView bankCardTitle, @NonNull LinearLayout bankInfo,
      @NonNull TextView bankName, @NonNull TextView bankNameTitle, @NonNull TextView bankTips,
      @NonNull TextView bankTransferMoneyTips, @NonNull EditText chooseBank,
      @NonNull TextView chooseBankTitle, @NonNull ImageView onlineService,
      @NonNull TextView paymentTypeName, @NonNull ImageView questionTag, @NonNull EditText realName,
      @NonNull TextView realNameTitle, @NonNull EditText subBankName,
      @NonNull TextView subBankNameTitle, @NonNull TextView submit, @NonNull TitleBar titleBar,
      @NonNull EditText tvBandAddress, @NonNull TextView tvBankAddressTitle) {
    this.rootView = rootView;
    this.awardTips = awardTips;
    this.bankCard = bankCard;
    this.bankCardTitle = bankCardTitle;
    this.bankInfo = bankInfo;
    this.bankName = bankName;
    this.bankNameTitle = bankNameTitle;
    this.bankTips = bankTips;
    this.bankTransferMoneyTips = bankTransferMoneyTips;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root itself, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so LayoutInflater returns the layout root rather
    // than the parent, which keeps the LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      // Adding by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it searches an existing view tree, so it also works on a view inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; the block only ends normally through the return.
    missingId: {
      // For example, if awardTips is absent, id still holds R.id.awardTips and the exception names
      // it.
      id = R.id.awardTips;
      TextView awardTips = rootView.findViewById(id);
      if (awardTips == null) {
        break missingId;
      }

      id = R.id.bankCard;
      EditText bankCard = rootView.findViewById(id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bankCardTitle;
      TextView bankCardTitle = rootView.findViewById(id);
      if (bankCardTitle == null) {
        break missingId;
      }

      id = R.id.bankInfo;
      LinearLayout bankInfo = rootView.findViewById(id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNameTitle;
      TextView bankNameTitle = rootView.findViewById(id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.bankTips;
      TextView bankTips = rootView.findViewById(id);
      if (bankTips == null) {
        break missingId;
      }

      id = R.id.bankTransferMoneyTips;
      TextView bankTransferMoneyTips = rootView.findViewById(id);
      if (bankTransferMoneyTips == null) {
        break missingId;
      }

      id = R.id.choose_bank;
      EditText chooseBank = rootView.findViewById(id);
      if (chooseBank == null) {
        break missingId;
      }

      id = R.id.choose_bank_title;
      TextView chooseBankTitle = rootView.findViewById(id);
      if (chooseBankTitle == null) {
        break missingId;
      }

      id = R.id.onlineService;
      ImageView onlineService = rootView.findViewById(id);
      if (onlineService == null) {
        break missingId;
      }

      id = R.id.payment_type_name;
      TextView paymentTypeName = rootView.findViewById(id);
      if (paymentTypeName == null) {
        break missingId;
      }

      id = R.id.question_tag;
      ImageView questionTag = rootView.findViewById(id);
      if (questionTag == null) {
        break missingId;
      }

      id = R.id.realName;
      EditText realName = rootView.findViewById(id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.realNameTitle;
      TextView realNameTitle = rootView.findViewById(id);
      if (realNameTitle == null) {
        break missingId;
      }

      id = R.id.subBankName;
      EditText subBankName = rootView.findViewById(id);
      if (subBankName == null) {
        break missingId;
      }

      id = R.id.subBankNameTitle;
      TextView subBankNameTitle = rootView.findViewById(id);
      if (subBankNameTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBandAddress;
      EditText tvBandAddress = rootView.findViewById(id);
      if (tvBandAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank_address_title;
      TextView tvBankAddressTitle = rootView.findViewById(id);
      if (tvBankAddressTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityReceiptBinding((LinearLayout) rootView, awardTips, bankCard, bankCardTitle,
          bankInfo, bankName, bankNameTitle, bankTips, bankTransferMoneyTips, chooseBank,
          chooseBankTitle, onlineService, paymentTypeName, questionTag, realName, realNameTitle,
          subBankName, subBankNameTitle, submit, titleBar, tvBandAddress, tvBankAddressTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing submit view is reported as
    // that package's id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
