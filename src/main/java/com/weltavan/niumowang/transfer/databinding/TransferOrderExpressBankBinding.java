/*
 * Inflates the order express and bank layout and binds sixteen of its descendants to final fields,
 * among them three RelativeLayout containers. Inflation goes through the two inflate overloads
 * into bind. bind looks up every id in a fixed order, stops at the first one missing, and
 * otherwise calls the private constructor with all sixteen views. Some resource ids are snake_case
 * while the fields are camelCase, so the name in an error message can differ from the field name.
 * The root must be a LinearLayout.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferOrderExpressBankBinding implements ViewBinding {
  /**
   * Root LinearLayout, private and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankCard;

  @NonNull
  public final TextView bankCardTxt;

  @NonNull
  public final RelativeLayout bankInfoLayout;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameTxt;

  @NonNull
  public final TextView expressCompanyTitle;

  @NonNull
  public final TextView expressCompanyTv;

  @NonNull
  public final RelativeLayout expressInfoLayout;

  @NonNull
  public final TextView expressNumTitle;

  @NonNull
  public final TextView expressNumTv;

  /**
   * Bound as plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View lineAccount;

  @NonNull
  public final TextView payeeName;

  @NonNull
  public final TextView payeeNameTxt;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final RelativeLayout paymentTypeLayout;

  @NonNull
  public final TextView paymentTypeName;

  /**
   * Parameters follow the lookup order in bind one for one, and many share the TextView type, so
   * swapping two in a call would still compile and silently bind the wrong views.
   */
  private TransferOrderExpressBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankCard, @NonNull TextView bankCardTxt,
      @NonNull RelativeLayout bankInfoLayout, @NonNull TextView bankName,
      @NonNull TextView bankNameTxt, @NonNull TextView expressCompanyTitle,
      @NonNull TextView expressCompanyTv, @NonNull RelativeLayout expressInfoLayout,
      @NonNull TextView expressNumTitle, @NonNull TextView expressNumTv,
      @NonNull View lineAccount, @NonNull TextView payeeName, @NonNull TextView payeeNameTxt,
      @NonNull TextView paymentType, @NonNull RelativeLayout paymentTypeLayout,
      @NonNull TextView paymentTypeName) {
    this.rootView = rootView;
    this.bankCard = bankCard;
    this.bankCardTxt = bankCardTxt;
    this.bankInfoLayout = bankInfoLayout;
    this.bankName = bankName;
    this.bankNameTxt = bankNameTxt;
    this.expressCompanyTitle = expressCompanyTitle;
    this.expressCompanyTv = expressCompanyTv;
    this.expressInfoLayout = expressInfoLayout;
    this.expressNumTitle = expressNumTitle;
    this.expressNumTv = expressNumTv;
    this.lineAccount = lineAccount;
    this.payeeName = payeeName;
    this.payeeNameTxt = payeeNameTxt;
    this.paymentType = paymentType;
    this.paymentTypeLayout = paymentTypeLayout;
    this.paymentTypeName = paymentTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOrderExpressBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOrderExpressBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflation only borrows the parent's layout parameters; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.transfer_order_express_bank, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOrderExpressBankBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bankCard;
      TextView bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bankCardTxt;
      TextView bankCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankCardTxt == null) {
        break missingId;
      }

      // The resource id is bank_info_layout while the field is bankInfoLayout, so a missing view
      // here is reported as id/bank_info_layout.
      id = R.id.bank_info_layout;
      RelativeLayout bankInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoLayout == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNameTxt;
      TextView bankNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTxt == null) {
        break missingId;
      }

      // express_company_title and the next three ids also use snake_case; each maps to the
      // camelCase field made of the same words.
      id = R.id.express_company_title;
      TextView expressCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (expressCompanyTitle == null) {
        break missingId;
      }

      id = R.id.express_company_tv;
      TextView expressCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (expressCompanyTv == null) {
        break missingId;
      }

      id = R.id.express_info_layout;
      RelativeLayout expressInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressInfoLayout == null) {
        break missingId;
      }

      id = R.id.express_num_title;
      TextView expressNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (expressNumTitle == null) {
        break missingId;
      }

      id = R.id.express_num_tv;
      TextView expressNumTv = ViewBindings.findChildViewById(rootView, id);
      if (expressNumTv == null) {
        break missingId;
      }

      id = R.id.lineAccount;
      // Any View type passes this lookup, unlike the TextView and RelativeLayout lookups around
      // it.
      View lineAccount = ViewBindings.findChildViewById(rootView, id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.payeeName;
      TextView payeeName = ViewBindings.findChildViewById(rootView, id);
      if (payeeName == null) {
        break missingId;
      }

      id = R.id.payeeNameTxt;
      TextView payeeNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (payeeNameTxt == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      // payment_type_layout is snake_case while its neighbours paymentType and paymentTypeName are
      // camelCase, so search the layout by the id shown here, not by the field name.
      id = R.id.payment_type_layout;
      RelativeLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.paymentTypeName;
      TextView paymentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast then requires the root
      // itself to be a LinearLayout.
      return new TransferOrderExpressBankBinding((LinearLayout) rootView, bankCard, bankCardTxt,
          bankInfoLayout, bankName, bankNameTxt, expressCompanyTitle, expressCompanyTv,
          expressInfoLayout, expressNumTitle, expressNumTv, lineAccount, payeeName, payeeNameTxt,
          paymentType, paymentTypeLayout, paymentTypeName);
    }
    // Example: if bankCard through expressCompanyTv are found but express_info_layout is not, id
    // holds R.id.express_info_layout and the eight later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, so it reads "Missing required view with ID: " followed by
    // the full package:id/name string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
