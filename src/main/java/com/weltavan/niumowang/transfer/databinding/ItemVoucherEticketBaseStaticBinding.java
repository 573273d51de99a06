/*
 * Binds the item_voucher_eticket_base_static layout, a LinearLayout whose eleven named descendants
 * become final fields: the EditTexts etAccount, etPassword, etSmsCode and tvOrderNumber, the
 * LinearLayout llAccount, two RecyclerViews and five TextViews. Both inflate overloads end in
 * bind, which looks the children up in a fixed order. On the first absent view it throws a
 * NullPointerException naming that id, so a binding is never built with a null field.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class ItemVoucherEticketBaseStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final RecyclerView rvOrderScreenShot;

  @NonNull
  public final RecyclerView rvSmsCodeScreenShot;

  @NonNull
  public final TextView tvETicketType;

  /**
   * tvOrderNumber is an EditText, so its text can be edited; since EditText extends TextView, code
   * treating it as a TextView still works.
   */
  @NonNull
  public final EditText tvOrderNumber;

  @NonNull
  public final TextView tvOrderScreenShot;

  @NonNull
  public final TextView tvSmsCodeScreenShot;

  @NonNull
  public final TextView tvTransferInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemVoucherEticketBaseStaticBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull EditText etSmsCode,
      @NonNull LinearLayout llAccount, @NonNull RecyclerView rvOrderScreenShot,
      @NonNull RecyclerView rvSmsCodeScreenShot, @NonNull TextView tvETicketType,
      @NonNull EditText tvOrderNumber, @NonNull TextView tvOrderScreenShot,
      @NonNull TextView tvSmsCodeScreenShot, @NonNull TextView tvTransferInfo) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.llAccount = llAccount;
    this.rvOrderScreenShot = rvOrderScreenShot;
    this.rvSmsCodeScreenShot = rvSmsCodeScreenShot;
    this.tvETicketType = tvETicketType;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderScreenShot = tvOrderScreenShot;
    this.tvSmsCodeScreenShot = tvSmsCodeScreenShot;
    this.tvTransferInfo = tvTransferInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherEticketBaseStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherEticketBaseStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new LinearLayout rather than the parent; when
    // attachToParent is true, addView runs on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_voucher_eticket_base_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherEticketBaseStaticBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order and the first missing view ends the block, so if etSmsCode and
    // tvTransferInfo are both absent only etSmsCode is reported.
    missingId: {
      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.llAccount;
      // Views nested at any depth below the root are found, because each child's findViewById
      // search recurses through its own descendants.
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.rvOrderScreenShot;
      RecyclerView rvOrderScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderScreenShot == null) {
        break missingId;
      }

      id = R.id.rvSmsCodeScreenShot;
      RecyclerView rvSmsCodeScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (rvSmsCodeScreenShot == null) {
        break missingId;
      }

      id = R.id.tvETicketType;
      TextView tvETicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvETicketType == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; if the
      // layout declares a different view type here, a ClassCastException is thrown.
      EditText tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderScreenShot;
      TextView tvOrderScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScreenShot == null) {
        break missingId;
      }

      id = R.id.tvSmsCodeScreenShot;
      TextView tvSmsCodeScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeScreenShot == null) {
        break missingId;
      }

      id = R.id.tvTransferInfo;
      TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the LinearLayout cast throws if the layout
      // root is of another type.
      return new ItemVoucherEticketBaseStaticBinding((LinearLayout) rootView, etAccount, etPassword,
          etSmsCode, llAccount, rvOrderScreenShot, rvSmsCodeScreenShot, tvETicketType,
          tvOrderNumber, tvOrderScreenShot, tvSmsCodeScreenShot, tvTransferInfo);
    }
    // id still holds the id of the failed lookup, for example R.id.tvOrderNumber when that view is
    // missing, which getResourceName turns into a package:id/tvOrderNumber name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
