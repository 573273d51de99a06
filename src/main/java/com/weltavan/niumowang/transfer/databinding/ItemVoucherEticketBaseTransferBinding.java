/*
 * Holds typed references to every required view of the item_voucher_eticket_base_transfer layout,
 * so callers can reach those views without doing their own lookups. inflate builds the view tree
 * from that layout and hands its root to bind. bind finds each child by id in a fixed order and
 * then calls the private constructor with all of them. bind can also be called directly on a root
 * that was inflated elsewhere, such as an item view an adapter already created. Once an instance
 * exists, its references are all final and no view is looked up again.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot(). Every public
 * field is set once, by the constructor, and none is null after a successful bind.
 */
public final class ItemVoucherEticketBaseTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed to ConstraintLayout
   * so callers get layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvUserInfo;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so a set of rows can be shown or hidden with one call. groupName works the same
   * way.
   */
  @NonNull
  public final Group groupIdCard;

  @NonNull
  public final Group groupName;

  @NonNull
  public final ImageView ivSecondTips;

  @NonNull
  public final ImageView ivThirdTips;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final View lineSend;

  @NonNull
  public final View lineUserInfo;

  @NonNull
  public final RecyclerView rvSendScreenShot;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountCopy;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyTips;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdCardCopy;

  @NonNull
  public final TextView tvIdCardTitle;

  @NonNull
  public final TextView tvNameCopy;

  @NonNull
  public final EditText tvOrderNumber;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondTips;

  @NonNull
  public final TextView tvSendScreenShot;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvThirdTips;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * Private, so bind is the only way to get an instance; bind calls it only after every argument
   * has been found and is non-null.
   */
  private ItemVoucherEticketBaseTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvUserInfo, @NonNull Group groupIdCard, @NonNull Group groupName,
      @NonNull ImageView ivSecondTips, @NonNull ImageView ivThirdTips, @NonNull ImageView ivTips,
      @NonNull View lineSend, @NonNull View lineUserInfo, @NonNull RecyclerView rvSendScreenShot,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountCopy, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvCopy, @NonNull TextView tvCopyTips, @NonNull TextView tvIdCard,
      @NonNull TextView tvIdCardCopy, @NonNull TextView tvIdCardTitle, @NonNull TextView tvNameCopy,
      @NonNull EditText tvOrderNumber, @NonNull TextView tvSecond, @NonNull TextView tvSecondTips,
      @NonNull TextView tvSendScreenShot, @NonNull TextView tvThird, @NonNull TextView tvThirdTips,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNameTitle) {
    this.rootView = rootView;
    this.cvUserInfo = cvUserInfo;
    this.groupIdCard = groupIdCard;
    this.groupName = groupName;
    this.ivSecondTips = ivSecondTips;
    this.ivThirdTips = ivThirdTips;
    this.ivTips = ivTips;
    this.lineSend = lineSend;
    this.lineUserInfo = lineUserInfo;
    this.rvSendScreenShot = rvSendScreenShot;
    this.tvAccount = tvAccount;
    this.tvAccountCopy = tvAccountCopy;
    this.tvAccountTitle = tvAccountTitle;
    this.tvCopy = tvCopy;
    this.tvCopyTips = tvCopyTips;
    this.tvIdCard = tvIdCard;
    this.tvIdCardCopy = tvIdCardCopy;
    this.tvIdCardTitle = tvIdCardTitle;
    this.tvNameCopy = tvNameCopy;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSecond = tvSecond;
    this.tvSecondTips = tvSecondTips;
    this.tvSendScreenShot = tvSendScreenShot;
    this.tvThird = tvThird;
    this.tvThirdTips = tvThirdTips;
    this.tvUserName = tvUserName;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater drops the root's layout_* attributes. Use the
   * three-argument form when the view will live inside a ViewGroup such as a RecyclerView.
   */
  @NonNull
  public static ItemVoucherEticketBaseTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherEticketBaseTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent is used only to build layout params. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_voucher_eticket_base_transfer, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so calling with attachToParent true and a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherEticketBaseTransferBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id it is about to search for before the lookup, so a
    // break leaves id holding the first view that was not found. The code after the block can then
    // name it. Lookups run in field order, so if both tvCopy and tvThird are absent, only tvCopy
    // is reported.
    missingId: {
      id = R.id.cvUserInfo;
      CardView cvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvUserInfo == null) {
        break missingId;
      }

      id = R.id.groupIdCard;
      Group groupIdCard = ViewBindings.findChildViewById(rootView, id);
      if (groupIdCard == null) {
        break missingId;
      }

      id = R.id.groupName;
      Group groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.ivSecondTips;
      ImageView ivSecondTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondTips == null) {
        break missingId;
      }

      id = R.id.ivThirdTips;
      ImageView ivThirdTips = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdTips == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.lineSend;
      View lineSend = ViewBindings.findChildViewById(rootView, id);
      if (lineSend == null) {
        break missingId;
      }

      id = R.id.lineUserInfo;
      View lineUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineUserInfo == null) {
        break missingId;
      }

      id = R.id.rvSendScreenShot;
      RecyclerView rvSendScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (rvSendScreenShot == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountCopy;
      TextView tvAccountCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCopy == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCopyTips;
      TextView tvCopyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTips == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvIdCardCopy;
      TextView tvIdCardCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardCopy == null) {
        break missingId;
      }

      id = R.id.tvIdCardTitle;
      TextView tvIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardTitle == null) {
        break missingId;
      }

      id = R.id.tvNameCopy;
      TextView tvNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCopy == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      EditText tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSecondTips;
      TextView tvSecondTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTips == null) {
        break missingId;
      }

      id = R.id.tvSendScreenShot;
      TextView tvSendScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (tvSendScreenShot == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvThirdTips;
      TextView tvThirdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTips == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameTitle;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root is not looked up, only cast, which is
      // why it appears here and not among the checks above.
      return new ItemVoucherEticketBaseTransferBinding((ConstraintLayout) rootView, cvUserInfo,
          groupIdCard, groupName, ivSecondTips, ivThirdTips, ivTips, lineSend, lineUserInfo,
          rvSendScreenShot, tvAccount, tvAccountCopy, tvAccountTitle, tvCopy, tvCopyTips, tvIdCard,
          tvIdCardCopy, tvIdCardTitle, tvNameCopy, tvOrderNumber, tvSecond, tvSecondTips,
          tvSendScreenShot, tvThird, tvThirdTips, tvUserName, tvUserNameTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tvCopy yields
    // a message ending in id/tvCopy instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block. Because the
    // lookups depend only on the layout, a layout lacking one of these ids fails on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
