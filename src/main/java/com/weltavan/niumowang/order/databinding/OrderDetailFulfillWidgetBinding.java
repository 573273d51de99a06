package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDetailFulfillWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailETicketDesc;

  @NonNull
  public final TextView detailETicketDetail;

  @NonNull
  public final ConstraintLayout detailETicketLayout;

  /**
   * A TextView, unlike detailExpressNext, so a layout that puts an image under this id fails the
   * cast in bind.
   */
  @NonNull
  public final TextView detailETicketNext;

  @NonNull
  public final TextView detailETicketStatus;

  @NonNull
  public final LinearLayout detailETicketTopLayout;

  @NonNull
  public final TextView detailExpressDesc;

  @NonNull
  public final TextView detailExpressInfo;

  @NonNull
  public final ConstraintLayout detailExpressLayout;

  /**
   * Plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View detailExpressLine;

  /**
   * Must be an AppCompatImageView or a subclass; a plain ImageView under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView detailExpressNext;

  @NonNull
  public final TextView detailExpressStatus;

  @NonNull
  public final LinearLayout detailExpressTopLayout;

  /**
   * Private; bind calls it only once all thirteen lookups have returned non-null views.
   */
  private OrderDetailFulfillWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailETicketDesc, @NonNull TextView detailETicketDetail,
      @NonNull ConstraintLayout detailETicketLayout, @NonNull TextView detailETicketNext,
      @NonNull TextView detailETicketStatus, @NonNull LinearLayout detailETicketTopLayout,
      @NonNull TextView detailExpressDesc, @NonNull TextView detailExpressInfo,
      @NonNull ConstraintLayout detailExpressLayout, @NonNull View detailExpressLine,
      @NonNull AppCompatImageView detailExpressNext, @NonNull TextView detailExpressStatus,
      @NonNull LinearLayout detailExpressTopLayout) {
    this.rootView = rootView;
    this.detailETicketDesc = detailETicketDesc;
    this.detailETicketDetail = detailETicketDetail;
    this.detailETicketLayout = detailETicketLayout;
    this.detailETicketNext = detailETicketNext;
    this.detailETicketStatus = detailETicketStatus;
    this.detailETicketTopLayout = detailETicketTopLayout;
    this.detailExpressDesc = detailExpressDesc;
    this.detailExpressInfo = detailExpressInfo;
    this.detailExpressLayout = detailExpressLayout;
    this.detailExpressLine = detailExpressLine;
    this.detailExpressNext = detailExpressNext;
    this.detailExpressStatus = detailExpressStatus;
    this.detailExpressTopLayout = detailExpressTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailFulfillWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailFulfillWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout's root, not parent; attaching happens
    // on the next line only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.order_detail_fulfill_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailFulfillWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Trace: with the ticket group present but detailExpressLayout absent, eight lookups succeed,
    // id is left as R.id.detailExpressLayout, and the last four lookups are skipped.
    missingId: {
      id = R.id.detailETicketDesc;
      TextView detailETicketDesc = rootView.findViewById(id);
      if (detailETicketDesc == null) {
        break missingId;
      }

      id = R.id.detailETicketDetail;
      TextView detailETicketDetail = rootView.findViewById(id);
      if (detailETicketDetail == null) {
        break missingId;
      }

      id = R.id.detailETicketLayout;
      ConstraintLayout detailETicketLayout = rootView.findViewById(id);
      if (detailETicketLayout == null) {
        break missingId;
      }

      id = R.id.detailETicketNext;
      TextView detailETicketNext = rootView.findViewById(id);
      if (detailETicketNext == null) {
        break missingId;
      }

      id = R.id.detailETicketStatus;
      TextView detailETicketStatus = rootView.findViewById(id);
      if (detailETicketStatus == null) {
        break missingId;
      }

      id = R.id.detailETicketTopLayout;
      LinearLayout detailETicketTopLayout = rootView.findViewById(id);
      if (detailETicketTopLayout == null) {
        break missingId;
      }

      id = R.id.detailExpressDesc;
      TextView detailExpressDesc = rootView.findViewById(id);
      if (detailExpressDesc == null) {
        break missingId;
      }

      id = R.id.detailExpressInfo;
      TextView detailExpressInfo = rootView.findViewById(id);
      if (detailExpressInfo == null) {
        break missingId;
      }

      id = R.id.detailExpressLayout;
      ConstraintLayout detailExpressLayout = rootView.findViewById(id);
      if (detailExpressLayout == null) {
        break missingId;
      }

      id = R.id.detailExpressLine;
      View detailExpressLine = rootView.findViewById(id);
      if (detailExpressLine == null) {
        break missingId;
      }

      id = R.id.detailExpressNext;
      AppCompatImageView detailExpressNext = rootView.findViewById(id);
      if (detailExpressNext == null) {
        break missingId;
      }

      id = R.id.detailExpressStatus;
      TextView detailExpressStatus = rootView.findViewById(id);
      if (detailExpressStatus == null) {
        break missingId;
      }

      id = R.id.detailExpressTopLayout;
      LinearLayout detailExpressTopLayout = rootView.findViewById(id);
      if (detailExpressTopLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new OrderDetailFulfillWidgetBinding((LinearLayout) rootView, detailETicketDesc,
          detailETicketDetail, detailETicketLayout, detailETicketNext, detailETicketStatus,
          detailETicketTopLayout, detailExpressDesc, detailExpressInfo, detailExpressLayout,
          detailExpressLine, detailExpressNext, detailExpressStatus, detailExpressTopLayout);
    }
    // id holds the last value assigned before the break, so the message names exactly one absent
    // view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
