/*
 * Turns the order detail layout into typed view fields. Both inflate paths end in bind, which
 * looks up the 24 child ids one by one in a fixed order. bind calls the private constructor only
 * when every lookup succeeds, so an instance never holds a null view. The first id that is not
 * found stops the lookups and produces a NullPointerException naming it. The layout root must be a
 * FrameLayout, because bind casts it.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

/**
 * Binding for order_activity_order_detail_v2 (OrderDetailV2Activity). Every view is required; a
 * missing one is reported by its id.
 */
public final class OrderActivityOrderDetailV2Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is not one of the ids that bind looks up.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The title bar; like every field below, it is found among the root's descendants by its own id.
   */
  @NonNull
  public final com.hjq.bar.TitleBar titleView;

  /**
   * The refresh layout, the scroll view and detailMainLayout are separate ids, each checked on its
   * own even though their nesting is set in the layout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout orderRefreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView orderScrollView;

  @NonNull
  public final android.widget.LinearLayout detailMainLayout;

  /**
   * The status block: its container, the status text, and a track line made of a name text, an
   * arrow image and a time text.
   */
  @NonNull
  public final android.widget.LinearLayout detailStatusLayout;

  @NonNull
  public final android.widget.TextView detailStatusText;

  @NonNull
  public final android.widget.TextView detailTrackNameText;

  @NonNull
  public final android.widget.ImageView detailTrackNameArrow;

  @NonNull
  public final android.widget.TextView detailTrackTimeText;

  /**
   * detailPriceTopView and detailPriceBottomView are two instances of the same widget type under
   * different ids, so code that changes prices must choose the right field.
   */
  @NonNull
  public final com.weltavan.niumowang.order.orderdetail.widget.OrderDetailPriceWidget detailPriceTopView;

  @NonNull
  public final com.weltavan.niumowang.order.orderdetail.widget.OrderDetailGuaranteeWidget detailGuaranteeWidget;

  /**
   * The odSaled row: its layout, title, description and next view; odSaledNext is a TextView,
   * unlike invoiceNext, which is an ImageView.
   */
  @NonNull
  public final android.widget.LinearLayout odSaledLayout;

  @NonNull
  public final android.widget.TextView odSaledTitle;

  @NonNull
  public final android.widget.TextView odSaledDesc;

  @NonNull
  public final android.widget.TextView odSaledNext;

  /**
   * The fulfilment, show info, audience and content widgets are custom views from the orderdetail
   * widget package, held here only by type.
   */
  @NonNull
  public final com.weltavan.niumowang.order.orderdetail.widget.OrderDetailFulfillWidget detailFulfillView;

  @NonNull
  public final com.weltavan.niumowang.order.orderdetail.widget.OrderDetailShowInfoWidget detailShowInfoView;

  @NonNull
  public final com.weltavan.niumowang.order.orderdetail.widget.OrderDetailAudienceWidget detailAudienceView;

  @NonNull
  public final com.weltavan.niumowang.order.orderdetail.widget.OrderDetailContentInfoWidget detailContentView;

  @NonNull
  public final com.weltavan.niumowang.order.orderdetail.widget.OrderDetailPriceWidget detailPriceBottomView;

  /**
   * The invoice row: its layout, a description text and a next icon.
   */
  @NonNull
  public final android.widget.LinearLayout invoiceLayout;

  @NonNull
  public final android.widget.TextView invoiceDesc;

  @NonNull
  public final android.widget.ImageView invoiceNext;

  /**
   * The bottom widget is the last id that bind checks.
   */
  @NonNull
  public final com.weltavan.niumowang.order.orderdetail.widget.OrderDetailBottomWidget detailBottomWidget;

  /**
   * Private: only bind creates instances, after every lookup has succeeded, so each argument is
   * non-null here.
   */
  private OrderActivityOrderDetailV2Binding(@NonNull FrameLayout rootView,
      @NonNull com.hjq.bar.TitleBar titleView,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout orderRefreshLayout,
      @NonNull androidx.core.widget.NestedScrollView orderScrollView,
      @NonNull android.widget.LinearLayout detailMainLayout,
      @NonNull android.widget.LinearLayout detailStatusLayout,
      @NonNull android.widget.TextView detailStatusText,
      @NonNull android.widget.TextView detailTrackNameText,
      @NonNull android.widget.ImageView detailTrackNameArrow,
      @NonNull android.widget.TextView detailTrackTimeText,
      @NonNull com.weltavan.niumowang.order.orderdetail.widget.OrderDetailPriceWidget detailPriceTopView,
      @NonNull com.weltavan.niumowang.order.orderdetail.widget.OrderDetailGuaranteeWidget detailGuaranteeWidget,
      @NonNull android.widget.LinearLayout odSaledLayout,
      @NonNull android.widget.TextView odSaledTitle,
      @NonNull android.widget.TextView odSaledDesc,
      @NonNull android.widget.TextView odSaledNext,
      @NonNull com.weltavan.niumowang.order.orderdetail.widget.OrderDetailFulfillWidget detailFulfillView,
      @NonNull com.weltavan.niumowang.order.orderdetail.widget.OrderDetailShowInfoWidget detailShowInfoView,
      @NonNull com.weltavan.niumowang.order.orderdetail.widget.OrderDetailAudienceWidget detailAudienceView,
      @NonNull com.weltavan.niumowang.order.orderdetail.widget.OrderDetailContentInfoWidget detailContentView,
      @NonNull com.weltavan.niumowang.order.orderdetail.widget.OrderDetailPriceWidget detailPriceBottomView,
      @NonNull android.widget.LinearLayout invoiceLayout,
      @NonNull android.widget.TextView invoiceDesc,
      @NonNull android.widget.ImageView invoiceNext,
      @NonNull com.weltavan.niumowang.order.orderdetail.widget.OrderDetailBottomWidget detailBottomWidget) {
    // The arguments are assigned in parameter order and must line up with bind's call: several
    // share a type, such as the three TextViews in the status block or the two price widgets, so a
    // swap would still compile.
    this.rootView = rootView;
    this.titleView = titleView;
    this.orderRefreshLayout = orderRefreshLayout;
    this.orderScrollView = orderScrollView;
    this.detailMainLayout = detailMainLayout;
    this.detailStatusLayout = detailStatusLayout;
    this.detailStatusText = detailStatusText;
    this.detailTrackNameText = detailTrackNameText;
    this.detailTrackNameArrow = detailTrackNameArrow;
    this.detailTrackTimeText = detailTrackTimeText;
    this.detailPriceTopView = detailPriceTopView;
    this.detailGuaranteeWidget = detailGuaranteeWidget;
    this.odSaledLayout = odSaledLayout;
    this.odSaledTitle = odSaledTitle;
    this.odSaledDesc = odSaledDesc;
    this.odSaledNext = odSaledNext;
    this.detailFulfillView = detailFulfillView;
    this.detailShowInfoView = detailShowInfoView;
    this.detailAudienceView = detailAudienceView;
    this.detailContentView = detailContentView;
    this.detailPriceBottomView = detailPriceBottomView;
    this.invoiceLayout = invoiceLayout;
    this.invoiceDesc = invoiceDesc;
    this.invoiceNext = invoiceNext;
    this.detailBottomWidget = detailBottomWidget;
  }

  /**
   * Returns the FrameLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams; the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root and still builds
    // LayoutParams from parent. Adding it by hand afterwards keeps bind working on that root
    // rather than on parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.order_activity_order_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing a required view fails straight
    // away.
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailV2Binding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Labeled block: any break skips the constructor and goes to the exception after the block.
    missingId: {
      id = R.id.titleView;
      // findChildViewById searches the descendants through each child and never matches the root
      // itself; it returns null when nothing matches.
      com.hjq.bar.TitleBar titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.orderRefreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout orderRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRefreshLayout == null) {
        break missingId;
      }

      id = R.id.orderScrollView;
      androidx.core.widget.NestedScrollView orderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderScrollView == null) {
        break missingId;
      }

      id = R.id.detailMainLayout;
      android.widget.LinearLayout detailMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailMainLayout == null) {
        break missingId;
      }

      id = R.id.detailStatusLayout;
      android.widget.LinearLayout detailStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailStatusLayout == null) {
        break missingId;
      }

      id = R.id.detailStatusText;
      android.widget.TextView detailStatusText = ViewBindings.findChildViewById(rootView, id);
      if (detailStatusText == null) {
        break missingId;
      }

      id = R.id.detailTrackNameText;
      android.widget.TextView detailTrackNameText = ViewBindings.findChildViewById(rootView, id);
      if (detailTrackNameText == null) {
        break missingId;
      }

      id = R.id.detailTrackNameArrow;
      android.widget.ImageView detailTrackNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailTrackNameArrow == null) {
        break missingId;
      }

      id = R.id.detailTrackTimeText;
      android.widget.TextView detailTrackTimeText = ViewBindings.findChildViewById(rootView, id);
      if (detailTrackTimeText == null) {
        break missingId;
      }

      id = R.id.detailPriceTopView;
      com.weltavan.niumowang.order.orderdetail.widget.OrderDetailPriceWidget detailPriceTopView = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceTopView == null) {
        break missingId;
      }

      id = R.id.detailGuaranteeWidget;
      com.weltavan.niumowang.order.orderdetail.widget.OrderDetailGuaranteeWidget detailGuaranteeWidget = ViewBindings.findChildViewById(rootView, id);
      if (detailGuaranteeWidget == null) {
        break missingId;
      }

      id = R.id.odSaledLayout;
      android.widget.LinearLayout odSaledLayout = ViewBindings.findChildViewById(rootView, id);
      if (odSaledLayout == null) {
        break missingId;
      }

      id = R.id.odSaledTitle;
      android.widget.TextView odSaledTitle = ViewBindings.findChildViewById(rootView, id);
      if (odSaledTitle == null) {
        break missingId;
      }

      id = R.id.odSaledDesc;
      android.widget.TextView odSaledDesc = ViewBindings.findChildViewById(rootView, id);
      if (odSaledDesc == null) {
        break missingId;
      }

      id = R.id.odSaledNext;
      android.widget.TextView odSaledNext = ViewBindings.findChildViewById(rootView, id);
      if (odSaledNext == null) {
        break missingId;
      }

      // Example: if the layout lacks detailFulfillView, the 15 earlier checks pass, id becomes
      // R.id.detailFulfillView and the break fires, so the message ends with that id's resource
      // name.
      id = R.id.detailFulfillView;
      com.weltavan.niumowang.order.orderdetail.widget.OrderDetailFulfillWidget detailFulfillView = ViewBindings.findChildViewById(rootView, id);
      if (detailFulfillView == null) {
        break missingId;
      }

      id = R.id.detailShowInfoView;
      com.weltavan.niumowang.order.orderdetail.widget.OrderDetailShowInfoWidget detailShowInfoView = ViewBindings.findChildViewById(rootView, id);
      if (detailShowInfoView == null) {
        break missingId;
      }

      id = R.id.detailAudienceView;
      com.weltavan.niumowang.order.orderdetail.widget.OrderDetailAudienceWidget detailAudienceView = ViewBindings.findChildViewById(rootView, id);
      if (detailAudienceView == null) {
        break missingId;
      }

      id = R.id.detailContentView;
      com.weltavan.niumowang.order.orderdetail.widget.OrderDetailContentInfoWidget detailContentView = ViewBindings.findChildViewById(rootView, id);
      if (detailContentView == null) {
        break missingId;
      }

      id = R.id.detailPriceBottomView;
      com.weltavan.niumowang.order.orderdetail.widget.OrderDetailPriceWidget detailPriceBottomView = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceBottomView == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      android.widget.LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoiceDesc;
      android.widget.TextView invoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDesc == null) {
        break missingId;
      }

      id = R.id.invoiceNext;
      android.widget.ImageView invoiceNext = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNext == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 24 views were found.
      id = R.id.detailBottomWidget;
      com.weltavan.niumowang.order.orderdetail.widget.OrderDetailBottomWidget detailBottomWidget = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomWidget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; the views are passed
      // in the constructor's parameter order.
      return new OrderActivityOrderDetailV2Binding((FrameLayout) rootView, titleView, orderRefreshLayout, orderScrollView, detailMainLayout, detailStatusLayout, detailStatusText, detailTrackNameText, detailTrackNameArrow, detailTrackTimeText, detailPriceTopView, detailGuaranteeWidget, odSaledLayout, odSaledTitle, odSaledDesc, odSaledNext, detailFulfillView, detailShowInfoView, detailAudienceView, detailContentView, detailPriceBottomView, invoiceLayout, invoiceDesc, invoiceNext, detailBottomWidget);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
