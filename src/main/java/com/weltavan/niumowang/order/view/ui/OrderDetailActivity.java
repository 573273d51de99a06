/*
 * Renders one order's detail screen as the passive view of OrderDetailPresenter. The presenter is
 * created here, receives the launching intent, reloads on every resume, and fills each section
 * through the set/show methods. Most taps are forwarded back to it and reported to the auto-track
 * helper. The main content stays invisible from creation until order or show info arrives. Bottom
 * operations go into a flexible row; once that row finishes layout, the ones that did not fit move
 * to an expandable list and the panel slides up. Scrolling fades the title bar in over the first
 * 200 pixels and swaps the title, icons and status bar style. OrderDetailUi carries per-status
 * display flags that setOrderVariableWithOrderStatus stores and later setters read.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.libview.NMWObservableScrollView;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.AudienceEn;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.PrimaryTrack;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.event.RefundMessage;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.ui.wrapper.OrderFulfillmentInfoWrapper;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.wrapper.AdjustFlexViewGroup;
import com.weltavan.niumowang.order.presenter.adapter.OrderDetailBottomOperationAdapter;
import com.weltavan.niumowang.order.presenter.OrderDetailPresenter;
import com.weltavan.niumowang.order.presenter.viewholder.AudienceItemView;
import com.weltavan.niumowang.order.view.dialog.NounExplanationFragment;
import com.weltavan.niumowang.order.view.OrderDetailView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the router path "order_detail"; the router applies the named interceptor to that
 * route.
 */
