/*
 * Holds a typed reference to each view of the transfer order detail screen, so callers can reach
 * them without looking them up by id again. An instance comes only from inflate or bind. Inflate
 * builds the view tree from R.layout.activity_transfer_order_detail and hands its root to bind.
 * Bind resolves each expected child by id and passes all of them, together with the root, to the
 * private constructor. Bind throws instead of returning a partial result, so every public field of
 * an instance refers to a real view, and the root must be a LinearLayout because bind casts it.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.transferorderdetail.view.TransferOrderDetailExpressView;
import com.weltavan.niumowang.transfer.transferorderdetail.view.TransferOrderDetailShowView;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot; all state is set once in the constructor and never changes afterwards.
 */
public final class ActivityTransferOrderDetailBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the inflated tree, returned by getRoot; it is the same object as
   * transferActivityTransferOrderDetail because bind passes the one cast root to both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  /**
   * Typed as a view class from this module, so the view carrying this id must be that class or a
   * subclass, or the lookup in bind fails.
   */
  @NonNull
  public final TransferOrderDetailExpressView detailExpress;

  @NonNull
  public final TransferOrderDetailShowView detailShow;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one field shows or hides a set of views together; the same holds for the other Group fields
   * below.
   */
  @NonNull
  public final Group groupAccount;

  @NonNull
  public final Group groupEticketType;

  @NonNull
  public final Group groupOrder;

  @NonNull
  public final Group groupOriginalOrder;

  @NonNull
  public final Group groupPassword;

  @NonNull
  public final Group groupPrePhone;

  @NonNull
  public final Group groupSmsCode;

  @NonNull
  public final Group groupSmsText;

  @NonNull
  public final Group groupTicketRoot;

  @NonNull
  public final Group groupTransfer;

  @NonNull
  public final SimpleDraweeView ivTicketPhoto;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View lineOrder;

  @NonNull
  public final ImageView onlineServiceCenter;

  @NonNull
  public final ConstraintLayout operationLayout;

  @NonNull
  public final TextView orderHintTv;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberTxt;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTimeTxt;

  @NonNull
  public final ConstraintLayout reSubmitLayout;

  /**
   * A SwipeRefreshLayout from the swiperefreshlayout library; it is found by id like any other
   * child, not taken as the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrderPicture;

  @NonNull
  public final RecyclerView rvSmsCodePicture;

  @NonNull
  public final RecyclerView rvTransferScreenShot;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView ticketPhotoTitle;

  @NonNull
  public final MFTitleView titleBar;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always equals rootView
   * and no separate view with this id is required.
   */
  @NonNull
  public final LinearLayout transferActivityTransferOrderDetail;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvETicketType;

  @NonNull
  public final TextView tvETicketTypeTitle;

  @NonNull
  public final TextView tvOrderPicture;

  @NonNull
  public final TextView tvOriginalOrderNo;

  @NonNull
  public final TextView tvOriginalOrderNoTitle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvPrePhoneNumber;

  @NonNull
  public final TextView tvPrePhoneNumberTitle;

  @NonNull
  public final TextView tvReSubmit;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvSmsCodePicture;

  @NonNull
  public final TextView tvSmsCodeTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTransferNum;

  @NonNull
  public final TextView tvTransferNumTitle;

  @NonNull
  public final TextView tvTransferPrice;

  @NonNull
  public final TextView tvTransferPriceTitle;

  @NonNull
  public final TextView tvTransferScreenShot;

  @NonNull
  public final TextView tvTransferType;

  @NonNull
  public final TextView tvTransferTypeTitle;

  @NonNull
  public final ConstraintLayout voucherLayout;

  /**
   * Private so that bind is the only way in, which guarantees each argument was already checked
   * non-null; the parameter order must match the argument order of the call at the end of bind
   * exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivityTransferOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTime, @NonNull TransferOrderDetailExpressView detailExpress,
      @NonNull TransferOrderDetailShowView detailShow, @NonNull Group groupAccount,
      @NonNull Group groupEticketType, @NonNull Group groupOrder,
      @NonNull Group groupOriginalOrder, @NonNull Group groupPassword,
      @NonNull Group groupPrePhone, @NonNull Group groupSmsCode, @NonNull Group groupSmsText,
      @NonNull Group groupTicketRoot, @NonNull Group groupTransfer,
      @NonNull SimpleDraweeView ivTicketPhoto, @NonNull View line1, @NonNull View lineOrder,
      @NonNull ImageView onlineServiceCenter, @NonNull ConstraintLayout operationLayout,
      @NonNull TextView orderHintTv, @NonNull TextView orderNumber,
      @NonNull TextView orderNumberTxt, @NonNull TextView orderStatus,
      @NonNull TextView orderTimeTxt, @NonNull ConstraintLayout reSubmitLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvOrderPicture,
      @NonNull RecyclerView rvSmsCodePicture, @NonNull RecyclerView rvTransferScreenShot,
      @NonNull NestedScrollView scrollview, @NonNull Space space,
      @NonNull TextView ticketPhotoTitle, @NonNull MFTitleView titleBar,
      @NonNull LinearLayout transferActivityTransferOrderDetail, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvComments, @NonNull TextView tvCommentsTitle,
      @NonNull TextView tvETicketType, @NonNull TextView tvETicketTypeTitle,
      @NonNull TextView tvOrderPicture, @NonNull TextView tvOriginalOrderNo,
      @NonNull TextView tvOriginalOrderNoTitle, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvPrePhoneNumber,
      @NonNull TextView tvPrePhoneNumberTitle, @NonNull TextView tvReSubmit,
      @NonNull TextView tvSmsCode, @NonNull TextView tvSmsCodePicture,
      @NonNull TextView tvSmsCodeTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvTransferNum, @NonNull TextView tvTransferNumTitle,
      @NonNull TextView tvTransferPrice, @NonNull TextView tvTransferPriceTitle,
      @NonNull TextView tvTransferScreenShot, @NonNull TextView tvTransferType,
      @NonNull TextView tvTransferTypeTitle, @NonNull ConstraintLayout voucherLayout) {
    // Each parameter is stored once into its final field; adding a view to the layout means adding
    // a field, a parameter, an assignment and a lookup in bind together.
    this.rootView = rootView;
    this.createTime = createTime;
    this.detailExpress = detailExpress;
    this.detailShow = detailShow;
    this.groupAccount = groupAccount;
    this.groupEticketType = groupEticketType;
    this.groupOrder = groupOrder;
    this.groupOriginalOrder = groupOriginalOrder;
    this.groupPassword = groupPassword;
    this.groupPrePhone = groupPrePhone;
    this.groupSmsCode = groupSmsCode;
    this.groupSmsText = groupSmsText;
    this.groupTicketRoot = groupTicketRoot;
    this.groupTransfer = groupTransfer;
    this.ivTicketPhoto = ivTicketPhoto;
    this.line1 = line1;
    this.lineOrder = lineOrder;
    this.onlineServiceCenter = onlineServiceCenter;
    this.operationLayout = operationLayout;
    this.orderHintTv = orderHintTv;
    this.orderNumber = orderNumber;
    this.orderNumberTxt = orderNumberTxt;
    this.orderStatus = orderStatus;
    this.orderTimeTxt = orderTimeTxt;
    this.reSubmitLayout = reSubmitLayout;
    this.refreshLayout = refreshLayout;
    this.rvOrderPicture = rvOrderPicture;
    this.rvSmsCodePicture = rvSmsCodePicture;
    this.rvTransferScreenShot = rvTransferScreenShot;
    this.scrollview = scrollview;
    this.space = space;
    this.ticketPhotoTitle = ticketPhotoTitle;
    this.titleBar = titleBar;
    this.transferActivityTransferOrderDetail = transferActivityTransferOrderDetail;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvCancel = tvCancel;
    this.tvComments = tvComments;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvETicketType = tvETicketType;
    this.tvETicketTypeTitle = tvETicketTypeTitle;
    this.tvOrderPicture = tvOrderPicture;
    this.tvOriginalOrderNo = tvOriginalOrderNo;
    this.tvOriginalOrderNoTitle = tvOriginalOrderNoTitle;
    this.tvPassword = tvPassword;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPrePhoneNumber = tvPrePhoneNumber;
    this.tvPrePhoneNumberTitle = tvPrePhoneNumberTitle;
    this.tvReSubmit = tvReSubmit;
    this.tvSmsCode = tvSmsCode;
    this.tvSmsCodePicture = tvSmsCodePicture;
    this.tvSmsCodeTitle = tvSmsCodeTitle;
    this.tvSubmit = tvSubmit;
    this.tvTransferNum = tvTransferNum;
    this.tvTransferNumTitle = tvTransferNumTitle;
    this.tvTransferPrice = tvTransferPrice;
    this.tvTransferPriceTitle = tvTransferPriceTitle;
    this.tvTransferScreenShot = tvTransferScreenShot;
    this.tvTransferType = tvTransferType;
    this.tvTransferTypeTitle = tvTransferTypeTitle;
    this.voucherLayout = voucherLayout;
  }

  /**
   * The covariant LinearLayout return type is allowed because it narrows the View return type of
   * the interface method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls are cheap and always yield the
    // same object.
    return rootView;
  }

  /**
   * Convenience form with no parent: the tree is built detached, and it gets no layout params from
   * a parent at this point.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the three-argument form
    // from ever reaching parent.addView here.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null; with a null parent and
   * true, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate even when attaching, because with true that
    // call returns the parent rather than the layout root, and bind needs the layout root to cast
    // and search.
    View root = inflater.inflate(R.layout.activity_transfer_order_detail, parent, false);
    // Attaching happens by hand only after inflation, so the root is added as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any other caller's view tree.
    return bind(root);
  }

  /**
   * Accepts any view tree, inflated here or elsewhere, as long as its root is a LinearLayout and
   * it contains every expected id among its descendants; it fails fast on the first absent one.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return with id still set to the id
    // that failed; for example, if createTime is found but detailExpress is not, id holds
    // R.id.detailExpress at the break and the message names that entry.
    missingId: {
      id = R.id.createTime;
      // ViewBindings.findChildViewById searches below rootView and returns null on no match; the
      // generic result is cast to the declared type at this assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.detailExpress;
      TransferOrderDetailExpressView detailExpress = ViewBindings.findChildViewById(rootView, id);
      if (detailExpress == null) {
        break missingId;
      }

      id = R.id.detailShow;
      TransferOrderDetailShowView detailShow = ViewBindings.findChildViewById(rootView, id);
      if (detailShow == null) {
        break missingId;
      }

      id = R.id.groupAccount;
      Group groupAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupAccount == null) {
        break missingId;
      }

      id = R.id.groupEticketType;
      Group groupEticketType = ViewBindings.findChildViewById(rootView, id);
      if (groupEticketType == null) {
        break missingId;
      }

      id = R.id.groupOrder;
      Group groupOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupOrder == null) {
        break missingId;
      }

      id = R.id.groupOriginalOrder;
      Group groupOriginalOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupOriginalOrder == null) {
        break missingId;
      }

      id = R.id.groupPassword;
      Group groupPassword = ViewBindings.findChildViewById(rootView, id);
      if (groupPassword == null) {
        break missingId;
      }

      id = R.id.groupPrePhone;
      Group groupPrePhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPrePhone == null) {
        break missingId;
      }

      id = R.id.groupSmsCode;
      Group groupSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (groupSmsCode == null) {
        break missingId;
      }

      id = R.id.groupSmsText;
      Group groupSmsText = ViewBindings.findChildViewById(rootView, id);
      if (groupSmsText == null) {
        break missingId;
      }

      id = R.id.groupTicketRoot;
      Group groupTicketRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupTicketRoot == null) {
        break missingId;
      }

      id = R.id.groupTransfer;
      Group groupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (groupTransfer == null) {
        break missingId;
      }

      id = R.id.ivTicketPhoto;
      SimpleDraweeView ivTicketPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketPhoto == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineOrder;
      View lineOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineOrder == null) {
        break missingId;
      }

      id = R.id.onlineServiceCenter;
      ImageView onlineServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceCenter == null) {
        break missingId;
      }

      // The resource entry is snake case while the field is camel case, so searching the layout
      // file for the field name will not find this view; the error message would report
      // operation_layout.
      id = R.id.operation_layout;
      ConstraintLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.orderHintTv;
      TextView orderHintTv = ViewBindings.findChildViewById(rootView, id);
      if (orderHintTv == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberTxt;
      TextView orderNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTxt == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTimeTxt;
      TextView orderTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTxt == null) {
        break missingId;
      }

      id = R.id.reSubmitLayout;
      ConstraintLayout reSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (reSubmitLayout == null) {
        break missingId;
      }

      // Found as a descendant of rootView, not as the root; if the layout made it the root, this
      // lookup would not match it.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOrderPicture;
      RecyclerView rvOrderPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderPicture == null) {
        break missingId;
      }

      id = R.id.rvSmsCodePicture;
      RecyclerView rvSmsCodePicture = ViewBindings.findChildViewById(rootView, id);
      if (rvSmsCodePicture == null) {
        break missingId;
      }

      id = R.id.rvTransferScreenShot;
      RecyclerView rvTransferScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferScreenShot == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Another snake case resource name; the message on failure names ticket_photo_title, not
      // ticketPhotoTitle.
      id = R.id.ticket_photo_title;
      TextView ticketPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketPhotoTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MFTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out; a root of another class throws
      // ClassCastException here, but only if all the lookups above succeeded, because an earlier
      // missing id leaves the block first.
      LinearLayout transferActivityTransferOrderDetail = (LinearLayout) rootView;

      // Lookups resume after the cast; the order only decides which missing id is reported when
      // several are absent, since the first failure stops the search.
      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvETicketType;
      TextView tvETicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvETicketType == null) {
        break missingId;
      }

      id = R.id.tvETicketTypeTitle;
      TextView tvETicketTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvETicketTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderPicture;
      TextView tvOrderPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPicture == null) {
        break missingId;
      }

      id = R.id.tvOriginalOrderNo;
      TextView tvOriginalOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOriginalOrderNoTitle;
      TextView tvOriginalOrderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvPrePhoneNumber;
      TextView tvPrePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPrePhoneNumberTitle;
      TextView tvPrePhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvReSubmit;
      TextView tvReSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvReSubmit == null) {
        break missingId;
      }

      id = R.id.tvSmsCode;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tvSmsCodePicture;
      TextView tvSmsCodePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodePicture == null) {
        break missingId;
      }

      id = R.id.tvSmsCodeTitle;
      TextView tvSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTransferNum;
      TextView tvTransferNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNum == null) {
        break missingId;
      }

      id = R.id.tvTransferNumTitle;
      TextView tvTransferNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNumTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferPrice;
      TextView tvTransferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferPrice == null) {
        break missingId;
      }

      id = R.id.tvTransferPriceTitle;
      TextView tvTransferPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferScreenShot;
      TextView tvTransferScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferScreenShot == null) {
        break missingId;
      }

      id = R.id.tvTransferType;
      TextView tvTransferType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferType == null) {
        break missingId;
      }

      id = R.id.tvTransferTypeTitle;
      TextView tvTransferTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTypeTitle == null) {
        break missingId;
      }

      // The final check; reaching the return below means every expected child was found, so no
      // constructor argument is null.
      id = R.id.voucherLayout;
      ConstraintLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      // The root is cast again for the first parameter and passed a second time as
      // transferActivityTransferOrderDetail; arguments follow the constructor parameter order one
      // to one.
      return new ActivityTransferOrderDetailBinding((LinearLayout) rootView, createTime,
          detailExpress, detailShow, groupAccount, groupEticketType, groupOrder, groupOriginalOrder,
          groupPassword, groupPrePhone, groupSmsCode, groupSmsText, groupTicketRoot, groupTransfer,
          ivTicketPhoto, line1, lineOrder, onlineServiceCenter, operationLayout, orderHintTv,
          orderNumber, orderNumberTxt, orderStatus, orderTimeTxt, reSubmitLayout, refreshLayout,
          rvOrderPicture, rvSmsCodePicture, rvTransferScreenShot, scrollview, space,
          ticketPhotoTitle, titleBar, transferActivityTransferOrderDetail, tvAccount,
          tvAccountTitle, tvCancel, tvComments, tvCommentsTitle, tvETicketType, tvETicketTypeTitle,
          tvOrderPicture, tvOriginalOrderNo, tvOriginalOrderNoTitle, tvPassword, tvPasswordTitle,
          tvPrePhoneNumber, tvPrePhoneNumberTitle, tvReSubmit, tvSmsCode, tvSmsCodePicture,
          tvSmsCodeTitle, tvSubmit, tvTransferNum, tvTransferNumTitle, tvTransferPrice,
          tvTransferPriceTitle, tvTransferScreenShot, tvTransferType, tvTransferTypeTitle,
          voucherLayout);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // name, in the package:type/entry form, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a missing view;
    // the failure appears at bind time rather than later at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
