/*
 * Binds the order_view_grab_attract_content layout to nineteen typed fields held under a
 * LinearLayout root. inflate inflates the layout, attaches it to parent when asked, and passes the
 * root to bind. bind runs one findViewById per field in declaration order, casts to the field's
 * type, and exits the labeled block at the first null. When every lookup succeeds, the private
 * constructor stores all views, so each public field points into the same tree that getRoot
 * returns. The binding adds no listeners or state; callers fill in text, lists and visibility
 * through the fields.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.view.custom.TipsRecyclerView;
import com.weltavan.niumowang.order.R;

public final class OrderViewGrabAttractContentBinding implements ViewBinding {
  /**
   * The layout root that bind received, narrowed to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allowanceInfoLayout;

  @NonNull
  public final TextView allowanceTv;

  @NonNull
  public final TextView oebgDetail;

  /**
   * Kept as a plain View, so the id may sit on any view type; the same holds for oneRateDivider.
   */
  @NonNull
  public final View oebgDivider;

  @NonNull
  public final TextView oebgEnd;

  @NonNull
  public final ConstraintLayout oebgHintLayout;

  /**
   * Typed as the project's TipsRecyclerView, so bind's cast requires the layout to place that
   * class, or a subclass of it, at this id; the same holds for rvAccelerateTicketRefundDes.
   */
  @NonNull
  public final TipsRecyclerView oebgTips;

  @NonNull
  public final TextView oebgTitle;

  @NonNull
  public final FrameLayout oneRateBg;

  @NonNull
  public final TextView oneRateDesc;

  @NonNull
  public final View oneRateDivider;

  @NonNull
  public final TextView oneRateLeftTitle;

  @NonNull
  public final TextView oneRateLeftValue;

  @NonNull
  public final LinearLayout oneRateRight;

  @NonNull
  public final TextView oneRateRightTitle;

  @NonNull
  public final TextView oneRateRightValue;

  @NonNull
  public final TipsRecyclerView rvAccelerateTicketRefundDes;

  /**
   * Typed as RecyclerView, so any RecyclerView or subclass placed under this id satisfies the cast
   * in bind.
   */
  @NonNull
  public final RecyclerView speedPackageRv;

  @NonNull
  public final LinearLayout virtualGrabTitle;

  /**
   * Private and called only from bind once all nineteen lookups have succeeded, so none of the
   * stored views is null.
   */
  private OrderViewGrabAttractContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allowanceInfoLayout, @NonNull TextView allowanceTv,
      @NonNull TextView oebgDetail, @NonNull View oebgDivider, @NonNull TextView oebgEnd,
      @NonNull ConstraintLayout oebgHintLayout, @NonNull TipsRecyclerView oebgTips,
      @NonNull TextView oebgTitle, @NonNull FrameLayout oneRateBg, @NonNull TextView oneRateDesc,
      @NonNull View oneRateDivider, @NonNull TextView oneRateLeftTitle,
      @NonNull TextView oneRateLeftValue, @NonNull LinearLayout oneRateRight,
      @NonNull TextView oneRateRightTitle, @NonNull TextView oneRateRightValue,
      @NonNull TipsRecyclerView rvAccelerateTicketRefundDes, @NonNull RecyclerView speedPackageRv,
      @NonNull LinearLayout virtualGrabTitle) {
    this.rootView = rootView;
    this.allowanceInfoLayout = allowanceInfoLayout;
    this.allowanceTv = allowanceTv;
    this.oebgDetail = oebgDetail;
    this.oebgDivider = oebgDivider;
    this.oebgEnd = oebgEnd;
    this.oebgHintLayout = oebgHintLayout;
    this.oebgTips = oebgTips;
    this.oebgTitle = oebgTitle;
    this.oneRateBg = oneRateBg;
    this.oneRateDesc = oneRateDesc;
    this.oneRateDivider = oneRateDivider;
    this.oneRateLeftTitle = oneRateLeftTitle;
    this.oneRateLeftValue = oneRateLeftValue;
    this.oneRateRight = oneRateRight;
    this.oneRateRightTitle = oneRateRightTitle;
    this.oneRateRightValue = oneRateRightValue;
    this.rvAccelerateTicketRefundDes = rvAccelerateTicketRefundDes;
    this.speedPackageRv = speedPackageRv;
    this.virtualGrabTitle = virtualGrabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewGrabAttractContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderViewGrabAttractContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout root rather
    // than parent. The parent still shapes the LayoutParams, and the optional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.order_view_grab_attract_content, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderViewGrabAttractContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label lets every failed lookup leave with one break and share the single throw below.
    // Because id is updated before each lookup, it names the failure. For example, if only
    // oebgTips were absent, the seven lookups before it would succeed and the message would report
    // oebgTips, not a later id.
    missingId: {
      id = R.id.allowanceInfoLayout;
      LinearLayout allowanceInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (allowanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.allowanceTv;
      TextView allowanceTv = (TextView) rootView.findViewById(id);
      if (allowanceTv == null) {
        break missingId;
      }

      id = R.id.oebgDetail;
      TextView oebgDetail = (TextView) rootView.findViewById(id);
      if (oebgDetail == null) {
        break missingId;
      }

      id = R.id.oebgDivider;
      // No cast is applied here, so this lookup can only fail by being absent; oneRateDivider
      // below works the same way.
      View oebgDivider = rootView.findViewById(id);
      if (oebgDivider == null) {
        break missingId;
      }

      id = R.id.oebgEnd;
      TextView oebgEnd = (TextView) rootView.findViewById(id);
      if (oebgEnd == null) {
        break missingId;
      }

      id = R.id.oebgHintLayout;
      ConstraintLayout oebgHintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (oebgHintLayout == null) {
        break missingId;
      }

      id = R.id.oebgTips;
      TipsRecyclerView oebgTips = (TipsRecyclerView) rootView.findViewById(id);
      if (oebgTips == null) {
        break missingId;
      }

      id = R.id.oebgTitle;
      TextView oebgTitle = (TextView) rootView.findViewById(id);
      if (oebgTitle == null) {
        break missingId;
      }

      id = R.id.oneRateBg;
      FrameLayout oneRateBg = (FrameLayout) rootView.findViewById(id);
      if (oneRateBg == null) {
        break missingId;
      }

      id = R.id.oneRateDesc;
      TextView oneRateDesc = (TextView) rootView.findViewById(id);
      if (oneRateDesc == null) {
        break missingId;
      }

      id = R.id.oneRateDivider;
      View oneRateDivider = rootView.findViewById(id);
      if (oneRateDivider == null) {
        break missingId;
      }

      id = R.id.oneRateLeftTitle;
      TextView oneRateLeftTitle = (TextView) rootView.findViewById(id);
      if (oneRateLeftTitle == null) {
        break missingId;
      }

      id = R.id.oneRateLeftValue;
      TextView oneRateLeftValue = (TextView) rootView.findViewById(id);
      if (oneRateLeftValue == null) {
        break missingId;
      }

      id = R.id.oneRateRight;
      LinearLayout oneRateRight = (LinearLayout) rootView.findViewById(id);
      if (oneRateRight == null) {
        break missingId;
      }

      id = R.id.oneRateRightTitle;
      TextView oneRateRightTitle = (TextView) rootView.findViewById(id);
      if (oneRateRightTitle == null) {
        break missingId;
      }

      id = R.id.oneRateRightValue;
      TextView oneRateRightValue = (TextView) rootView.findViewById(id);
      if (oneRateRightValue == null) {
        break missingId;
      }

      id = R.id.rvAccelerateTicketRefundDes;
      // A view under this id that is not a TipsRecyclerView throws ClassCastException here rather
      // than the missing-view exception.
      TipsRecyclerView rvAccelerateTicketRefundDes = (TipsRecyclerView) rootView.findViewById(id);
      if (rvAccelerateTicketRefundDes == null) {
        break missingId;
      }

      id = R.id.speedPackageRv;
      RecyclerView speedPackageRv = (RecyclerView) rootView.findViewById(id);
      if (speedPackageRv == null) {
        break missingId;
      }

      id = R.id.virtualGrabTitle;
      LinearLayout virtualGrabTitle = (LinearLayout) rootView.findViewById(id);
      if (virtualGrabTitle == null) {
        break missingId;
      }

      // Runs only when no break fired; argument order must match the constructor's parameter
      // order, since several neighbours share the TextView type and a swap would still compile.
      return new OrderViewGrabAttractContentBinding((LinearLayout) rootView, allowanceInfoLayout,
          allowanceTv, oebgDetail, oebgDivider, oebgEnd, oebgHintLayout, oebgTips, oebgTitle,
          oneRateBg, oneRateDesc, oneRateDivider, oneRateLeftTitle, oneRateLeftValue, oneRateRight,
          oneRateRightTitle, oneRateRightValue, rvAccelerateTicketRefundDes, speedPackageRv,
          virtualGrabTitle);
    }
    // The int id is turned back into its resource name for the message; an id the resources do not
    // know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
