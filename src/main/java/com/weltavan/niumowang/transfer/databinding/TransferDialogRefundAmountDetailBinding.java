/*
 * Inflates or wraps one layout and exposes its LinearLayout root plus ten required child views as
 * final fields. Both inflate overloads end in bind, which looks up every id in a fixed order and
 * only then calls the private constructor. The first id that is not found stops the lookups and
 * becomes a NullPointerException naming that resource, so a binding either has every view or is
 * never created.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferDialogRefundAmountDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView amountClose;

  @NonNull
  public final TextView amountServiceCash;

  @NonNull
  public final LinearLayout amountServiceLayout;

  @NonNull
  public final TextView amountServiceNum;

  @NonNull
  public final TextView amountSumNum;

  @NonNull
  public final TextView amountSumTitle;

  @NonNull
  public final TextView amountTicketPriceCash;

  @NonNull
  public final LinearLayout amountTicketPricePointLayout;

  @NonNull
  public final TextView amountTicketPricePointText;

  @NonNull
  public final TextView amountTicketPriceTotal;

  private TransferDialogRefundAmountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView amountClose, @NonNull TextView amountServiceCash,
      @NonNull LinearLayout amountServiceLayout, @NonNull TextView amountServiceNum,
      @NonNull TextView amountSumNum, @NonNull TextView amountSumTitle,
      @NonNull TextView amountTicketPriceCash, @NonNull LinearLayout amountTicketPricePointLayout,
      @NonNull TextView amountTicketPricePointText, @NonNull TextView amountTicketPriceTotal) {
    this.rootView = rootView;
    this.amountClose = amountClose;
    this.amountServiceCash = amountServiceCash;
    this.amountServiceLayout = amountServiceLayout;
    this.amountServiceNum = amountServiceNum;
    this.amountSumNum = amountSumNum;
    this.amountSumTitle = amountSumTitle;
    this.amountTicketPriceCash = amountTicketPriceCash;
    this.amountTicketPricePointLayout = amountTicketPricePointLayout;
    this.amountTicketPricePointText = amountTicketPricePointText;
    this.amountTicketPriceTotal = amountTicketPriceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater drops the root element's layout_ attributes, so whoever adds
   * the returned root later supplies its size.
   */
  @NonNull
  public static TransferDialogRefundAmountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferDialogRefundAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is always
    // false so the returned view is the layout root and not the parent; adding it by hand
    // afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.transfer_dialog_refund_amount_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so that
    // combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDialogRefundAmountDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the same alphabetical order as the fields, so when several views are absent
    // only the first is reported; if amountServiceNum and amountSumTitle are both missing, the
    // message names amountServiceNum.
    missingId: {
      id = R.id.amountClose;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // result is cast to the declared type, so a view with the id but of another class throws
      // ClassCastException here instead.
      ImageView amountClose = ViewBindings.findChildViewById(rootView, id);
      if (amountClose == null) {
        break missingId;
      }

      id = R.id.amountServiceCash;
      TextView amountServiceCash = ViewBindings.findChildViewById(rootView, id);
      if (amountServiceCash == null) {
        break missingId;
      }

      id = R.id.amountServiceLayout;
      LinearLayout amountServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountServiceLayout == null) {
        break missingId;
      }

      id = R.id.amountServiceNum;
      TextView amountServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (amountServiceNum == null) {
        break missingId;
      }

      id = R.id.amountSumNum;
      TextView amountSumNum = ViewBindings.findChildViewById(rootView, id);
      if (amountSumNum == null) {
        break missingId;
      }

      id = R.id.amountSumTitle;
      TextView amountSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountSumTitle == null) {
        break missingId;
      }

      id = R.id.amountTicketPriceCash;
      TextView amountTicketPriceCash = ViewBindings.findChildViewById(rootView, id);
      if (amountTicketPriceCash == null) {
        break missingId;
      }

      id = R.id.amountTicketPricePointLayout;
      LinearLayout amountTicketPricePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTicketPricePointLayout == null) {
        break missingId;
      }

      id = R.id.amountTicketPricePointText;
      TextView amountTicketPricePointText = ViewBindings.findChildViewById(rootView, id);
      if (amountTicketPricePointText == null) {
        break missingId;
      }

      id = R.id.amountTicketPriceTotal;
      TextView amountTicketPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (amountTicketPriceTotal == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast needs the layout root itself to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new TransferDialogRefundAmountDetailBinding((LinearLayout) rootView, amountClose,
          amountServiceCash, amountServiceLayout, amountServiceNum, amountSumNum, amountSumTitle,
          amountTicketPriceCash, amountTicketPricePointLayout, amountTicketPricePointText,
          amountTicketPriceTotal);
    }
    // id still holds the value set just before the failing lookup; getResourceName gives the full
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/amountSumNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
