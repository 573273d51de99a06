/*
 * Binds the order_activity_ensure_buy_grap_ticket layout, whose LinearLayout root contains a
 * NestedScrollView, three RecyclerViews, five custom views from the ensurebuybase and
 * ensurebuygrap packages, and text and layout views for prices, notices and an agreement. inflate
 * produces the view tree and passes it to bind. bind fetches 22 children by ID in a fixed order,
 * takes grapTicketRoot from the root itself, and only then calls the private constructor. Callers
 * therefore get either a binding whose 23 public fields are all non-null or a NullPointerException
 * naming the first ID that was not found.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.ensurebuybase.view.EnsureBuyBaseAudienceView;
import com.weltavan.niumowang.order.ensurebuygrap.view.EnsureGrabDeliveryMethodView;
import com.weltavan.niumowang.order.ensurebuygrap.view.EnsureGrabDpGuideView;
import com.weltavan.niumowang.order.ensurebuygrap.view.EnsureGrabShowInfoView;
import com.weltavan.niumowang.order.ensurebuygrap.view.EnsureGrabSpeedInfoView;

public final class OrderActivityEnsureBuyGrapTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in grapTicketRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView agreementIv;

  @NonNull
  public final RelativeLayout agreementLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final EnsureBuyBaseAudienceView audienceView;

  @NonNull
  public final TextView grabDeadlineDesc;

  @NonNull
  public final LinearLayout grabDeadlineLayout;

  @NonNull
  public final RecyclerView grabDeadlineRecycler;

  @NonNull
  public final EnsureGrabDeliveryMethodView grabDeliveryMethod;

  @NonNull
  public final EnsureGrabDpGuideView grabGuideView;

  @NonNull
  public final TextView grabPriceDesc;

  @NonNull
  public final EnsureGrabShowInfoView grabShowInfo;

  @NonNull
  public final EnsureGrabSpeedInfoView grabSpeedInfo;

  /**
   * Not looked up by ID: bind casts rootView into this field, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout grapTicketRoot;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView noExpressNotifyDesc;

  @NonNull
  public final LinearLayout noExpressNotifyLayout;

  @NonNull
  public final TextView noExpressNotifyTakeAddress;

  @NonNull
  public final TextView noExpressNotifyTakeTime;

  @NonNull
  public final RecyclerView rvAudienceList;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout serviceFeeLayout;

  @NonNull
  public final RecyclerView serviceFeeRv;

  @NonNull
  public final AppCompatTextView totalPrice;

  /**
   * Private so that bind is the only caller, and bind reaches it only after every lookup returned
   * a view; no checks are repeated here.
   */
  private OrderActivityEnsureBuyGrapTicketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView agreementIv, @NonNull RelativeLayout agreementLayout,
      @NonNull TextView agreementText, @NonNull EnsureBuyBaseAudienceView audienceView,
      @NonNull TextView grabDeadlineDesc, @NonNull LinearLayout grabDeadlineLayout,
      @NonNull RecyclerView grabDeadlineRecycler,
      @NonNull EnsureGrabDeliveryMethodView grabDeliveryMethod,
      @NonNull EnsureGrabDpGuideView grabGuideView, @NonNull TextView grabPriceDesc,
      @NonNull EnsureGrabShowInfoView grabShowInfo, @NonNull EnsureGrabSpeedInfoView grabSpeedInfo,
      @NonNull LinearLayout grapTicketRoot, @NonNull TextView nextBtn,
      @NonNull TextView noExpressNotifyDesc, @NonNull LinearLayout noExpressNotifyLayout,
      @NonNull TextView noExpressNotifyTakeAddress, @NonNull TextView noExpressNotifyTakeTime,
      @NonNull RecyclerView rvAudienceList, @NonNull NestedScrollView scrollview,
      @NonNull LinearLayout serviceFeeLayout, @NonNull RecyclerView serviceFeeRv,
      @NonNull AppCompatTextView totalPrice) {
    this.rootView = rootView;
    this.agreementIv = agreementIv;
    this.agreementLayout = agreementLayout;
    this.agreementText = agreementText;
    this.audienceView = audienceView;
    this.grabDeadlineDesc = grabDeadlineDesc;
    this.grabDeadlineLayout = grabDeadlineLayout;
    this.grabDeadlineRecycler = grabDeadlineRecycler;
    this.grabDeliveryMethod = grabDeliveryMethod;
    this.grabGuideView = grabGuideView;
    this.grabPriceDesc = grabPriceDesc;
    this.grabShowInfo = grabShowInfo;
    this.grabSpeedInfo = grabSpeedInfo;
    this.grapTicketRoot = grapTicketRoot;
    this.nextBtn = nextBtn;
    this.noExpressNotifyDesc = noExpressNotifyDesc;
    this.noExpressNotifyLayout = noExpressNotifyLayout;
    this.noExpressNotifyTakeAddress = noExpressNotifyTakeAddress;
    this.noExpressNotifyTakeTime = noExpressNotifyTakeTime;
    this.rvAudienceList = rvAudienceList;
    this.scrollview = scrollview;
    this.serviceFeeLayout = serviceFeeLayout;
    this.serviceFeeRv = serviceFeeRv;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityEnsureBuyGrapTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEnsureBuyGrapTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater never attaches. The addView
    // below does it instead, which needs parent to be non-null when attachToParent is true. Either
    // way, bind runs on the same root.
    View root = inflater.inflate(R.layout.order_activity_ensure_buy_grap_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityEnsureBuyGrapTicketBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the exception.
    int id;
    // Each step stores the ID in id before the lookup, so when a lookup returns null and breaks
    // out, id still holds the ID that failed. For example, with agreementIv present and
    // agreementLayout missing, the error names agreementLayout and no later ID is tried.
    missingId: {
      id = R.id.agreementIv;
      AppCompatImageView agreementIv = ViewBindings.findChildViewById(rootView, id);
      if (agreementIv == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      RelativeLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // The lookup result takes the type of the declared local, so a view under this ID that is
      // not an EnsureBuyBaseAudienceView fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.audienceView;
      EnsureBuyBaseAudienceView audienceView = ViewBindings.findChildViewById(rootView, id);
      if (audienceView == null) {
        break missingId;
      }

      id = R.id.grabDeadlineDesc;
      TextView grabDeadlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (grabDeadlineDesc == null) {
        break missingId;
      }

      id = R.id.grabDeadlineLayout;
      LinearLayout grabDeadlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (grabDeadlineLayout == null) {
        break missingId;
      }

      id = R.id.grabDeadlineRecycler;
      RecyclerView grabDeadlineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (grabDeadlineRecycler == null) {
        break missingId;
      }

      id = R.id.grabDeliveryMethod;
      EnsureGrabDeliveryMethodView grabDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (grabDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.grabGuideView;
      EnsureGrabDpGuideView grabGuideView = ViewBindings.findChildViewById(rootView, id);
      if (grabGuideView == null) {
        break missingId;
      }

      id = R.id.grabPriceDesc;
      TextView grabPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (grabPriceDesc == null) {
        break missingId;
      }

      id = R.id.grabShowInfo;
      EnsureGrabShowInfoView grabShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (grabShowInfo == null) {
        break missingId;
      }

      id = R.id.grabSpeedInfo;
      EnsureGrabSpeedInfoView grabSpeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (grabSpeedInfo == null) {
        break missingId;
      }

      // The root already is this view, so it is cast instead of looked up. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout grapTicketRoot = (LinearLayout) rootView;

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.noExpressNotifyDesc;
      TextView noExpressNotifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (noExpressNotifyDesc == null) {
        break missingId;
      }

      id = R.id.noExpressNotifyLayout;
      LinearLayout noExpressNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (noExpressNotifyLayout == null) {
        break missingId;
      }

      id = R.id.noExpressNotifyTakeAddress;
      TextView noExpressNotifyTakeAddress = ViewBindings.findChildViewById(rootView, id);
      if (noExpressNotifyTakeAddress == null) {
        break missingId;
      }

      id = R.id.noExpressNotifyTakeTime;
      TextView noExpressNotifyTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (noExpressNotifyTakeTime == null) {
        break missingId;
      }

      id = R.id.rvAudienceList;
      RecyclerView rvAudienceList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudienceList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.serviceFeeLayout;
      LinearLayout serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLayout == null) {
        break missingId;
      }

      id = R.id.serviceFeeRv;
      RecyclerView serviceFeeRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeRv == null) {
        break missingId;
      }

      // Last check; once it passes, every local is non-null and the constructor is reached.
      id = R.id.totalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, giving the same object as
      // grapTicketRoot.
      return new OrderActivityEnsureBuyGrapTicketBinding((LinearLayout) rootView, agreementIv,
          agreementLayout, agreementText, audienceView, grabDeadlineDesc, grabDeadlineLayout,
          grabDeadlineRecycler, grabDeliveryMethod, grabGuideView, grabPriceDesc, grabShowInfo,
          grabSpeedInfo, grapTicketRoot, nextBtn, noExpressNotifyDesc, noExpressNotifyLayout,
          noExpressNotifyTakeAddress, noExpressNotifyTakeTime, rvAudienceList, scrollview,
          serviceFeeLayout, serviceFeeRv, totalPrice);
    }
    // Reached only through a break. getResourceName expands the integer ID into its
    // package:type/entry name for the message; for example, a missing nextBtn gives a name ending
    // in id/nextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
