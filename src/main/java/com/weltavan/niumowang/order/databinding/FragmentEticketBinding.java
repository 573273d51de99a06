/*
 * Binds the fragment_eticket layout to typed, non-null fields so that callers can reach its
 * twenty-five child views without looking each one up again. Instances come only from inflate or
 * bind. inflate builds the view tree and always passes it to bind, which finds each required child
 * by ID and hands all of them to the private constructor. After that the object holds fixed
 * references and performs no further lookups, so it reflects the views that were under the root
 * when bind ran.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.order.R;

/**
 * Holds one public final field for each required child view. Each field is set once in the
 * constructor and is never null, because bind refuses to build an instance if any lookup fails.
 */
public final class FragmentEticketBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed only through getRoot. bind casts it to LinearLayout,
   * so the layout's root element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView QRCodeIv;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final TextView eTicketCountTv;

  @NonNull
  public final TextView eticketContentTv;

  @NonNull
  public final LinearLayout exchangeCodeLl;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view carrying this ID must be that
   * class or a subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView exchangeCodeTv;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final LinearLayout refreshLl;

  @NonNull
  public final TextView refreshNameTv;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seatTv;

  /**
   * Declared as a plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View shadowV;

  @NonNull
  public final TextView showTimeTv;

  @NonNull
  public final TextView showTitleTv;

  /**
   * Typed as SimpleDraweeView, so the view found under this ID must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final SimpleDraweeView statusFinishedIv;

  @NonNull
  public final TextView ticketCodeTv;

  @NonNull
  public final TextView ticketIdentityInfo;

  @NonNull
  public final TextView ticketTimeTv;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView venueAddressTv;

  @NonNull
  public final TextView viewEticketBtn;

  /**
   * Private, with bind as its only caller, so no instance can be built with a null view. The
   * arguments follow field order, and bind must pass them in exactly this order because most share
   * the TextView type and a swap would still compile.
   */
  private FragmentEticketBinding(@NonNull LinearLayout rootView, @NonNull ImageView QRCodeIv,
      @NonNull FrameLayout contentFl, @NonNull ScrollView contentSv,
      @NonNull TextView eTicketCountTv, @NonNull TextView eticketContentTv,
      @NonNull LinearLayout exchangeCodeLl, @NonNull AppCompatTextView exchangeCodeTv,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout qrCodeLl,
      @NonNull LinearLayout refreshLl, @NonNull TextView refreshNameTv, @NonNull TextView refreshTv,
      @NonNull NestedScrollView scrollView, @NonNull TextView seatTv, @NonNull View shadowV,
      @NonNull TextView showTimeTv, @NonNull TextView showTitleTv,
      @NonNull SimpleDraweeView statusFinishedIv, @NonNull TextView ticketCodeTv,
      @NonNull TextView ticketIdentityInfo, @NonNull TextView ticketTimeTv,
      @NonNull TextView tvCustomer, @NonNull TextView tvPrice, @NonNull TextView venueAddressTv,
      @NonNull TextView viewEticketBtn) {
    this.rootView = rootView;
    this.QRCodeIv = QRCodeIv;
    this.contentFl = contentFl;
    this.contentSv = contentSv;
    this.eTicketCountTv = eTicketCountTv;
    this.eticketContentTv = eticketContentTv;
    this.exchangeCodeLl = exchangeCodeLl;
    this.exchangeCodeTv = exchangeCodeTv;
    this.flContainer = flContainer;
    this.qrCodeLl = qrCodeLl;
    this.refreshLl = refreshLl;
    this.refreshNameTv = refreshNameTv;
    this.refreshTv = refreshTv;
    this.scrollView = scrollView;
    this.seatTv = seatTv;
    this.shadowV = shadowV;
    this.showTimeTv = showTimeTv;
    this.showTitleTv = showTitleTv;
    this.statusFinishedIv = statusFinishedIv;
    this.ticketCodeTv = ticketCodeTv;
    this.ticketIdentityInfo = ticketIdentityInfo;
    this.ticketTimeTv = ticketTimeTv;
    this.tvCustomer = tvCustomer;
    this.tvPrice = tvPrice;
    this.venueAddressTv = venueAddressTv;
    this.viewEticketBtn = viewEticketBtn;
  }

  /**
   * Returns the same root on every call, which is the view that inflate created or that the caller
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached to a parent nor given layout
   * params from one.
   */
  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root that fit the
    // parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_eticket, parent, false);
    // addView runs before bind, so if a required view is missing the exception is thrown after the
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root has the expected class. It checks the twenty-five IDs in
   * a fixed order and stops at the first one that is missing. It either returns a binding with
   * every field non-null or throws.
   */
  @NonNull
  public static FragmentEticketBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The block ends in a return, so the code after it runs only through a break. id is
    // overwritten before each lookup, so at a break it holds the ID that failed. For example, if
    // QRCodeIv and contentFl are found but contentSv is not, id equals R.id.contentSv and no later
    // view is searched.
    missingId: {
      id = R.id.QRCodeIv;
      // findChildViewById is generic, so this typed local performs an unchecked cast. A view with
      // this ID but an unrelated class throws ClassCastException here instead of producing the
      // missing-view message.
      ImageView QRCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (QRCodeIv == null) {
        break missingId;
      }

      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.contentSv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.eTicketCountTv;
      TextView eTicketCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eTicketCountTv == null) {
        break missingId;
      }

      // The resource ID is eticket_content_tv while the field is eticketContentTv. If the ID is
      // renamed in the layout, this R.id reference must change with it.
      id = R.id.eticket_content_tv;
      TextView eticketContentTv = ViewBindings.findChildViewById(rootView, id);
      if (eticketContentTv == null) {
        break missingId;
      }

      id = R.id.exchangeCodeLl;
      LinearLayout exchangeCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCodeLl == null) {
        break missingId;
      }

      id = R.id.exchangeCodeTv;
      AppCompatTextView exchangeCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCodeTv == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeLl;
      LinearLayout qrCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLl == null) {
        break missingId;
      }

      id = R.id.refreshLl;
      LinearLayout refreshLl = ViewBindings.findChildViewById(rootView, id);
      if (refreshLl == null) {
        break missingId;
      }

      id = R.id.refreshNameTv;
      TextView refreshNameTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshNameTv == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seatTv;
      TextView seatTv = ViewBindings.findChildViewById(rootView, id);
      if (seatTv == null) {
        break missingId;
      }

      id = R.id.shadowV;
      View shadowV = ViewBindings.findChildViewById(rootView, id);
      if (shadowV == null) {
        break missingId;
      }

      id = R.id.showTimeTv;
      TextView showTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (showTimeTv == null) {
        break missingId;
      }

      id = R.id.showTitleTv;
      TextView showTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (showTitleTv == null) {
        break missingId;
      }

      id = R.id.statusFinishedIv;
      SimpleDraweeView statusFinishedIv = ViewBindings.findChildViewById(rootView, id);
      if (statusFinishedIv == null) {
        break missingId;
      }

      id = R.id.ticketCodeTv;
      TextView ticketCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketCodeTv == null) {
        break missingId;
      }

      id = R.id.ticketIdentityInfo;
      TextView ticketIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketIdentityInfo == null) {
        break missingId;
      }

      id = R.id.ticketTimeTv;
      TextView ticketTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeTv == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.venueAddressTv;
      TextView venueAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (venueAddressTv == null) {
        break missingId;
      }

      // As with eticket_content_tv, the layout ID view_eticket_btn is exposed under the camel-case
      // field name viewEticketBtn.
      id = R.id.view_eticket_btn;
      TextView viewEticketBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewEticketBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view. The cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentEticketBinding((LinearLayout) rootView, QRCodeIv, contentFl, contentSv,
          eTicketCountTv, eticketContentTv, exchangeCodeLl, exchangeCodeTv, flContainer, qrCodeLl,
          refreshLl, refreshNameTv, refreshTv, scrollView, seatTv, shadowV, showTimeTv, showTitleTv,
          statusFinishedIv, ticketCodeTv, ticketIdentityInfo, ticketTimeTv, tvCustomer, tvPrice,
          venueAddressTv, viewEticketBtn);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, so the
    // message names the missing view (for example, one ending in id/contentSv) rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is "Missing required view with
    // ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
