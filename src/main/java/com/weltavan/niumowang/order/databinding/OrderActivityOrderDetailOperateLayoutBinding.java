/*
 * Holds typed references to the views of the order detail operate layout, so callers can reach
 * them without repeated lookups. Instances come only from bind. Callers can use bind on a view
 * that is already inflated, or use inflate, which inflates the layout, attaches it to a parent if
 * asked, and then binds. bind looks up each required child by id inside one labeled block and
 * stops at the first lookup that returns null, turning that id into a NullPointerException
 * message. The split line child is passed to OrderDetailSplitLineLayoutBinding.bind, so its field
 * holds a nested binding rather than a view.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.ui.wrapper.OrderFulfillmentInfoWrapper;
import com.weltavan.niumowang.order.R;

public final class OrderActivityOrderDetailOperateLayoutBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to LinearLayout; getRoot returns it, and it is the view to add
   * to a window or parent.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView deliveryFlagIv;

  @NonNull
  public final LinearLayout deliveryInfoLayout;

  @NonNull
  public final ImageView deliveryRightIv;

  @NonNull
  public final TextView deliveryStatusInfoTv;

  @NonNull
  public final TextView deliveryStatusTimeTv;

  /**
   * Cast directly to OrderFulfillmentInfoWrapper, so the layout must declare that class at this id
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final OrderFulfillmentInfoWrapper orderDetailFulfillmentInfoView;

  @NonNull
  public final TextView orderDetailStatusTemplateTv;

  @NonNull
  public final TextView orderDetailTopInfoContent1;

  @NonNull
  public final TextView orderDetailTopInfoContent2;

  @NonNull
  public final TextView orderDetailTopInfoContent3;

  @NonNull
  public final LinearLayout orderDetailTopInfoLayout1;

  @NonNull
  public final LinearLayout orderDetailTopInfoLayout2;

  @NonNull
  public final LinearLayout orderDetailTopInfoLayout3;

  @NonNull
  public final TextView orderDetailTopInfoTitle1;

  @NonNull
  public final TextView orderDetailTopInfoTitle2;

  @NonNull
  public final TextView orderDetailTopInfoTitle3;

  @NonNull
  public final LinearLayout presaleNotifyLayout;

  @NonNull
  public final TextView sessionStatueTv;

  @NonNull
  public final LinearLayout topInfoLayout;

  /**
   * Not a view: this is a binding built over the view found at top_layout_split_line, and that
   * view's own children are reached through it.
   */
  @NonNull
  public final OrderDetailSplitLineLayoutBinding topLayoutSplitLine;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null; the constructor only stores them.
   */
  private OrderActivityOrderDetailOperateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deliveryFlagIv, @NonNull LinearLayout deliveryInfoLayout,
      @NonNull ImageView deliveryRightIv, @NonNull TextView deliveryStatusInfoTv,
      @NonNull TextView deliveryStatusTimeTv,
      @NonNull OrderFulfillmentInfoWrapper orderDetailFulfillmentInfoView,
      @NonNull TextView orderDetailStatusTemplateTv, @NonNull TextView orderDetailTopInfoContent1,
      @NonNull TextView orderDetailTopInfoContent2, @NonNull TextView orderDetailTopInfoContent3,
      @NonNull LinearLayout orderDetailTopInfoLayout1,
      @NonNull LinearLayout orderDetailTopInfoLayout2,
      @NonNull LinearLayout orderDetailTopInfoLayout3, @NonNull TextView orderDetailTopInfoTitle1,
      @NonNull TextView orderDetailTopInfoTitle2, @NonNull TextView orderDetailTopInfoTitle3,
      @NonNull LinearLayout presaleNotifyLayout, @NonNull TextView sessionStatueTv,
      @NonNull LinearLayout topInfoLayout,
      @NonNull OrderDetailSplitLineLayoutBinding topLayoutSplitLine) {
    this.rootLayout = rootView;
    this.deliveryFlagIv = deliveryFlagIv;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.deliveryRightIv = deliveryRightIv;
    this.deliveryStatusInfoTv = deliveryStatusInfoTv;
    this.deliveryStatusTimeTv = deliveryStatusTimeTv;
    this.orderDetailFulfillmentInfoView = orderDetailFulfillmentInfoView;
    this.orderDetailStatusTemplateTv = orderDetailStatusTemplateTv;
    this.orderDetailTopInfoContent1 = orderDetailTopInfoContent1;
    this.orderDetailTopInfoContent2 = orderDetailTopInfoContent2;
    this.orderDetailTopInfoContent3 = orderDetailTopInfoContent3;
    this.orderDetailTopInfoLayout1 = orderDetailTopInfoLayout1;
    this.orderDetailTopInfoLayout2 = orderDetailTopInfoLayout2;
    this.orderDetailTopInfoLayout3 = orderDetailTopInfoLayout3;
    this.orderDetailTopInfoTitle1 = orderDetailTopInfoTitle1;
    this.orderDetailTopInfoTitle2 = orderDetailTopInfoTitle2;
    this.orderDetailTopInfoTitle3 = orderDetailTopInfoTitle3;
    this.presaleNotifyLayout = presaleNotifyLayout;
    this.sessionStatueTv = sessionStatueTv;
    this.topInfoLayout = topInfoLayout;
    this.topLayoutSplitLine = topLayoutSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout parameters from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static OrderActivityOrderDetailOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static OrderActivityOrderDetailOperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false for attaching, so the root's layout parameters are resolved
    // against the parent while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.order_activity_order_detail_operate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, but the root itself must be a LinearLayout;
   * that is checked only by the cast at the end, after all lookups pass.
   */
  @NonNull
  public static OrderActivityOrderDetailOperateLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the code after the labeled block knows which view was
    // missing.
    int id;
    // Each break leaves this block early; the success path returns inside it, so control falls out
    // of the block only when a view is missing.
    missingId: {
      id = R.id.delivery_flag_iv;
      // findViewById searches the root and its descendants; a view of the wrong class at this id
      // makes the cast throw ClassCastException instead of reaching the null check.
      ImageView deliveryFlagIv = (ImageView) rootView.findViewById(id);
      if (deliveryFlagIv == null) {
        break missingId;
      }

      id = R.id.delivery_info_layout;
      LinearLayout deliveryInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (deliveryInfoLayout == null) {
        break missingId;
      }

      id = R.id.delivery_right_iv;
      ImageView deliveryRightIv = (ImageView) rootView.findViewById(id);
      if (deliveryRightIv == null) {
        break missingId;
      }

      id = R.id.delivery_status_info_tv;
      TextView deliveryStatusInfoTv = (TextView) rootView.findViewById(id);
      if (deliveryStatusInfoTv == null) {
        break missingId;
      }

      id = R.id.delivery_status_time_tv;
      TextView deliveryStatusTimeTv = (TextView) rootView.findViewById(id);
      if (deliveryStatusTimeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_fulfillment_info_view;
      OrderFulfillmentInfoWrapper orderDetailFulfillmentInfoView = (OrderFulfillmentInfoWrapper) rootView.findViewById(id);
      if (orderDetailFulfillmentInfoView == null) {
        break missingId;
      }

      id = R.id.order_detail_status_template_tv;
      TextView orderDetailStatusTemplateTv = (TextView) rootView.findViewById(id);
      if (orderDetailStatusTemplateTv == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_content1;
      TextView orderDetailTopInfoContent1 = (TextView) rootView.findViewById(id);
      if (orderDetailTopInfoContent1 == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_content2;
      TextView orderDetailTopInfoContent2 = (TextView) rootView.findViewById(id);
      if (orderDetailTopInfoContent2 == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_content3;
      TextView orderDetailTopInfoContent3 = (TextView) rootView.findViewById(id);
      if (orderDetailTopInfoContent3 == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_layout1;
      LinearLayout orderDetailTopInfoLayout1 = (LinearLayout) rootView.findViewById(id);
      if (orderDetailTopInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_layout2;
      LinearLayout orderDetailTopInfoLayout2 = (LinearLayout) rootView.findViewById(id);
      if (orderDetailTopInfoLayout2 == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_layout3;
      LinearLayout orderDetailTopInfoLayout3 = (LinearLayout) rootView.findViewById(id);
      if (orderDetailTopInfoLayout3 == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_title1;
      TextView orderDetailTopInfoTitle1 = (TextView) rootView.findViewById(id);
      if (orderDetailTopInfoTitle1 == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_title2;
      TextView orderDetailTopInfoTitle2 = (TextView) rootView.findViewById(id);
      if (orderDetailTopInfoTitle2 == null) {
        break missingId;
      }

      id = R.id.order_detail_top_info_title3;
      TextView orderDetailTopInfoTitle3 = (TextView) rootView.findViewById(id);
      if (orderDetailTopInfoTitle3 == null) {
        break missingId;
      }

      id = R.id.presale_notify_layout;
      LinearLayout presaleNotifyLayout = (LinearLayout) rootView.findViewById(id);
      if (presaleNotifyLayout == null) {
        break missingId;
      }

      id = R.id.session_statue_tv;
      TextView sessionStatueTv = (TextView) rootView.findViewById(id);
      if (sessionStatueTv == null) {
        break missingId;
      }

      id = R.id.top_info_layout;
      LinearLayout topInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (topInfoLayout == null) {
        break missingId;
      }

      id = R.id.top_layout_split_line;
      // Kept as a plain View because the nested binding below decides how its contents are typed.
      View topLayoutSplitLine = rootView.findViewById(id);
      if (topLayoutSplitLine == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind passes straight out of this method, outside the
      // missing-id handling.
      OrderDetailSplitLineLayoutBinding binding_topLayoutSplitLine = OrderDetailSplitLineLayoutBinding.bind(topLayoutSplitLine);

      // The root cast happens here, so a root that is not a LinearLayout fails only after every
      // child has been found.
      return new OrderActivityOrderDetailOperateLayoutBinding((LinearLayout) rootView,
          deliveryFlagIv, deliveryInfoLayout, deliveryRightIv, deliveryStatusInfoTv,
          deliveryStatusTimeTv, orderDetailFulfillmentInfoView, orderDetailStatusTemplateTv,
          orderDetailTopInfoContent1, orderDetailTopInfoContent2, orderDetailTopInfoContent3,
          orderDetailTopInfoLayout1, orderDetailTopInfoLayout2, orderDetailTopInfoLayout3,
          orderDetailTopInfoTitle1, orderDetailTopInfoTitle2, orderDetailTopInfoTitle3,
          presaleNotifyLayout, sessionStatueTv, topInfoLayout, binding_topLayoutSplitLine);
    }
    // Only the first missing view is reported. For example, if delivery_status_time_tv and
    // session_statue_tv are both absent, the lookups stop at delivery_status_time_tv, so only that
    // name, in the package:id/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
