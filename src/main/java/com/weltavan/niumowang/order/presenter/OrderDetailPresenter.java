/*
 * Drives the old order detail screen: init takes the order id and the back-to-list flag from the
 * intent, and loadingData fetches the order, keeps it in the order field and spreads it over the
 * view in showOrder, which also picks the status preset, delivery block, price list and bottom
 * operations. Most click handlers read the kept order and return early while it is still null,
 * that is before the first successful load. Refund and delete call the order API, post an
 * OrderStatusChangeMessage on the default EventBus and then reload or close the screen.
 */
package com.weltavan.niumowang.order.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.api.api.CommonOrderApi;
import com.weltavan.module.api.api.CommonShowApi;
import com.weltavan.module.api.apiconst.OrderStatusEnum;
import com.weltavan.module.api.entity.ServiceFeeItemEn;
import com.weltavan.module.api.entity.ShowApRuleSession;
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.MapV2Info;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.module.third.m7.CustomerInfo;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage;
import com.weltavan.niumowang.app.helper.PosterImageHelper;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.order.helper.OrderHelper;
import com.weltavan.niumowang.order.orderdetail.adapter.OrderDetailPriceAdapter;
import com.weltavan.niumowang.order.orderprocess.OrderProcessDetailActivity;
import com.weltavan.niumowang.order.view.OrderDetailView;
import com.weltavan.niumowang.order.view.ui.OrderDetailActivity;
import com.weltavan.niumowang.order.view.ui.OrderSellerAptitudeImgVerifyActivity;
import com.weltavan.niumowang.order.view.ui.OrderTicketGotCommentActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * The old order detail screen: loads the order (extra "orderId") and fills the screen, and runs its
 * actions through the order APIs, the app's operation handler and the existing screens.
 */
public class OrderDetailPresenter extends NMWPresenter<OrderDetailView, IBaseModel> {
    /**
     * One network helper serves every request made here: load, refund, delete and the rules
     * lookup.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Every request and route here uses this id as is, not the loaded order's own number; it stays
     * null when init got no intent.
     */
    private String orderId;
    /** Back goes to the order list (the screen was opened right after buying). */
    private boolean backToList;
    /**
     * Null until the first successful load; each later successful load replaces it, and a failed
     * load keeps the previous one.
     */
    private OrderEn order;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set by the screen through the setters below; true turns the matching operation in
     * handleOperationClick into a toast only.
     */
    private boolean isOrderOverdueSubmit;
    private boolean isDoneOverdueRefundOperation;
    private boolean isPurchaseOrderOverdue;

    public OrderDetailPresenter(OrderDetailView view) {
        super(view, new NMWModel(view.getActivity()));
    }

