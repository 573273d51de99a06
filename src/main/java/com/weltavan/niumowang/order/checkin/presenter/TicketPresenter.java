/*
 * Drives the ticket pickup screen: it loads one order's detail and fills the view with either a
 * QR-code status or one of several empty states. init hands the order id from the screen's bundle
 * to the detail model before loadData asks that model to load. On success the same order is given
 * to the relay-number model and the base model, so calling the seller and confirming receipt act
 * on it. The map, seller, receipt, customer-service and venue-help actions all read this shared
 * order, and onDestory cancels pending requests of both models and the shared http instance.
 */
package com.weltavan.niumowang.order.checkin.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.api.api.CommonBuyerApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.MapV2Info;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.module.third.zxing.ZxingUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.CustomerService;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.im.IMV2Manager;
import com.weltavan.niumowang.im.common.IMResultCallback;
import com.weltavan.niumowang.order.checkin.model.GetOrderDetailModel;
import com.weltavan.niumowang.order.checkin.model.ITicketModel;
import com.weltavan.niumowang.order.checkin.model.RelayNumberModel;
import com.weltavan.niumowang.order.checkin.model.impl.TicketModel;
import com.weltavan.niumowang.order.checkin.view.ITicketView;
import com.weltavan.niumowang.order.checkin.view.ui.RecentlyOrderInfoAdapterActivity;
import com.weltavan.niumowang.order.helper.Helper;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;
import com.weltavan.niumowang.order.view.dialog.OrderSellerCellphonesDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TicketPresenter extends NMWPresenter<ITicketView, ITicketModel> {
    private RelayNumberModel mRelayNumberModel;
    private GetOrderDetailModel mOrderDetailModel;
    /**
     * Shared by the relay-number lookup and the customer-service request, and cancelled as a whole
     * in onDestory.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    /**
     * All three models are built from the view's activity, so the view must already hold its
     * activity when the presenter is created.
     */
    public TicketPresenter(ITicketView ticketView) {
        super(ticketView, new TicketModel(ticketView.getActivity()));
        this.mRelayNumberModel = new RelayNumberModel(ticketView.getActivity());
        this.mOrderDetailModel = new GetOrderDetailModel(ticketView.getActivity());
    }

    @Override
    public void init() {
        super.init();
        // The order arrives serialized under "ticketOrderEn"; if it is missing or its id is empty,
        // no id is set on the detail model.
        OrderEn orderItemEn = (OrderEn) uiView.getBundle().getSerializable("ticketOrderEn");
        if (orderItemEn != null && !TextUtils.isEmpty(orderItemEn.getOrderOID())) {
            mOrderDetailModel.setOrderId(orderItemEn.getOrderOID());
        }
    }

    /**
     * Picks one of three outcomes in order: a flagged order shows the seller default status, a
     * missing QR bitmap shows the cabinet or SMS-code empty state, and otherwise the operation
     * buttons and full ticket status are shown. A null order or a detached activity draws nothing.
     */
    private void initViewStatus(final OrderEn orderEn) {
        if (orderEn == null || uiView.getActivity() == null) return;
        String itemCount;
        String originalPrice;
        OrderItemEn orderItemEn = orderEn.getOrderItemEn();
        if (orderItemEn != null) {
            // For price 380 with price unit U, qty 2 and count unit C, itemCount becomes "380U
            // 2C"; with a null price it is just "2C".
            originalPrice = orderItemEn.originalPrice + orderItemEn.getOriginalPriceUnit();
            itemCount = orderItemEn.originalPrice == null ? orderItemEn.qty + orderItemEn.getCountUnit()
                    : originalPrice + " " + (orderItemEn.qty + orderItemEn.getCountUnit());
        } else {
            itemCount = originalPrice = "";
        }
        // Checked before QR generation, so no bitmap is built for such orders.
        if (orderEn.isIllegalitied()){
            uiView.setSellerDefaultStatus();
            return;
        }
        // The bitmap is built from the order's QR code id at size 115; a null result selects the
        // empty states below.
        Bitmap bitmap = ZxingUtils.INSTANCE.createQrcodeBitmapWithLogo(orderEn.getQrcodeID(), 115);
        if (bitmap == null) {
            if (orderEn.isTicketCabinet()) {
                uiView.showTicketCabinetEmptyTop(orderEn.getPickTicketArriveTime(), orderEn.getPickTicketAddress());
            } else {
                uiView.showQrCodeEmptyStatus(orderEn.getSmsCode(), orderItemEn != null ? orderItemEn.getSeatTicketInfo() : "", itemCount);
            }
            return;
        }
        // Each flag turns true only when an enabled operation matches it, so repeated operations
        // change nothing, and a null or empty list leaves every flag false.
        List<OperationEn> operationEnList = orderEn.getOrderOperations();
        boolean needShowVenueMap = false; // 是否需要显示场地地址
        boolean needShowCallSeller = false; // 是否需要显示联系卖家
        boolean isVenueSupportEnable = false; // 是否需要演出黄页地址能取
        boolean isConfirmReceivedEnabled = false; // 确认收到
        boolean isContactCustomerServiceEnable = false;
        if (!ArrayUtils.isEmpty(operationEnList)) {
            for (OperationEn operationEn : operationEnList) {
                if (OperateV2Enum.CONTACT_SELLER.getNameKey().equals(operationEn.name) && operationEn.isEnable()) {
                    needShowCallSeller = true;
                }
                if (OperateV2Enum.SHOW_VENUE_ADDRESS.getNameKey().equals(operationEn.name) && operationEn.isEnable()) {
                    needShowVenueMap = true;
                }
                if (OperateV2Enum.VENUE_SUPPORT.getNameKey().equals(operationEn.name) && operationEn.isEnable()) {
                    isVenueSupportEnable = true;
                }
                // Confirm-received is matched through isSameCase on the whole operation, unlike
                // the other flags, which compare the name key.
                if(OperateV2Enum.CONFIRM_RECEIVED.isSameCase(operationEn)&&operationEn.isEnable()){
                    isConfirmReceivedEnabled = true;
                }
                if (OperateV2Enum.CONTACT_CUSTOMER_SERVICE.getNameKey().equals(operationEn.name) && operationEn.isEnable()) {
                    isContactCustomerServiceEnable = true;
                }
            }
        }
        uiView.showAddressAndCallSeller(orderEn.getPickTicketAddress(), needShowVenueMap, needShowCallSeller, isVenueSupportEnable,isConfirmReceivedEnabled,isContactCustomerServiceEnable);
        // Rebuilds the price-and-quantity label by the same rule as itemCount; without an item,
        // blanks are passed for name, seat, label and show time.
        if (orderItemEn != null) {
            if (orderItemEn.originalPrice == null) {
                originalPrice = orderItemEn.qty + orderItemEn.getCountUnit();
            } else {
                originalPrice = orderItemEn.originalPrice + orderItemEn.getOriginalPriceUnit() + " " + (orderItemEn.qty + orderItemEn.getCountUnit());
            }
            //不需要空状态，填充正常状态UI
            uiView.initViewStatus(orderEn.getPickTicketArriveTime(), bitmap, orderEn.getSmsCode(),
                    orderItemEn.showName,
                    orderItemEn.getSeatTicketInfo(), originalPrice, orderItemEn.getShowTime());
        } else {
            uiView.initViewStatus(orderEn.getPickTicketArriveTime(), bitmap, orderEn.getSmsCode(), "",
                    "", "", "");
        }
    }

    /**
     * On success the result is shared with the relay-number model and the base model before the
     * view is filled; a null result reaches initViewStatus, which then returns without drawing.
     */
    public void loadData() {
        mOrderDetailModel.loadOrderDetail(new MFRespListener<OrderEn>() {

            @Override
            public void onSuccess(@Nullable OrderEn result) throws Throwable {
                mRelayNumberModel.setOrderEn(result);
                model.setOrderEn(result);
                //填充Activity数据
                initViewStatus(result);
            }
        });
    }

    /**
     * Records the click under the "取票" label, then routes to "show_venue_map" with the pickup
     * marker taken from the detail model.
     */
    public void showTickedMap() {
        Activity activity = uiView.getActivity();
        MapV2Info mapV2Info = mOrderDetailModel.getMapMarkerByPickTicket();
        OrderTrackHelper.trackClickOrderPickAddress(uiView.getActivity(), mOrderDetailModel.getOrderEn(),"取票");
        Router.build("show_venue_map").with("map_v2_info", mapV2Info).go(activity);
    }

    /**
     * Reads the order from the relay-number model, which only has one after loadData succeeds.
     * Contacts already on the order are shown directly; otherwise relay numbers are requested, the
     * dialog opens only for a non-empty list, and a failure shows the server's message as a toast.
     */
    public void callSeller() {
        OrderEn orderEn = mRelayNumberModel.getOrderEn();
        if (orderEn == null) return;
        if (!ArrayUtils.isEmpty(orderEn.getContacts())) {
            OrderSellerCellphonesDialog sellerDialog = new OrderSellerCellphonesDialog();
            sellerDialog.show(uiView.getActivityFragmentManager(), orderEn, orderEn.getContacts(), "取票");//取票的联系商家
        } else {
            mRelayNumberModel.getRelayNumber(httpNet, new MFRespListener<List<String>>() {
                @Override
                public void onSuccess(@Nullable List<String> cellPhoneEns) throws Throwable {
                    if (!ArrayUtils.isEmpty(cellPhoneEns)) {
                        OrderSellerCellphonesDialog sellerDialog = new OrderSellerCellphonesDialog();
                        sellerDialog.show(uiView.getActivityFragmentManager(), orderEn, cellPhoneEns, "取票");//取票的联系商家
                    }
                }

                @Override
                public void onFailure(int errorCode, @Nullable String errorMessage, @Nullable Throwable e) throws Throwable {
                    super.onFailure(errorCode, errorMessage, e);
                    LuxToast.INSTANCE.showToast(errorMessage);
                }
            });
        }
    }

    /**
     * Cancels both models' requests and every call made through httpNet, so their callbacks are
     * not left pending after the screen goes away.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        if (mRelayNumberModel != null) {
            mRelayNumberModel.cancelHttpRequest();
        }
        if (mOrderDetailModel != null) {
            mOrderDetailModel.cancelHttpRequest();
        }
        httpNet.cancelAll();
    }

    /**
     * Asks the user to confirm the ticket was received. The order is stored in
     * Helper.comingSoonOrderEn before the dialog appears; the negative button has no listener and
     * only closes the dialog.
     */
    public void getTicket() {
        if (mOrderDetailModel.getOrderEn() == null) {
            return;
        }
        Helper.comingSoonOrderEn = mOrderDetailModel.getOrderEn();
        OrderTrackHelper.trackClickOrderDetailConfirmOrder(uiView.getActivity(), mOrderDetailModel.getOrderEn());
        MTLAlertDialog.Builder builder = new MTLAlertDialog.Builder(uiView.getActivity());
        SpannableStringBuilder spannableTitle = new SpannableStringBuilder("\n您确定收到票了吗？\n");
        spannableTitle.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableTitle.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setTitle(spannableTitle).setNegativeButton("我再看看", null).
                setPositiveButton("确定无误", dialog -> {
                    dialog.dismiss();
                    // The order given to the base model in loadData is what confirmReceived works
                    // on.
                    model.confirmReceived(new MFRespListener<OrderEn>() {

                        @Override
                        public void onSuccess(@Nullable OrderEn result) throws Throwable {
                            // After success the order id is recorded, the status-change event is
                            // posted to EventBus subscribers, and the view moves on to seller
                            // evaluation with the order's support flag.
                            Helper.comingSoonOrderId = mOrderDetailModel.getOrderId();
                            //按确定无误时，也就是确定收到票时，发送这个消息
                            EventBus.getDefault().post(new OrderStatusChangeMessage());
                            uiView.toEvaluationSeller(mOrderDetailModel.getOrderEn().isSupportEvaluateSeller());
                        }

                        @Override
                        public void onFailure(int errorCode, @Nullable String errorMessage, @Nullable Throwable e) throws Throwable {
                            super.onFailure(errorCode, errorMessage, e);
                            LuxToast.INSTANCE.showToast(errorMessage);
                        }
                    });
                });
        Dialog dialog = builder.create();
        dialog.show();

        // The width is changed after show(); on a 1080-pixel-wide display the dialog becomes 864
        // pixels wide.
        Window dialogWindow = dialog.getWindow();
        Display windowDisplay = uiView.getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lps = dialogWindow.getAttributes();
        lps.width = (int) (windowDisplay.getWidth() * 0.8);
        dialogWindow.setAttributes(lps);
    }

    /**
     * Queries customer service for this order. Only an IM-mode reply connects IM and opens the
     * group chat, and only when serviceInfo is present; if the IM connection fails it falls back
     * to callSeller, and a non-IM reply does nothing.
     */
    public void checkCustomerService(){
       CommonBuyerApi.INSTANCE.imCustomerService(httpNet, getOrderId(), new MFRespListener<CustomerService>() {
           @Override
           public void onSuccess(@Nullable CustomerService customerService) throws Throwable {
               if(customerService!=null&&customerService.isImModel()){
                   IMV2Manager.getInstance().fetchTokenAndConnectIM(new IMResultCallback() {
                       @Override
                       public void onSuccess() {
                           if(customerService!=null&&customerService.serviceInfo!=null)
                           IMV2Manager.getInstance().launchGroupChatActivity(uiView.getContext(),customerService.serviceInfo.groupId);
                       }

                       @Override
                       public void onFailure(int errorCode, @Nullable String errorMessage) {
                           callSeller();
                       }
                   });

               }

           }

           @Override
           public void onFailure(int errorCode, @Nullable String errorMessage, @Nullable Throwable e) throws Throwable {
               super.onFailure(errorCode, errorMessage, e);
               LuxToast.INSTANCE.showToast(errorMessage);
           }
       });
    }

    /**
     * The click is always tracked, but action is taken only when the host is
     * RecentlyOrderInfoAdapterActivity and an order is loaded. Venue help wins over calling the
     * customer phone when both flags hold.
     */
    public void venueHelp(){
        OrderEn orderEn = mOrderDetailModel.getOrderEn();
        OrderTrackHelper.trackOrderHelpClick(uiView.getActivity(), orderEn,"取票");
        if(uiView.getActivity() instanceof RecentlyOrderInfoAdapterActivity){
            if (orderEn!=null) {
                if (orderEn.isVenueHelp()) {
                    MFModuleManager.INSTANCE.launchCustomer(uiView.getActivity(), null);
                }else if (orderEn.isCallCustomer()) {
                    NMWUtils.cellNumber(uiView.getActivity(), NMWAppManager.get().getProperties().getCustomerPhone());
                }
            }
        }
    }
    /**
     * Delegates to the detail model, whose id is set by init.
     */
    public String getOrderId(){
        return mOrderDetailModel.getOrderId();
    }

}
