/*
 * Binds the views of the transfer create-order layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate overload inflates the layout resource and hands the
 * root to bind. bind looks up 29 required views in a fixed order and builds the binding through
 * the private constructor only once every lookup has succeeded. A missing view stops bind at the
 * first one absent and raises a NullPointerException naming its resource. The binding keeps no
 * state beyond these view references.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.transfercreate.view.TransferCreateProtocolView;
import com.weltavan.niumowang.transfer.transfercreate.view.TransferOrderInfoView;
import com.weltavan.niumowang.transfer.transfercreate.view.TransferTicketCountView;

public final class ActivityTransferCreateOrderBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever root it is given to LinearLayout, so a root
   * of another type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTicketInfo;

  @NonNull
  public final FrameLayout flTicketPicture;

  @NonNull
  public final LinearLayout groupTicketRoot;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout tcoBottomFloat;

  /**
   * tcoCountView, tcoOrderInfoView, tcoProtocolView and ticketPhoto use view classes from this
   * module and its libraries, so the views under those ids must be instances of them or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TransferTicketCountView tcoCountView;

  @NonNull
  public final FrameLayout tcoFixedLayout;

  @NonNull
  public final TextView tcoFixedPriceAuto;

  /**
   * Declared as plain View, so any view type under this id satisfies bind; tcoTransferInfoLine is
   * typed the same way.
   */
  @NonNull
  public final View tcoFixedPriceBg;

  @NonNull
  public final ConstraintLayout tcoFixedPriceLayout;

  @NonNull
  public final TextView tcoFixedPriceText;

  @NonNull
  public final TransferOrderInfoView tcoOrderInfoView;

  @NonNull
  public final TextView tcoPriceCount;

  @NonNull
  public final ImageView tcoPriceDelete;

  @NonNull
  public final EditText tcoPriceInput;

  @NonNull
  public final TransferCreateProtocolView tcoProtocolView;

  @NonNull
  public final TextView tcoSubmit;

  @NonNull
  public final TextView tcoTipsMessage;

  @NonNull
  public final TextView tcoTotalPrice;

  @NonNull
  public final LinearLayout tcoTransferInfoLayout;

  @NonNull
  public final View tcoTransferInfoLine;

  @NonNull
  public final MFImageView ticketPhoto;

  @NonNull
  public final ImageView ticketPhotoAdd;

  @NonNull
  public final TextView ticketPhotoHint;

  @NonNull
  public final TextView titleHintText;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final TextView tvTicketRoot;

  @NonNull
  public final TextView tvTransferInfo;

  /**
   * Private, so bind is the only way in; parameters follow the field order, and bind passes only
   * non-null views it has already found.
   */
  private ActivityTransferCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTicketInfo, @NonNull FrameLayout flTicketPicture,
      @NonNull LinearLayout groupTicketRoot, @NonNull ImageView ivTips,
      @NonNull NestedScrollView scrollview, @NonNull LinearLayout tcoBottomFloat,
      @NonNull TransferTicketCountView tcoCountView, @NonNull FrameLayout tcoFixedLayout,
      @NonNull TextView tcoFixedPriceAuto, @NonNull View tcoFixedPriceBg,
      @NonNull ConstraintLayout tcoFixedPriceLayout, @NonNull TextView tcoFixedPriceText,
      @NonNull TransferOrderInfoView tcoOrderInfoView, @NonNull TextView tcoPriceCount,
      @NonNull ImageView tcoPriceDelete, @NonNull EditText tcoPriceInput,
      @NonNull TransferCreateProtocolView tcoProtocolView, @NonNull TextView tcoSubmit,
      @NonNull TextView tcoTipsMessage, @NonNull TextView tcoTotalPrice,
      @NonNull LinearLayout tcoTransferInfoLayout, @NonNull View tcoTransferInfoLine,
      @NonNull MFImageView ticketPhoto, @NonNull ImageView ticketPhotoAdd,
      @NonNull TextView ticketPhotoHint, @NonNull TextView titleHintText,
      @NonNull MFTitleView titleView, @NonNull TextView tvTicketRoot,
      @NonNull TextView tvTransferInfo) {
    this.rootView = rootView;
    this.etTicketInfo = etTicketInfo;
    this.flTicketPicture = flTicketPicture;
    this.groupTicketRoot = groupTicketRoot;
    this.ivTips = ivTips;
    this.scrollview = scrollview;
    this.tcoBottomFloat = tcoBottomFloat;
    this.tcoCountView = tcoCountView;
    this.tcoFixedLayout = tcoFixedLayout;
    this.tcoFixedPriceAuto = tcoFixedPriceAuto;
    this.tcoFixedPriceBg = tcoFixedPriceBg;
    this.tcoFixedPriceLayout = tcoFixedPriceLayout;
    this.tcoFixedPriceText = tcoFixedPriceText;
    this.tcoOrderInfoView = tcoOrderInfoView;
    this.tcoPriceCount = tcoPriceCount;
    this.tcoPriceDelete = tcoPriceDelete;
    this.tcoPriceInput = tcoPriceInput;
    this.tcoProtocolView = tcoProtocolView;
    this.tcoSubmit = tcoSubmit;
    this.tcoTipsMessage = tcoTipsMessage;
    this.tcoTotalPrice = tcoTotalPrice;
    this.tcoTransferInfoLayout = tcoTransferInfoLayout;
    this.tcoTransferInfoLine = tcoTransferInfoLine;
    this.ticketPhoto = ticketPhoto;
    this.ticketPhotoAdd = ticketPhotoAdd;
    this.ticketPhotoHint = ticketPhotoHint;
    this.titleHintText = titleHintText;
    this.titleView = titleView;
    this.tvTicketRoot = tvTicketRoot;
    this.tvTransferInfo = tvTransferInfo;
  }

  /**
   * Returns the LinearLayout root the binding was built from, the view to install as content or
   * add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent the inflater has no container
   * from which to build layout params for the root.
   */
  @NonNull
  public static ActivityTransferCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation, because the inflater is told
   * not to attach; attaching is done here by hand. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityTransferCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_create_order, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so if bind throws on a missing view the root stays
      // added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id under rootView through ViewBindings.findChildViewById; the result is
   * assigned to the declared type, so a view of the wrong class throws ClassCastException rather
   * than being skipped.
   */
  @NonNull
  public static ActivityTransferCreateOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried; if etTicketInfo
    // through tcoBottomFloat are found but tcoCountView is not, the block exits with id equal to
    // R.id.tcoCountView and later ids are never checked.
    missingId: {
      id = R.id.etTicketInfo;
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported: with ivTips and tcoSubmit both absent, the message names ivTips.
      EditText etTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (etTicketInfo == null) {
        break missingId;
      }

      id = R.id.flTicketPicture;
      FrameLayout flTicketPicture = ViewBindings.findChildViewById(rootView, id);
      if (flTicketPicture == null) {
        break missingId;
      }

      id = R.id.groupTicketRoot;
      LinearLayout groupTicketRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupTicketRoot == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tcoBottomFloat;
      LinearLayout tcoBottomFloat = ViewBindings.findChildViewById(rootView, id);
      if (tcoBottomFloat == null) {
        break missingId;
      }

      id = R.id.tcoCountView;
      TransferTicketCountView tcoCountView = ViewBindings.findChildViewById(rootView, id);
      if (tcoCountView == null) {
        break missingId;
      }

      id = R.id.tcoFixedLayout;
      FrameLayout tcoFixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (tcoFixedLayout == null) {
        break missingId;
      }

      id = R.id.tcoFixedPriceAuto;
      TextView tcoFixedPriceAuto = ViewBindings.findChildViewById(rootView, id);
      if (tcoFixedPriceAuto == null) {
        break missingId;
      }

      id = R.id.tcoFixedPriceBg;
      View tcoFixedPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (tcoFixedPriceBg == null) {
        break missingId;
      }

      id = R.id.tcoFixedPriceLayout;
      ConstraintLayout tcoFixedPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tcoFixedPriceLayout == null) {
        break missingId;
      }

      id = R.id.tcoFixedPriceText;
      TextView tcoFixedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tcoFixedPriceText == null) {
        break missingId;
      }

      id = R.id.tcoOrderInfoView;
      TransferOrderInfoView tcoOrderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tcoOrderInfoView == null) {
        break missingId;
      }

      id = R.id.tcoPriceCount;
      TextView tcoPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (tcoPriceCount == null) {
        break missingId;
      }

      id = R.id.tcoPriceDelete;
      ImageView tcoPriceDelete = ViewBindings.findChildViewById(rootView, id);
      if (tcoPriceDelete == null) {
        break missingId;
      }

      id = R.id.tcoPriceInput;
      EditText tcoPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (tcoPriceInput == null) {
        break missingId;
      }

      id = R.id.tcoProtocolView;
      TransferCreateProtocolView tcoProtocolView = ViewBindings.findChildViewById(rootView, id);
      if (tcoProtocolView == null) {
        break missingId;
      }

      id = R.id.tcoSubmit;
      TextView tcoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tcoSubmit == null) {
        break missingId;
      }

      id = R.id.tcoTipsMessage;
      TextView tcoTipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tcoTipsMessage == null) {
        break missingId;
      }

      id = R.id.tcoTotalPrice;
      TextView tcoTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tcoTotalPrice == null) {
        break missingId;
      }

      id = R.id.tcoTransferInfoLayout;
      LinearLayout tcoTransferInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tcoTransferInfoLayout == null) {
        break missingId;
      }

      id = R.id.tcoTransferInfoLine;
      View tcoTransferInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (tcoTransferInfoLine == null) {
        break missingId;
      }

      id = R.id.ticketPhoto;
      MFImageView ticketPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ticketPhoto == null) {
        break missingId;
      }

      id = R.id.ticketPhotoAdd;
      ImageView ticketPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ticketPhotoAdd == null) {
        break missingId;
      }

      id = R.id.ticketPhotoHint;
      TextView ticketPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (ticketPhotoHint == null) {
        break missingId;
      }

      id = R.id.titleHintText;
      TextView titleHintText = ViewBindings.findChildViewById(rootView, id);
      if (titleHintText == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTicketRoot;
      TextView tvTicketRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketRoot == null) {
        break missingId;
      }

      id = R.id.tvTransferInfo;
      TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInfo == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null, so every constructor argument is
      // present; the cast of rootView is the last check.
      return new ActivityTransferCreateOrderBinding((LinearLayout) rootView, etTicketInfo,
          flTicketPicture, groupTicketRoot, ivTips, scrollview, tcoBottomFloat, tcoCountView,
          tcoFixedLayout, tcoFixedPriceAuto, tcoFixedPriceBg, tcoFixedPriceLayout,
          tcoFixedPriceText, tcoOrderInfoView, tcoPriceCount, tcoPriceDelete, tcoPriceInput,
          tcoProtocolView, tcoSubmit, tcoTipsMessage, tcoTotalPrice, tcoTransferInfoLayout,
          tcoTransferInfoLine, ticketPhoto, ticketPhotoAdd, ticketPhotoHint, titleHintText,
          titleView, tvTicketRoot, tvTransferInfo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, not
    // left as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