    public void init(Intent intent) {
        // A null intent keeps orderId null and backToList false.
        if (intent == null) return;
        orderId = intent.getStringExtra("orderId");
        backToList = intent.getBooleanExtra("backToList", false);
    }

    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // The layout is kept so that each load result, success or failure, can stop its spinner.
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingData();
            }
        });
    }

    public void loadingData() {
        CommonOrderApi.INSTANCE.getOrderDetailById(httpNet, orderId, new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(@Nullable OrderEn orderEn) {
                // The spinner is stopped first so it also ends when the reply is dropped on the
                // next line.
                stopRefreshing();
                // A null reply or a gone view leaves the previous order and screen as they were.
                if (uiView == null || orderEn == null) return;
                order = orderEn;
                showOrder(orderEn);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                stopRefreshing();
                // On failure the kept order and the screen stay as the last successful load left
                // them.
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    private void stopRefreshing() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    private boolean isStatus(OrderEn orderEn, OrderStatusEnum status) {
        // Statuses are compared by code, so any status object with the same code matches; a null
        // status never matches, e.g. an order with no status is neither unpaid nor cancelled.
        return orderEn.orderStatus != null && orderEn.orderStatus.code == status.getCode();
    }

    private void showOrder(OrderEn orderEn) {
        // The poster, show, seat and venue rows are filled only when the order has an item; all
        // other rows are set either way.
        OrderItemEn item = orderEn.getOrderItemEn();
        if (item != null) {
            // The count text is the quantity followed directly by the item's unit string, with no
            // space between.
            uiView.setShowInfo(orderEn.getSessionTag(), PosterImageHelper.getPosterUri(item.getShowPosterUrl()), item.showName,
                    item.getShowTime(), item.getSeatInfoOrPrice(), item.seatPlanName, orderEn.getQty() + item.getCountUnit());
            // The venue counts as mappable only when both latitude and longitude are non-empty,
            // e.g. a latitude with an empty longitude gives false.
            uiView.setVenue(item.venueName, item.venueAddress, !TextUtils.isEmpty(item.venueLat) && !TextUtils.isEmpty(item.venueLng));
        }
        uiView.setOrderInfo(orderEn.getOrderNumber(), orderEn.getOrderCreateTime());
        uiView.setOrderVariableWithOrderStatus(orderEn, orderDetailUi(orderEn));
        uiView.setStatusTemplate(orderEn.statusTemplate);
        OrderDetailPriceAdapter priceAdapter = new OrderDetailPriceAdapter();
        priceAdapter.setList(orderEn.getPriceItems());
        priceAdapter.setPriceInfoListener(new OrderDetailPriceAdapter.PriceInfoListener() {
            @Override
            public void onTagServiceFeeClick(@Nullable ServiceFeeItemEn detailEn) {
                if (uiView != null) uiView.showServiceFeeDialog(detailEn != null ? detailEn.getPriceItemName() : null);
            }
        });
        // getNeedPay reads the order field, which the load set just before showOrder ran, so the
        // total and the amount to pay come from the same order.
        uiView.setOrderPricePayInfo(PriceHelper.getFormatPrice(orderEn.getPayTotal()), getNeedPay(), 0, 0, priceAdapter);
        showDelivery(orderEn);
        uiView.setOrderFulfillmentInfo(orderEn);
        // With no audiences no call is made, so the view keeps whatever it had for that part.
        if (orderEn.audiences != null && !orderEn.audiences.isEmpty()) {
            uiView.setAudiencesInfo(orderEn.audiences);
        }
        uiView.setSellerNotice(orderEn.getImportantNotes(), orderEn.isSellerCertificationsVerified(), orderEn.getSellerCerificationsDesc());
        if (!TextUtils.isEmpty(orderEn.getComments())) {
            uiView.setOrderComment(orderEn.getComments());
        }
        // The time left to pay is shown only for an unpaid order.
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_UNPAID)) {
            uiView.setLeftPaymentTime(leftTimeText(orderEn.getLeftTimeMillis()));
        }
        // A missing earned point and a point without a value both hide the points line.
        if (orderEn.earnedPoint != null && orderEn.earnedPoint.getPoint() != null) {
            uiView.setPointGotInfo("可获得积分 " + orderEn.earnedPoint.getPoint().toPlainString(), true);
        } else {
            uiView.setPointGotInfo(null, false);
        }
        if (orderEn.isSupportVenueTicketComment()) {
            uiView.showVenueTicketGotComment();
        }
        if (orderEn.isCallCustomer()) {
            uiView.supportOnlineService();
        }
        // Delete is offered only for cancelled, successful or refunded orders.
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_CANCEL) || isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_SUCCESS)
                || isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_REFUNDED)) {
            uiView.setDeleteBtnVisible();
        }
        // The bottom operations come from the order; their clicks come back through
        // handleOperationClick.
        uiView.initBottomOperation(orderEn.getOrderOperations());
    }

    /**
     * The status part of the screen: the status title and the order's latest track, in the preset
     * of its status.
     */
    private OrderDetailActivity.OrderDetailUi orderDetailUi(OrderEn orderEn) {
        OrderDetailActivity.OrderDetailUi ui = new OrderDetailActivity.OrderDetailUi();
        ui.orderStatusText = orderEn.getOrderStatusTitle();
        ui.subOrderStatusText = orderEn.getOrderStatusDesc();
        // The first matching status picks the preset; each branch tests a different code.
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_UNPAID)) return ui.unpaid();
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_PAID)) return ui.paid();
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_DELIVERING)) return ui.waitTakeTicket();
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_CANCEL)) return ui.cancel();
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_SUCCESS)) return ui.successed();
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_REFUNDED)) return ui.refund();
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_COMPENSATING)) return ui.compensating();
        if (isStatus(orderEn, OrderStatusEnum.ORDER_STATUS_REFUNDING)) return ui.refunding();
        // Any status not listed above, and a null status, falls through to this preset.
        return ui.other();
    }

    private void showDelivery(OrderEn orderEn) {
        TypeEn deliverMethod = orderEn.getDeliverMethod();
        // The title is set from the method even when it is null.
        uiView.setDeliveryMethodTitle(deliverMethod);
        // E-ticket wins over the method: an e-ticket order whose method is express still shows the
        // e-ticket block.
        if (orderEn.isETicket()) {
            uiView.setDeliveryETicket(orderEn.getReceiver(), orderEn.getCellphone(), orderEn.getIdentity());
        } else if (deliverMethod != null && deliverMethod.code == EntityConstants.DELIVERY_EXPRESS.code) {
            uiView.setDeliveryExpress(orderEn.getReceiver(), orderEn.getCellphone(), orderEn.getAddress(), orderEn.getIdentity());
        } else {
            uiView.setDeliveryNoExpress(orderEn.getReceiver(), orderEn.getCellphone(), orderEn.getEntranceGuide(),
                    orderEn.getPickTicketAddress(), orderEn.getIdentity(), orderEn.getPicketTicketDesc());
        }
    }

    /**
     * E.g. 125000 ms gives "剩余支付时间 02:05".
     */
    private static String leftTimeText(long leftMillis) {
        // Negative time left is clamped to 0, giving "00:00"; milliseconds are cut off and minutes
        // are not capped at 59, e.g. 3,725,999 ms gives "62:05".
        long seconds = Math.max(0, leftMillis) / 1000;
        // A fixed locale keeps the digits the same whatever the device language.
        return String.format(Locale.CHINA, "剩余支付时间 %02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The amount still to pay, in yuan: the order total while unpaid, the extra offer while
     * compensating, otherwise 0.
     */
    public int getNeedPay() {
        // Before the first load the amount is 0.
        if (order == null) return 0;
        // The unpaid total goes through PriceHelper.getFormatPrice, while the compensating offer
        // below is returned as given.
        if (isStatus(order, OrderStatusEnum.ORDER_STATUS_UNPAID)) return PriceHelper.getFormatPrice(order.getPayTotal());
        if (isStatus(order, OrderStatusEnum.ORDER_STATUS_COMPENSATING)) return order.getAdditionalOffer();
        return 0;
    }

    /**
     * E.g. a cut price of 20 gives "已优惠20元"; no cut gives "".
     */
    public String getCutPriceTip() {
        // A negative cut counts as no cut, and before the first load the tip is empty too.
        if (order == null || order.getCutPrice() <= 0) return "";
        return "已优惠" + PriceHelper.getFormatPrice(order.getCutPrice()) + "元";
    }

    public void setIsOrderOverdueSubmit(boolean isOrderOverdueSubmit) {
        this.isOrderOverdueSubmit = isOrderOverdueSubmit;
    }

    public void setIsDoneOverdueRefundOperation(boolean isDoneOverdueRefundOperation) {
        this.isDoneOverdueRefundOperation = isDoneOverdueRefundOperation;
    }

    public void setIsPurchaseOrderOverdue(boolean isPurchaseOrderOverdue) {
        this.isPurchaseOrderOverdue = isPurchaseOrderOverdue;
    }

    /**
     * A reminder already sent, or an overdue refund already asked for, is only told again; every
     * other operation goes to the app's operation handler.
     */
    public void handleOperationClick(View view, OperationEn operation) {
        // Operations are matched by their name key, so the operation must not be null; only remind
        // and overdue refund are checked, each only while its flag is true.
        if (OperateV2Enum.ORDER_REMIND.getNameKey().equals(operation.name) && isOrderOverdueSubmit) {
            LuxToast.INSTANCE.showToast("已催票，请耐心等待");
            return;
        }
        if (OperateV2Enum.OVERDUE_REFUND.getNameKey().equals(operation.name) && isDoneOverdueRefundOperation) {
            LuxToast.INSTANCE.showToast("已申请退款，请耐心等待");
            return;
        }
        // The kept order is passed as is, so a click before the first load sends null.
        MFModuleManager.INSTANCE.doOperateTypeClick(view, order, operation, null);
    }

    /**
     * The presale note: the session's time remark.
     */
    public void showPresaleNotifyDialog() {
        if (order == null) return;
        // The remark is read from the order at click time.
        new MTLAlertDialog.Builder(uiView.getContext())
                .setTitle("预售说明")
                .setContentText(order.getSessionTimeRemark())
                .setCenterButton("知道了", null)
                .create().show();
    }

    public void toShow() {
        if (order == null) return;
        // The show is opened by the loaded order's show id.
        Router.build("show_detail").with("showOID", order.getShowOID()).go(uiView.getContext());
    }

    /**
     * The refund rules of the sold order, in the buy tips dialog.
     */
    public void toViewCompensateProtocol() {
        // The rules are asked for by order id, so this works before the order loads; a null rule
        // is passed on to the dialog.
        CommonShowApi.INSTANCE.showApRulesSessionForSold(httpNet, orderId, null, new MFRespListener<ShowApRuleSession>() {
            @Override
            public void onSuccess(@Nullable ShowApRuleSession rule) {
                Activity activity = uiView != null ? uiView.getActivity() : null;
                // The buy tips dialog needs a fragment manager, so the reply is dropped when the
                // view's activity is gone or is not a FragmentActivity.
                if (activity instanceof FragmentActivity) {
                    NounDescDataUtil.INSTANCE.showBuyTips(((FragmentActivity) activity).getSupportFragmentManager(), rule);
                }
            }
        });
    }

    public void checkCustomerService() {
        // No null check here: before the first load the customer info is built from a null order.
        MFModuleManager.INSTANCE.launchCustomer(uiView.getContext(), CustomerInfo.Companion.newByOrderEn(order));
    }

    /**
     * The seller's certification behind its picture code.
     */
    public void viewSellerAptitude() {
        if (order == null) return;
        Intent intent = new Intent(uiView.getContext(), OrderSellerAptitudeImgVerifyActivity.class);
        // These extra names are the ones OrderSellerAptitudeVerifyPresenter.initSellerData reads
        // back.
        intent.putExtra("sellerOID", order.getSellerOID());
        intent.putExtra("orderAgreementId", order.getOrderAgreementOID());
        uiView.getContext().startActivity(intent);
    }

    public void deleteOrder() {
        if (order == null) return;
        // Nothing is sent until the positive button is pressed; the negative button has no
        // listener.
        new MTLAlertDialog.Builder(uiView.getContext())
                .setTitle("确认要删除订单么？")
                .setContentText("删除后，订单不可恢复")
                .setContentTextCenter()
                .setNegativeButton("我再想想", null)
                .setPositiveButton("确认删除", new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog dialog) {
                        CommonOrderApi.INSTANCE.orderHidden(httpNet, orderId, new MFRespListener<Object>() {
                            @Override
                            public void onSuccess(@Nullable Object data) {
                                // On success the helper is told first, then the status change is
                                // posted, and only then is the screen closed.
                                OrderHelper.onDeleteOrder(uiView.getContext(), order);
                                postStatusChanged();
                                uiView.getActivity().finish();
                            }

                            @Override
                            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                                LuxToast.INSTANCE.showToast(reason);
                            }
                        });
                    }
                }).create().show();
    }

    public void toMap() {
        if (order == null) return;
        Router.build("show_venue_map")
                .with("map_v2_info", MapV2Info.Companion.getMapMarkerWithVenue(order.getOrderItemEn()))
                .go(uiView.getContext());
    }

    public void toOrderProcessDetails() {
        // No null check: before the first load the process screen gets a null order.
        OrderProcessDetailActivity.Companion.launchByOrderEn(uiView.getContext(), order);
    }

    public void lookExpress() {
        if (order == null) return;
        // ExpressLauncher puts these under the extras LookExpressPresenter.init reads; a null
        // express sends a null company and name.
        ExpressLauncher.launch(uiView.getContext(), order.express, order.expressNo);
    }

    /**
     * The buyer's comment on getting the tickets of this order.
     */
    public void toShowTicketGotComment() {
        Intent intent = new Intent(uiView.getContext(), OrderTicketGotCommentActivity.class);
        // The extra "orderOID" is read by OrderTicketGotCommentPresenter.init; it carries the id
        // from this screen's intent, not from the loaded order.
        intent.putExtra("orderOID", orderId);
        uiView.getContext().startActivity(intent);
    }

    /**
     * A link of the status text: its target is a route of the app.
     */
    public void onStatusTemplateLinksClick(String url) {
        // A null or empty link does nothing; any other string goes to the router as a route.
        if (TextUtils.isEmpty(url)) return;
        Router.build(url).go(uiView.getContext());
    }

    public void toOrderRefund() {
        // Unlike delete, no loaded order is needed, since the request uses orderId.
        new MTLAlertDialog.Builder(uiView.getContext())
                .setTitle("确认要申请退款么？")
                .setNegativeButton("我再想想", null)
                .setPositiveButton("确认退款", new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog dialog) {
                        CommonOrderApi.INSTANCE.orderRefund(httpNet, orderId, new MFRespListener<Object>() {
                            @Override
                            public void onSuccess(@Nullable Object data) {
                                LuxToast.INSTANCE.showToast("退款申请已提交");
                                // The change is posted before the reload, so other screens hear of
                                // it even if the reload fails.
                                postStatusChanged();
                                loadingData();
                            }

                            @Override
                            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                                LuxToast.INSTANCE.showToast(reason);
                            }
                        });
                    }
                }).create().show();
    }

    /**
     * A screen opened from here reports a change: the order is loaded again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts; a cancelled result leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            loadingData();
        }
    }

    /**
     * Leaving a screen opened right after buying goes to the order list.
     */
    public void checkGotoOrderListActivity() {
        // When the screen was not opened right after buying this does nothing.
        if (backToList) {
            Router.build("order_list").go(uiView.getContext());
        }
    }

    private void postStatusChanged() {
        // Only the order id is set on the message; refund, delete and the ticket comment screen
        // each post one like it.
        OrderStatusChangeMessage message = new OrderStatusChangeMessage();
        message.orderId = orderId;
        EventBus.getDefault().post(message);
    }
}