@Route(value = "order_detail", interceptors = {"DetailRouteInterceptor"})
public class OrderDetailActivity extends NMWActivity<OrderDetailPresenter>
    implements OrderDetailView, ObservableScrollViewCallbacks {

  public static final String TAG = "OrderDetailActivity";
  NMWObservableScrollView scrollView;
  View mainView;
  TextView buyKnownTv;
  View deleteButton;
  View presaleNotifyLayout;
  ImageView redPacketButton;
  TextView statusTemplateTv;
  // Last status bar style returned by NMWViewHelper; each scroll passes it back into the helper
  // and stores the new result.
  int statusBarStyle;
  // Set the first time the red packet button appears and never reset, so the button and its
  // animation appear at most once per activity instance.
  boolean redPacketShown = false;
  private TitleBar titleBar;
  private TextView titleTv;
  private ImageView customerIv;
  private View topImageView;
  private RecyclerView bottomOperationRv;
  private LinearLayout bottomOperationLayout;
  private AdjustFlexViewGroup bottomOperationGroup;
  private ImageView bottomMoreIv;
  private OrderDetailBottomOperationAdapter bottomOperationAdapter;
  private TextView payedPriceTv;
  private TextView cutPriceTv;
  private TextView sellerNoticeTv;
  private View sellerAptitudeLayout;
  private TextView zhimaPayTv;
  private ConstraintLayout zhimaTipLayout;
  private TextView zhimaPriceTv;
  private TextView statusDescTv;
  private TextView sessionStatusTv;
  private LinearLayout topInfoLayout;
  private LinearLayout deliveryInfoLayout;
  // Icon resources picked by onScrollChanged: reset to these light variants on every scroll and
  // switched to the dark ones once the bar is more than 10% opaque.
  int backIconRes = R.drawable.actionbar_icon_back_transparent;
  int customerIconRes = R.drawable.common_customer_white;
  // Title bar opacity from 0 (transparent) to 1 (solid), derived from the scroll offset.
  float scrollAlpha = 0f;
  private TextView noExpressAddressCheckTv;
  private OrderFulfillmentInfoWrapper fulfillmentInfoWrapper;
  private View topSplitLine;
  // Stored by setOrderVariableWithOrderStatus and null until then; onScrollChanged checks for
  // null, but setExpectCompensateInfo reads it directly.
  private OrderDetailUi orderDetailUi;

  @Override
  protected OrderDetailPresenter createPresenter() {
    // The presenter keeps this activity as its view; order data reaches the screen only through
    // the view methods below.
    return new OrderDetailPresenter(this);
  }

  @Override
  public void init() {
    // The launching intent is handed to the presenter unchanged.
    nmwPresenter.init(getIntent());
  }

  @Override
  public void hideBuyKnownText() {
    buyKnownTv.setVisibility(View.GONE);
  }

  @Override
  public void initBottomOperation(List<OperationEn> operationList) {

    // A null or empty list slides the panel out and adds no buttons.
    if (operationList == null || operationList.isEmpty()) {

      hideBottomPanel();
      return;
    }

    // The listener is registered before any item is added, so it is already in place for the
    // layout pass that the new items trigger. The position it reports decides which operations
    // overflow into the list.
    bottomOperationGroup.setOnLayoutFinishedListener(lastVisiblePosition -> {

      onBottomLayoutFinished(operationList, lastVisiblePosition);
    });

    // Clears buttons from an earlier call so that repeated loads do not stack duplicates.
    bottomOperationGroup.removeAllViews();
    for (OperationEn operation : operationList) {

      View v;
      TextView nameTextView;
      // The pay-now operation uses its own layout, which shows the amount due and an optional
      // cut-price tip next to the button.
      if (OperateV2Enum.NOW_PAYMENT.getNameKey().equals(operation.name)) {

        v = LayoutInflater.from(this)
            .inflate(R.layout.order_activity_order_detail_pay_operation_item, null);
        nameTextView = v.findViewById(R.id.tv_operation);

        TextView operateTip = v.findViewById(R.id.operate_tip);
        // Example: display name "Pay" with getNeedPay() returning 88 gives "Pay 88元". The tag
        // carries the operation key.
        nameTextView.setText(operation.displayName + " " + nmwPresenter.getNeedPay() + "元");
        nameTextView.setTag(operation.name);

        if (!TextUtils.isEmpty(nmwPresenter.getCutPriceTip())) {
          operateTip.setVisibility(View.VISIBLE);
          operateTip.setText(nmwPresenter.getCutPriceTip());
        } else {
          operateTip.setVisibility(View.GONE);
        }

      } else {

        v = LayoutInflater.from(this)
            .inflate(R.layout.order_activity_order_detail_bottom_operation_item, null);
        nameTextView = v.findViewById(R.id.tv_operation);
        nameTextView.setText(operation.displayName);
        nameTextView.setTag(operation.name);
        // Every non-payment item sets this, so the last non-payment operation in the list decides
        // whether the venue address check link shows.
        if (OperateV2Enum.SHOW_VENUE_ADDRESS.getNameKey().equals(operation.name)) {
          noExpressAddressCheckTv.setVisibility(View.VISIBLE);
        } else {
          noExpressAddressCheckTv.setVisibility(View.GONE);
        }

        // These presenter flags are also overwritten by each non-payment item. A reminder that has
        // already been sent is greyed out with appTextColor4.
        if (OperateV2Enum.ORDER_REMIND.getNameKey().equals(operation.name)
            && operation.hasDoneOperation()) {
          nmwPresenter.setIsOrderOverdueSubmit(true);
          nameTextView.setTextColor(getResources().getColor(R.color.appTextColor4));
        } else {
          nmwPresenter.setIsOrderOverdueSubmit(false);
          nameTextView.setTextColor(getResources().getColor(R.color.appTextColor1));
        }
        // True only for an overdue-refund operation that has already been done. The
        // purchase-overdue flag below is set for any overdue-refund operation, done or not.
        boolean overdueRefund =
            OperateV2Enum.OVERDUE_REFUND.getNameKey().equals(operation.name)
                && operation.hasDoneOperation();
        nmwPresenter.setIsDoneOverdueRefundOperation(overdueRefund);
        nmwPresenter.setIsPurchaseOrderOverdue(
            OperateV2Enum.OVERDUE_REFUND.getNameKey().equals(operation.name));
      }

      bottomOperationGroup.addView(v);

      // Presenter handling and click tracking both go through onOperationItemClick.
      nameTextView.setOnClickListener(
          view -> onOperationItemClick(nameTextView, operation, view)
      );
    }
  }

  @Override
  public void initBuyKnownText(CharSequence text) {
    buyKnownTv.setVisibility(View.VISIBLE);
    buyKnownTv.setText(text);
    // LinkMovementMethod lets clickable spans inside the text react to taps.
    buyKnownTv.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    titleBar = findViewById(R.id.titleBar);
    // The title starts empty; onScrollChanged fills it in once the bar becomes opaque enough.
    titleBar.setTitle("");
    titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View v) {
        // The left icon goes through onBackPressed, so the presenter's order-list check runs here
        // too.
        onBackPressed();
      }

      @Override
      public void onTitleClick(View v) {
      }

      @Override
      public void onRightClick(View v) {
      }
    });
    customerIv = findViewById(R.id.ivCustomer);
    titleTv = findViewById(R.id.tvTitle);
    topImageView = findViewById(R.id.order_detail_top_iv);
    payedPriceTv = findViewById(R.id.payed_price_tv);
    cutPriceTv = findViewById(R.id.cut_price_tv);
    sellerNoticeTv = findViewById(R.id.order_seller_notice);
    zhimaPayTv = findViewById(R.id.zhimaPayTv);
    zhimaTipLayout = findViewById(R.id.zhimaTipCl);
    zhimaPriceTv = findViewById(R.id.zhimaPriceTv);
    statusDescTv = findViewById(R.id.order_detail_status_desc_tv);
    topInfoLayout = findViewById(R.id.top_info_layout);
    deliveryInfoLayout = findViewById(R.id.delivery_info_layout);
    sessionStatusTv = findViewById(R.id.session_statue_tv);
    scrollView = findViewById(R.id.scrollview);
    // Scroll callbacks from this view drive the title bar fade in onScrollChanged.
    scrollView.setScrollViewCallbacks(this);
    mainView = findViewById(R.id.mainView);
    buyKnownTv = findViewById(R.id.ensure_buy_known_tv);
    presaleNotifyLayout = findViewById(R.id.presale_notify_layout);
    presaleNotifyLayout.setOnClickListener(view -> onPresaleNotifyClick(view));

    redPacketButton = findViewById(R.id.order_red_packet_btn);
    bottomOperationRv = findViewById(R.id.rvBottomOperation);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    // Vertical list that holds the overflow operations revealed by the "more" toggle.
    bottomOperationRv.setLayoutManager(layoutManager);
    bottomOperationAdapter = new OrderDetailBottomOperationAdapter();
    bottomOperationRv.setAdapter(bottomOperationAdapter);
    bottomMoreIv = findViewById(R.id.ivBottomMoreOperation);
    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.pullrefreshLayout);
    // The presenter sets up the pull-to-refresh behaviour itself.
    nmwPresenter.initSwipeRefreshLayout(swipeRefreshLayout);

    findViewById(R.id.layout_show).setOnClickListener(clickView -> onShowClick(clickView));
    findViewById(R.id.tvRefundRulesEnter)
        .setOnClickListener(clickView -> onCompensateProtocolClick(clickView));
    bottomMoreIv.setOnClickListener(clickView -> toggleBottomOperations(clickView));
    customerIv.setOnClickListener(clickView -> onCustomerServiceClick(clickView));
    sellerAptitudeLayout = findViewById(R.id.order_seller_aptitude_layout);
    sellerAptitudeLayout.setOnClickListener(clickView -> onSellerAptitudeClick(clickView));
    deleteButton = findViewById(R.id.delete_btn);
    deleteButton.setOnClickListener(clickView -> onDeleteOrderClick(clickView));
    statusTemplateTv = findViewById(R.id.order_detail_status_template_tv);
    // Needed so that the StatusTemplateLinkSpan instances installed by setStatusTemplate receive
    // taps.
    statusTemplateTv.setMovementMethod(LinkMovementMethod.getInstance());
    statusTemplateTv.setLinksClickable(true);

    // Moves the top image down by margin and the title bar content down by padding, each by the
    // status bar height.
    MtlStatusBarUtils.offsetStatusBarHeightForViewMarginTop(this, topImageView);
    MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, titleBar);

    noExpressAddressCheckTv = findViewById(R.id.tvNoExpressAddressCheck);
    fulfillmentInfoWrapper = findViewById(R.id.order_detail_fulfillment_info_view);
    topSplitLine = findViewById(R.id.top_layout_split_line);

    // The row and panel used by initBottomOperation and by the slide animations.
    bottomOperationGroup = findViewById(R.id.vgBottomOperation);
    bottomOperationLayout = findViewById(R.id.bottomOperationLayout);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results go to the presenter after the default handling.
    nmwPresenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key, system back and up navigation each run the presenter's order-list check before
    // the default behaviour.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      nmwPresenter.checkGotoOrderListActivity();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onBackPressed() {
    nmwPresenter.checkGotoOrderListActivity();
    super.onBackPressed();
  }

  @Override
  public boolean onSupportNavigateUp() {
    nmwPresenter.checkGotoOrderListActivity();
    return super.onSupportNavigateUp();
  }

  @Override
  protected MTLScreenTrackEnum getScreenEnum() {
    return MTLScreenTrackEnum.ORDER_DETAIL;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.order_activity_order_detail);
    // The helper returns the starting status bar style, which onScrollChanged later passes back
    // and replaces.
    statusBarStyle = NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 17);

    // Kept invisible until setOrderInfo or setShowInfo sets it VISIBLE, so a half-filled screen is
    // not displayed.
    mainView.setVisibility(View.INVISIBLE);

    // Pairs with the unregister call in onDestroy. EventBus rejects registering a class that has
    // no @Subscribe method, and onMessageEvent supplies one.
    EventBus.getDefault().register(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(RefundMessage event) {

  }

  @Override
  protected void onDestroy() {
    // Unregistered before super so no further events are delivered to this instance.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Reapplies the title bar fade for the restored scroll offset, because onScrollChanged
    // otherwise runs only when the user scrolls.
    onScrollChanged(scrollView.getCurrentScrollY(), false, false);
  }

  @Override
  protected void onResume() {
    // Data reloads on every resume, including on return from screens that this one opened.
    nmwPresenter.loadingData();
    super.onResume();
  }


  @Override
  public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    final int baseColor = getResources().getColor(R.color.colorPrimary);
    // Example: scrollY 50 gives 0.25, and 200 or more gives full opacity. The status bar receives
    // the inverse, (1 - 0.25) * 255 = 191 after the int cast.
    scrollAlpha = Math.min(1f, scrollY / 200f);
    titleBar.setBackgroundColor(ScrollUtils.getColorWithAlpha(scrollAlpha, baseColor));
    statusBarStyle = NMWViewHelper
        .updateStatusBarStyleByAlpha(this, (int) ((1f - scrollAlpha) * 255), statusBarStyle,
            getResources().getColor(R.color.statusBarColor));

    String titleText = "";
    // Defaults are reset on every call, so scrolling back to the top restores the empty title and
    // light icons.
    backIconRes = R.drawable.actionbar_icon_back_transparent;
    customerIconRes = R.drawable.common_customer_white;
    // The 0.1 threshold means scrollY above 20; at exactly 20 the header keeps its transparent
    // look. With no status text yet, a fixed title is shown instead.
    if (scrollAlpha > 0.1f) {
      titleText =
          (orderDetailUi == null || TextUtils.isEmpty(orderDetailUi.orderStatusText))
              ? "订单详情"
              : orderDetailUi.orderStatusText;
      backIconRes = R.drawable.actionbar_icon_back;
      customerIconRes = R.drawable.common_customer_black;
    }
    titleBar.setLeftIcon(backIconRes);
    customerIv.setImageResource(customerIconRes);
    titleTv.setText(titleText);
  }

  @Override
  public void onDownMotionEvent() {
  }

  @Override
  public void onUpOrCancelMotionEvent(ScrollState scrollState) {
  }

  @Override
  public void setAudiencesInfo(List<AudienceEn> audiences) {
    // audiences must be non-null. The container is cleared first so that repeated calls do not
    // stack rows.
    ViewGroup audienceList = findViewById(R.id.audience_list_layout);
    audienceList.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(this);

    for (AudienceEn audience : audiences) {
      new AudienceItemView(audience, inflater, audienceList);
    }

    // The whole audiences section becomes visible only once this method has run.
    findViewById(R.id.order_detail_audiences_layout).setVisibility(View.VISIBLE);
  }

  @Override
  public void setDeleteBtnVisible() {
    findViewById(R.id.llDelete).setVisibility(View.VISIBLE);
  }

  @Override
  public void setDeliveryETicket(String receiverName, String receiverPhone, String idNumber) {
    // Shows the e-ticket block with a fixed entry instruction. An empty ID number hides the ID
    // row, and this method never shows that row again.
    findViewById(R.id.llETicket).setVisibility(View.VISIBLE);
    String info = "根据商家短信提示入场";
    ((TextView) findViewById(R.id.tvETicketDesc)).setText(info);
    ((TextView) findViewById(R.id.tvETicketUser)).setText(receiverName);
    ((TextView) findViewById(R.id.tvETicketTel)).setText(receiverPhone);
    if (TextUtils.isEmpty(idNumber)) {
      findViewById(R.id.llETicketUserId).setVisibility(View.GONE);
    } else {
      ((TextView) findViewById(R.id.tvETicketId)).setText(idNumber);
    }
  }

  @Override
  public void setDeliveryExpress(String receiverName,
      String receiverPhone,
      String receiverAddress,
      String idNumber) {
    // Same pattern for express delivery: the block is revealed, and the ID row is hidden when no
    // ID number is given.
    findViewById(R.id.llExpress).setVisibility(View.VISIBLE);
    ((TextView) findViewById(R.id.tvExpressUser)).setText(receiverName);
    ((TextView) findViewById(R.id.tvExpressTel)).setText(receiverPhone);
    ((TextView) findViewById(R.id.tvExpressAddress)).setText(receiverAddress);
    if (TextUtils.isEmpty(idNumber)) {
      findViewById(R.id.llExpressUserId).setVisibility(View.GONE);
    } else {
      ((TextView) findViewById(R.id.tvExpressId)).setText(idNumber);
    }
  }

  // A null type gives an empty title; otherwise the display name passes through
  // StringUtil.getNotNone first.
  @Override
  public void setDeliveryMethodTitle(@Nullable TypeEn type) {
    ((TextView) findViewById(R.id.delivery))
        .setText(type != null ? StringUtil.getNotNone(type.displayName) : "");
  }

  @Override
  public void setDeliveryNoExpress(String receiverName,
      String receiverPhone,
      String siteEntranceelectric,
      String receiverAddress,
      String idNumber,
      CharSequence noExpressInfoText) {
    // Reveals the no-express block. The address check link opens the map through the presenter,
    // and its visibility is decided by initBottomOperation.
    findViewById(R.id.llNoExpress).setVisibility(View.VISIBLE);
    ((TextView) findViewById(R.id.tvNoExpressAddress)).setText(receiverAddress);
    noExpressAddressCheckTv.setOnClickListener(clickView -> onMapClick(clickView));
    ((TextView) findViewById(R.id.tvNoExpressTime)).setText(siteEntranceelectric);
    ((TextView) findViewById(R.id.tvNoExpressDesc)).setText(receiverAddress);

    // The description view ends up showing noExpressInfoText, and LinkMovementMethod makes its
    // links respond to taps.
    TextView contentTextView = findViewById(R.id.tvNoExpressDesc);
    contentTextView.setText(noExpressInfoText);
    contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

    ((TextView) findViewById(R.id.tvNoExpressUser)).setText(receiverName);
    ((TextView) findViewById(R.id.tvNoExpressTel)).setText(receiverPhone);
    // An empty ID number hides the ID row for this block as well.
    if (TextUtils.isEmpty(idNumber)) {
      findViewById(R.id.llNoExpressUserId).setVisibility(View.GONE);
    } else {
      ((TextView) findViewById(R.id.tvNoExpressId)).setText(idNumber);
    }
  }

  @Override
  public void setExpectCompensateInfo(long remainingTime) {
    // Only a positive remaining time changes the status line. orderDetailUi must already have been
    // set by setOrderVariableWithOrderStatus.
    if (remainingTime > 0) {
      statusDescTv.setText(orderDetailUi.subOrderStatusText);
    }
  }

  @Override
  public void setExpressLastInfo(String statusName, String time) {
    // An empty status name keeps the previous text. An empty time hides the time view, and a
    // non-empty one shows it again.
    if (!StringUtils.isEmpty(statusName)) {
      ((TextView) findViewById(R.id.delivery_status_info_tv)).setText(statusName);
    }
    TextView timeTv = findViewById(R.id.delivery_status_time_tv);
    if (TextUtils.isEmpty(time)) {
      timeTv.setVisibility(View.GONE);
    } else {
      timeTv.setText(time);
      timeTv.setVisibility(View.VISIBLE);
    }

    // Revealing the delivery layout also makes it open express tracking on tap.
    deliveryInfoLayout.setVisibility(View.VISIBLE);
    deliveryInfoLayout.setOnClickListener(clickView -> onLookExpressClick(clickView));
  }

  @Override
  public void setLeftPaymentTime(String leftTime) {
    // leftTime must be non-null; its layout is chosen by which unit markers it contains. Example:
    // "2天5小时" gives day "2" and hour "5", which are formatted into the over-one-day string.
    if (leftTime.contains("天") && leftTime.contains("小时")) {
      String day = leftTime.substring(0, leftTime.indexOf("天"));
      // The day marker is one character long, so the hour starts one index after it.
      String hour = leftTime.substring(leftTime.indexOf("天") + 1, leftTime.indexOf("小时"));
      statusDescTv
          .setText(Html.fromHtml(getResources()
              .getString(R.string.order_left_payment_time_over_one_day, day, hour)));
    } else if (leftTime.contains("小时") && leftTime.contains("分钟")) {
      // Example: "3小时20分钟" gives hour "3" and minute "20". The hour marker is two characters long,
      // hence the +2.
      String hour = leftTime.substring(0, leftTime.indexOf("小时"));
      String minute = leftTime.substring(leftTime.indexOf("小时") + 2, leftTime.indexOf("分钟"));
      statusDescTv
          .setText(Html.fromHtml(getResources()
              .getString(R.string.order_left_payment_time_over_one_hour, hour, minute)));
    } else {
      // Any other text, such as minutes alone, is passed whole into the fallback string. Each
      // formatted string is parsed as HTML so that markup in the resource is rendered.
      statusDescTv.setText(Html
          .fromHtml(getResources().getString(R.string.order_left_payment_time, leftTime)));
    }
  }

  @Override
  public void setOrderComment(String comment) {
    // An empty comment leaves the comment section as it was.
    if (!TextUtils.isEmpty(comment)) {
      ((TextView) findViewById(R.id.comment_tv)).setText(comment);
      findViewById(R.id.comment_layout).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void setOrderFulfillmentInfo(OrderEn order) {
    // The wrapper decides field by field what to show; the whole wrapper is hidden when isAllGone
    // reports that nothing inside is visible.
    fulfillmentInfoWrapper.setTicketSource(order.getStockBrand(), order.getStockBrandLogo(),
        order.getReceiverAccount(), order.getEntranceGuide());
    fulfillmentInfoWrapper.setAudienceNames(order.getAudienceNameList());
    fulfillmentInfoWrapper.setBindingTimeliness(order.getBindingTimeContent());
    fulfillmentInfoWrapper.setEntryPhone(order.getCellphoneContent());
    fulfillmentInfoWrapper.setNeedingAttention(order.getImportantNotes());

    fulfillmentInfoWrapper
        .setVisibility(fulfillmentInfoWrapper.isAllGone() ? View.GONE : View.VISIBLE);
  }

  @Override
  public void setOrderInfo(String orderNum, String orderCreateTime) {
    ((TextView) findViewById(R.id.order_num_tv)).setText(orderNum);
    ((TextView) findViewById(R.id.order_create_time_tv)).setText(orderCreateTime);
    // One of the two places that reveal the main content.
    mainView.setVisibility(View.VISIBLE);
  }

  @Override
  public void setOrderPricePayInfo(int payedPrice,
      int needPay,
      int youhuiPrice,
      int zhimaPrice,
      RecyclerView.Adapter adapter) {

    // The presenter supplies the adapter for the price detail rows.
    RecyclerView recyclerView = findViewById(R.id.price_detail_rv);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // The amount due takes precedence. needPay 50 with payedPrice 120 shows "50元" under the
    // pending-payment title; needPay 0 with payedPrice 120 shows "120元"; both 0 show "0元". Only
    // the first branch changes the title.
    if (needPay > 0) {
      ((TextView) findViewById(R.id.payed_price_title_tv)).setText("待付金额");
      payedPriceTv.setText(needPay + "元");
    } else if (payedPrice > 0) {
      payedPriceTv.setText(payedPrice + "元");
    } else {
      payedPriceTv.setText("0元");
    }

    // The same cut-price tip shown on the pay button also appears under the price.
    if (!TextUtils.isEmpty(nmwPresenter.getCutPriceTip())) {
      cutPriceTv.setText(nmwPresenter.getCutPriceTip());
      cutPriceTv.setVisibility(View.VISIBLE);
    } else {
      cutPriceTv.setVisibility(View.GONE);
    }

    // The discount takes precedence over the zhima price. If both are 0 or less, the sub price
    // text is left unchanged.
    if (youhuiPrice > 0) {
      ((TextView) findViewById(R.id.sub_price_tv)).setText(youhuiPrice + "元");
    } else if (zhimaPrice > 0) {
      ((TextView) findViewById(R.id.sub_price_tv)).setText(zhimaPrice + "元");
    }
  }

  @Override
  public void setOrderVariableWithOrderStatus(OrderEn order, OrderDetailUi uiInfo) {
    // Kept for onScrollChanged and setExpectCompensateInfo, which read it later.
    this.orderDetailUi = uiInfo;
    LinearLayout orderStatusLayout = findViewById(R.id.order_detail_status_ll);
    ((TextView) findViewById(R.id.order_detail_status_tv)).setText(orderDetailUi.orderStatusText);
    TextView mTrackNameTV = findViewById(R.id.order_detail_track_name_tv);
    TextView mTrackTime = findViewById(R.id.order_detail_track_time_tv);
    // A track with a null or empty name still shows its time.
    if (orderDetailUi.primaryTrack != null) {
      mTrackNameTV.setVisibility(View.VISIBLE);
      String trackName = orderDetailUi.primaryTrack.getTrackName();
      if (trackName != null && !trackName.isEmpty()) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(trackName);
        mTrackNameTV.setText(spanUtils.create());
      } else {
        mTrackNameTV.setText("");
      }
      mTrackTime.setVisibility(View.VISIBLE);
      mTrackTime.setText(orderDetailUi.primaryTrack.getTrackTime());
    } else {
      mTrackNameTV.setVisibility(View.GONE);
      mTrackTime.setVisibility(View.GONE);
    }

    // The service-progress block appears only when the order has a service progress.
    if (order.getServiceProgress() == null) {
      findViewById(R.id.odSaledLayout).setVisibility(View.GONE);
    } else {
      findViewById(R.id.odSaledLayout).setVisibility(View.VISIBLE);

      ((TextView) findViewById(R.id.odSaledTitle))
          .setText(order.getServiceProgress().getProgressTitle());
      TextView textView = findViewById(R.id.odSaledDesc);
      String html = order.getServiceProgress().getProgressContent();
      // Null or empty content is set as is; anything else is parsed as HTML.
      if (!TextUtils.isEmpty(html)) {
        textView.setText(Html.fromHtml(html));
      } else {
        textView.setText(html);
      }
      // A transfer-type progress opens the transfer detail screen with the progress id; every
      // other type goes to the presenter's refund flow.
      findViewById(R.id.odSaledNext).setOnClickListener(new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
          if ("TRANSFER_ORDER".equals(order.getServiceProgress().getProgressType())) {
            Router.build("transfer_order_detail")
                .with("transfer:orderOid", order.getServiceProgress().getId())
                .go(OrderDetailActivity.this);
          } else {
            nmwPresenter.toOrderRefund();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
    // sessionStatusText must be non-null. An empty value leaves the session view as it was.
    statusDescTv.setText(orderDetailUi.subOrderStatusText);
    if (!orderDetailUi.sessionStatusText.isEmpty()) {
      sessionStatusTv.setVisibility(View.VISIBLE);
      sessionStatusTv.setText(orderDetailUi.sessionStatusText);
    }
    statusDescTv.setVisibility(uiInfo.showStatusText ? View.VISIBLE : View.GONE);
    orderStatusLayout.setOnClickListener(clickView -> onOrderProcessClick(clickView));
    // Top info is always hidden for v2 e-ticket orders; otherwise it shows exactly when the status
    // text is hidden.
    if (uiInfo.isV2Eticket) {
      topInfoLayout.setVisibility(View.GONE);
    } else {
      topInfoLayout.setVisibility(uiInfo.showStatusText ? View.GONE : View.VISIBLE);
    }
    View payPriceLayout = findViewById(R.id.payed_price_layout);
    payPriceLayout.setVisibility(orderDetailUi.payPriceLayoutVisible ? View.VISIBLE : View.GONE);

    View subPriceLayout = findViewById(R.id.sub_price_layout);
    subPriceLayout.setVisibility(orderDetailUi.subPriceLayoutVisible ? View.VISIBLE : View.GONE);

    // An empty title keeps the layout's existing text.
    if (!TextUtils.isEmpty(orderDetailUi.subPriceTitleText)) {
      ((TextView) findViewById(R.id.sub_price_title_tv)).setText(orderDetailUi.subPriceTitleText);
    }
    View priceSplitLine = findViewById(R.id.price_split_line);
    // The split line shows when either price row shows.
    priceSplitLine.setVisibility(
        uiInfo.payPriceLayoutVisible || uiInfo.subPriceLayoutVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setPointGotInfo(CharSequence text, boolean visible) {
    ((TextView) findViewById(R.id.point_got_info_tv)).setText(text);
    // The text is updated even when the layout is hidden.
    findViewById(R.id.point_got_info_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setPresaleNotifyLayoutVisible(boolean visible) {
    presaleNotifyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setRedPacketBtn(boolean visible, View.OnClickListener listener) {
    // Passing visible=false never hides a button that is already showing. The listener is attached
    // only on the first visible call.
    if (visible && !redPacketShown) {
      redPacketShown = true;
      redPacketButton.setOnClickListener(listener);
      redPacketButton.setVisibility(View.VISIBLE);
      Animation animation = AnimationUtils.loadAnimation(this, R.anim.red_packet_anim);
      redPacketButton.startAnimation(animation);
    }
  }

  @Override
  public void setSellerNotice(String sellerNotice,
      boolean showAptitude,
      String sellerQualification) {
    View flexLayout = findViewById(R.id.flexLayout);
    // An empty notice hides the whole flex layout and skips the rest, including the aptitude row.
    if (TextUtils.isEmpty(sellerNotice)) {
      flexLayout.setVisibility(View.GONE);
      return;
    }
    flexLayout.setVisibility(View.VISIBLE);
    sellerNoticeTv.setVisibility(View.VISIBLE);
    sellerNoticeTv.setText(getString(R.string.order_seller_notice, sellerNotice));
    sellerAptitudeLayout.setVisibility(showAptitude ? View.VISIBLE : View.GONE);
    ((TextView) findViewById(R.id.order_seller_aptitude_tv)).setText(sellerQualification);
  }

  @Override
  public void setShowInfo(String sessionTagName, Uri posterUrl, String showName,
      String showTime, CharSequence seatPlanDescription, CharSequence ticketTypeName,
      CharSequence ticketCountText) {
    SimpleDraweeView image = findViewById(R.id.poster);
    image.setImageURI(posterUrl);
    // sessionTagName must be non-null. An empty tag leaves the tag view in its current state.
    if (!sessionTagName.isEmpty()) {
      ((TextView) findViewById(R.id.sessionTag)).setVisibility(View.VISIBLE);
      ((TextView) findViewById(R.id.sessionTag)).setText(sessionTagName);
    }
    ((TextView) findViewById(R.id.showName)).setText(showName);
    ((TextView) findViewById(R.id.showTime)).setText(showTime);
    // The second place that reveals the main content.
    findViewById(R.id.mainView).setVisibility(View.VISIBLE);
    TextView seatPlanDesc = findViewById(R.id.seatplanDescTv);
    if (!TextUtils.isEmpty(seatPlanDescription)) {
      seatPlanDesc.setVisibility(View.VISIBLE);
      seatPlanDesc.setText(seatPlanDescription);
    } else {
      seatPlanDesc.setVisibility(View.GONE);
    }
    TextView ticketType = findViewById(R.id.seatTicket);
    if (!TextUtils.isEmpty(ticketTypeName)) {
      ticketType.setText(ticketTypeName);
      ticketType.setVisibility(View.VISIBLE);
    } else {
      ticketType.setVisibility(View.GONE);
    }
    TextView ticketCount = findViewById(R.id.seatTicketSize);
    // The count shows only when both the count and the ticket type are present. Example: type
    // "VIP" with count "2" shows " x 2" after the type.
    if (TextUtils.isEmpty(ticketCountText) || TextUtils.isEmpty(ticketTypeName)) {
      ticketCount.setVisibility(View.GONE);
    } else {
      ticketCount.setVisibility(View.VISIBLE);
      ticketCount.setText(" x " + ticketCountText);
    }
  }

  @Override
  public void setStatusTemplate(String statusTplHtmlStr) {
    // An empty template hides the view and returns.
    if (StringUtils.isEmpty(statusTplHtmlStr)) {
      statusTemplateTv.setVisibility(View.GONE);
      return;
    }
    Spanned statusTplSpanned = Html.fromHtml(statusTplHtmlStr);
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(statusTplSpanned);
    // Each URLSpan produced by the HTML is replaced by a StatusTemplateLinkSpan over the same
    // range and with the same flags. Taps then reach the presenter instead of opening the URL
    // directly.
    URLSpan[] spans = spannableStringBuilder.getSpans(0, statusTplSpanned.length(), URLSpan.class);
    for (URLSpan span : spans) {
      int start = spannableStringBuilder.getSpanStart(span);
      int end = spannableStringBuilder.getSpanEnd(span);
      int flags = spannableStringBuilder.getSpanFlags(span);
      String linkUrl = span.getURL();
      ClickableSpan clickableSpan = new StatusTemplateLinkSpan(linkUrl);
      spannableStringBuilder.setSpan(clickableSpan, start, end, flags);
      // Removing the original span leaves the custom span as the only link handler for that range.
      spannableStringBuilder.removeSpan(span);
    }
    statusTemplateTv.setText(spannableStringBuilder);
    statusTemplateTv.setVisibility(View.VISIBLE);
  }

  @Override
  public void setTopInfos(CharSequence title1,
      CharSequence content1,
      CharSequence title2,
      CharSequence content2,
      CharSequence title3,
      CharSequence content3) {
    TextView title;
    TextView content;
    // Each of the three slots is hidden when its title is empty, and none is shown again here.
    if (TextUtils.isEmpty(title1)) {
      findViewById(R.id.order_detail_top_info_layout1).setVisibility(View.GONE);
    } else {
      title = findViewById(R.id.order_detail_top_info_title1);
      content = findViewById(R.id.order_detail_top_info_content1);
      title.setText(title1);
      content.setText(content1);
    }

    if (TextUtils.isEmpty(title2)) {
      findViewById(R.id.order_detail_top_info_layout2).setVisibility(View.GONE);
    } else {
      title = findViewById(R.id.order_detail_top_info_title2);
      content = findViewById(R.id.order_detail_top_info_content2);
      title.setText(title2);
      content.setText(content2);
    }

    if (TextUtils.isEmpty(title3)) {
      findViewById(R.id.order_detail_top_info_layout3).setVisibility(View.GONE);
    } else {
      title = findViewById(R.id.order_detail_top_info_title3);
      content = findViewById(R.id.order_detail_top_info_content3);
      title.setText(title3);
      content.setText(content3);
      // Only the third content gets link handling, so only its links respond to taps.
      content.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  @Override
  public void setTopLayoutSplitLine() {
    // Reads the visibility left by the other setters, so it must run after them. The line shows if
    // any of the seven views is not GONE; INVISIBLE counts as shown.
    if (
        statusDescTv.getVisibility() == View.GONE &&
            sessionStatusTv.getVisibility() == View.GONE &&
            topInfoLayout.getVisibility() == View.GONE &&
            statusTemplateTv.getVisibility() == View.GONE &&
            deliveryInfoLayout.getVisibility() == View.GONE &&
            presaleNotifyLayout.getVisibility() == View.GONE &&
            fulfillmentInfoWrapper.getVisibility() == View.GONE
    ) {
      topSplitLine.setVisibility(View.GONE);
    } else {
      topSplitLine.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void setVenue(String name, String address, boolean showDirection) {
    ((TextView) findViewById(R.id.venueName)).setText(name);
  }

  @Override
  public void setZhimaPaymentMethodShow(boolean isShow) {
    zhimaPayTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setZhimaTipShow(float zhimaCurrentPrice) {
    // Example: 12.5 shows the tip. The price text is updated even when the value is 0 and the tip
    // is hidden.
    if (zhimaCurrentPrice > 0.0f) {
      zhimaTipLayout.setVisibility(View.VISIBLE);
    } else {
      zhimaTipLayout.setVisibility(View.GONE);
    }
    zhimaPriceTv.setText("待扣款 " + PriceHelper.getFormatPrice(zhimaCurrentPrice) + "元");
  }

  @Override
  public void showCompensatedPriceDialog() {
    NounExplanationFragment.newInstance(1)
        .show(getSupportFragmentManager());
  }

  @Override
  public void showServiceFeeDialog(String packServicePriceInfo) {
    NounExplanationFragment.newInstance(packServicePriceInfo, 0)
        .show(getSupportFragmentManager());
  }

  @Override
  public void showVenueTicketGotComment() {
    View commentLayout = findViewById(R.id.venue_ticket_got_comment_layout);
    commentLayout.setVisibility(View.VISIBLE);
    commentLayout.setOnClickListener(clickView -> onTicketGotCommentClick(clickView));
  }

  @Override
  public void supportOnlineService() {
    // The customer service icon is shown only after the presenter calls this.
    customerIv.setVisibility(View.VISIBLE);
  }

  // Operations from lastVisiblePosition on did not fit into the bottom bar and go into the "more" list.
  private void showBottomOperations(List<OperationEn> allOperations, int lastVisiblePosition) {

    // Example: with 5 operations and lastVisiblePosition 3, operations 3 and 4 fill the "more"
    // list; with lastVisiblePosition 5, the more icon is hidden. subList is a view over the
    // caller's list, not a copy. The panel is shown in both cases.
    if (lastVisiblePosition < allOperations.size()) {

      bottomMoreIv.setVisibility(View.VISIBLE);
      List<OperationEn> showOperations = allOperations
          .subList(lastVisiblePosition, allOperations.size());
      bottomOperationAdapter.setData(showOperations);
      bottomOperationAdapter.setOnItemClickListener(this::onOperationClick);
    } else {
      bottomMoreIv.setVisibility(View.GONE);
    }
    showBottomPanel();
  }


  private void showBottomPanel() {
    // Animates only when the panel is not already visible, so later layout passes do not replay
    // the slide.
    if (bottomOperationLayout.getVisibility() != View.VISIBLE) {

      // Starts one panel height below its resting place and slides up over 100 ms.
      TranslateAnimation animation = new TranslateAnimation(
          0, 0,
          bottomOperationLayout.getHeight(), 0);
      animation.setDuration(100);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

          // Made visible at the start so the slide can be seen.
          bottomOperationLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          int bottomHeight = bottomOperationLayout.getHeight();
          // Bottom padding equal to the panel height keeps the last scroll content reachable above
          // the panel.
          scrollView.setPadding(0, 0, 0, bottomHeight);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      bottomOperationLayout.startAnimation(animation);
    }
  }

  private void hideBottomPanel() {
    // Skips the animation when the panel is already INVISIBLE.
    if (bottomOperationLayout.getVisibility() != View.INVISIBLE) {
      TranslateAnimation animation = new TranslateAnimation(
          0, 0,
          0, bottomOperationLayout.getHeight()
      );
      animation.setDuration(100);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

          // Padding is removed at the start so the content takes back the space while the panel
          // leaves.
          scrollView.setPadding(0, 0, 0, 0);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

          // INVISIBLE, unlike GONE, keeps the panel's measured height, which the next show
          // animation uses as its start offset. Buttons are removed only after the slide ends.
          bottomOperationLayout.setVisibility(View.INVISIBLE);
          bottomOperationGroup.removeAllViews();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      bottomOperationLayout.startAnimation(animation);
    }
  }

  // Passes the raw list through to showBottomOperations.
  private void onBottomLayoutFinished(List lists, int lastVisiblePosition) {

    showBottomOperations(lists, lastVisiblePosition);

  }

  @SensorsDataInstrumented
  private void onOperationItemClick(TextView v, OperationEn operation, View clickView) {

    // The button's TextView goes to the presenter together with its operation.
    nmwPresenter.handleOperationClick(v, operation);

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onPresaleNotifyClick(View clickView) {
    nmwPresenter.showPresaleNotifyDialog();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onShowClick(View clickView) {

    nmwPresenter.toShow();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onCompensateProtocolClick(View clickView) {

    nmwPresenter.toViewCompensateProtocol();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void toggleBottomOperations(View clickView) {

    // Shows or hides the overflow list; the presenter is not involved.
    if (bottomOperationRv.getVisibility() == View.VISIBLE) {
      bottomOperationRv.setVisibility(View.GONE);
    } else {
      bottomOperationRv.setVisibility(View.VISIBLE);
    }

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onCustomerServiceClick(View clickView) {

    nmwPresenter.checkCustomerService();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onSellerAptitudeClick(View clickView) {

    nmwPresenter.viewSellerAptitude();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onDeleteOrderClick(View clickView) {

    nmwPresenter.deleteOrder();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  // Handles taps on overflow items from the adapter; unlike the bar buttons, these clicks are not
  // tracked here.
  private void onOperationClick(View v, OperationEn operation) {
    nmwPresenter.handleOperationClick(v, operation);
  }

  @SensorsDataInstrumented
  private void onMapClick(View clickView) {

    nmwPresenter.toMap();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onOrderProcessClick(View clickView) {
    nmwPresenter.toOrderProcessDetails();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onLookExpressClick(View clickView) {
    nmwPresenter.lookExpress();

    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  @SensorsDataInstrumented
  private void onTicketGotCommentClick(View clickView) {
    nmwPresenter.toShowTicketGotComment();


    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
  }

  // Per-status display flags and texts. Each preset method sets a few fields on this instance and
  // returns it for chaining; fields a preset does not touch keep their earlier values.
  public static class OrderDetailUi {

    public String orderStatusText;
    public String subPriceTitleText;
    public PrimaryTrack primaryTrack;
    public String subOrderStatusText;
    /**
     * Defaults: paid price row shown, sub price row hidden, status text shown.
     */
    public boolean payPriceLayoutVisible = true;
    public boolean subPriceLayoutVisible = false;
    public boolean lookExpressVisible = false;
    public boolean showStatusText = true;
    public boolean isV2Eticket = false;
    public String sessionStatusText;

    public OrderDetailUi other() {
      this.lookExpressVisible = false;
      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = true;

      return this;
    }

    public OrderDetailUi unpaid() {

      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = true;

      return this;
    }

    public OrderDetailUi paid() {

      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = true;

      return this;
    }

    public OrderDetailUi waitTakeTicket() {

      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = true;

      return this;
    }

    /**
     * Cancelled orders hide both price rows.
     */
    public OrderDetailUi cancel() {

      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = false;

      return this;
    }

    public OrderDetailUi successed() {
      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = true;
      return this;
    }

    /**
     * A closed-order text is filled in only when no sub status text has been set; both price rows
     * are hidden.
     */
    public OrderDetailUi refund() {

      this.lookExpressVisible = false;
      this.subOrderStatusText = TextUtils.isEmpty(this.subOrderStatusText) ? "订单关闭" : this.subOrderStatusText;
      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = false;

      return this;
    }

    /**
     * Shows both price rows and titles the sub row as the amount still to be paid in.
     */
    public OrderDetailUi compensating() {
      this.subPriceLayoutVisible = true;
      this.payPriceLayoutVisible = true;
      this.subPriceTitleText = "待补金额";

      return this;
    }

    /**
     * Shows both price rows and titles the sub row as the amount to be refunded.
     */
    public OrderDetailUi refunding() {

      this.lookExpressVisible = false;
      this.subPriceTitleText = "待退金额";
      this.subPriceLayoutVisible = true;
      this.payPriceLayoutVisible = true;

      return this;
    }

    public OrderDetailUi overPue() {

      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = true;

      return this;
    }

    public OrderDetailUi overPuePushed() {
      this.subPriceLayoutVisible = false;
      this.payPriceLayoutVisible = true;
      return this;
    }

    @Override
    public String toString() {
      // Includes only the two status texts and the express flag.
      return "OrderDetailUI{" +
          ", orderStatusText='" + orderStatusText + '\'' +
          ", subOrderStatusText='" + subOrderStatusText + '\'' +
          ", lookExpressVisible=" + lookExpressVisible +
          '}';
    }

  }

  // A non-static inner class, so it can reach the activity's presenter from onClick.
  class StatusTemplateLinkSpan extends ClickableSpan {

    String url;

    public StatusTemplateLinkSpan(String url) {
      this.url = url;
      // javascript:routeUrl('...') links carry the target between the quotes
      if (url.contains("javascript:routeUrl")) {
        // Example: "javascript:routeUrl('a/b')" has "(" at index 19. The substring from 21 up to
        // the index before ")" gives "a/b", dropping the parentheses and quotes.
        int startIndex = this.url.indexOf("(");
        int lastIndex = this.url.indexOf(")");
        this.url = this.url.substring(startIndex + 2, lastIndex - 1);
      }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View widget) {
      // The presenter receives the stored URL, or the extracted route target for routeUrl links.
      nmwPresenter.onStatusTemplateLinksClick(this.url);

      SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      // Draws the link in the span's default colour but without the underline.
      ds.setUnderlineText(false);
    }
  }

}
