/*
 * Drives the transfer order detail screen. init reads the order OID from the view's bundle, then
 * loadingData fetches the order through the model, and the success callback pushes its fields to
 * the view and picks the cancel visibility and edit button label from status and flags. User
 * actions such as cancel, submit, recommitSubmit, onlineService and lookTicketPhoto read the order
 * cached by the last successful load, so until a load succeeds they either do nothing or pass
 * null. Screens opened for a result trigger a reload on RESULT_OK through onActivityResult.
 */
package com.weltavan.niumowang.transfer.transferorderdetail.vm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.TransferCreateOrderInitInfo;
import com.weltavan.module.third.m7.CustomerInfo;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.view.dialog.LuxAlertDialog;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWPullRefreshPresenter;
import com.weltavan.niumowang.app.helper.HtmlHelper;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.internal.EntityConstants;
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper;

import java.util.ArrayList;

public class TransferOrderDetailPresenter extends NMWPullRefreshPresenter<ITransferOrderDetailView, TransferOrderDetailModel> {

    /**
     * Request codes given to Router when opening edit screens; onActivityResult reloads the order
     * when any of them returns RESULT_OK.
     */
    public static final int REQUEST_CODE_UPDATE_ORDER=1001;
    public static final int REQUEST_CODE_VOUCHER_EDIT=1002;
    public static final int REQUEST_CODE_RECEIPT_EDIT=1003;

    public static final String KEY_ORDER_OID = "transfer:orderOid";
    /**
     * Stays null if the view has no bundle or the bundle lacks KEY_ORDER_OID; both the load and
     * the cancel request use this value.
     */
    String transferOrderOID;


    public TransferOrderDetailPresenter(ITransferOrderDetailView uiView) {
        super(uiView, new TransferOrderDetailModel(uiView.getContext()));
    }


    @Override
    public void init() {
        super.init();
        if (uiView!=null && uiView.getBundle()!=null) {
            // init must run before loadingData, because loadingOrder sends this OID.
            transferOrderOID = uiView.getBundle().getString(KEY_ORDER_OID);
        }
    }

    @Override
    public void loadingData() {
        // The refresh indicator is cleared in the failure callback, and in the success callback
        // once a non-null order arrives.
        setRefreshing(true);
        loadingOrder();
    }

    //取消订单按钮
    public void cancel() {
        TransferOrderEn transferOrderEn = model.getTransferOrder();
        // Cancelling is offered only for a loaded order whose status code equals the pending code;
        // in any other case the tap is ignored.
        if (transferOrderEn!=null && transferOrderEn.getOrderStatus().code == EntityConstants.ORDER_STATUS_PENDDING.code) {
            uiView.setSubmitEnable(false);
            showCancelOrderDialog();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result, such as the user backing out, keeps the current display; OK from any of
        // the three edit codes refetches the order.
        if (resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_UPDATE_ORDER:
                case REQUEST_CODE_VOUCHER_EDIT:
                case REQUEST_CODE_RECEIPT_EDIT:
                    //跳转后重新刷新订单详情页
                    loadingData();
                    break;
                default:
                    break;
            }
        }
    }

    public void onlineService() {
        TransferOrderEn transferOrderEn = model.getTransferOrder();
        // Without a loaded order the customer service screen is launched with null info; otherwise
        // it gets the order number, prefixed with the transfer number label, and the show name.
        CustomerInfo customerInfo = transferOrderEn != null
                ? CustomerInfo.Companion.newByParams("转单编号："+transferOrderEn.getOrderNumber(), transferOrderEn.getShowName(), null)
                : null;
        MFModuleManager.INSTANCE.launchCustomer(getContext(), customerInfo);
    }

    private void showCancelOrderDialog() {
        // Submit is re-enabled as the dialog opens; it is disabled again only while the cancel
        // request is in flight.
        uiView.setSubmitEnable(true);
        LuxAlertDialog.Companion.build(dialogBuilder -> {
            dialogBuilder.setTitle("确定是否取消转单？");
            dialogBuilder.setCancelText("不了");
            dialogBuilder.setCancelAutoDismiss(true);
            dialogBuilder.setConfirmText("确定取消");
            // Only the confirm button sends the cancel request.
            dialogBuilder.setConfirmListener((dialog)->{
                cancelTransferOrder();
                return null;
            });
            return null;
        }).show(uiView.getActivityFragmentManager());
    }

    private void loadingOrder(){
        model.loadingOrder(transferOrderOID, new MFRespListener<TransferOrderEn>() {
            @Override
            public void onSuccess(@Nullable TransferOrderEn transferOrderEn) throws Throwable {
                // A null order returns before any view update.
                if (transferOrderEn==null)return;
                setRefreshing(false);
                //订单信息
                uiView.setOrderInfo(transferOrderEn.getOrderNumber(),transferOrderEn.getCreateTime());
                //支付方式
                uiView.setPaymentType(transferOrderEn.getPaymentType());
                //转单信息部分
                uiView.setShowInfo(transferOrderEn);
                //收款信息
                if (StringUtils.isNotEmpty(transferOrderEn.getBankName()) && transferOrderEn.getPaymentType().equals(PaymentTypeEnum.BANK.getNameKey())) {

                        // Bank receipt data is shown only when the payment type equals the BANK
                        // key and a bank name exists; the card number goes in as the receipt code,
                        // and the bank and sub-bank names are joined by a space.
                        uiView.setExpressAndBankInfo(transferOrderEn.getBankCard(), transferOrderEn.getBankName()+" "+transferOrderEn.getSubBankName(), transferOrderEn.getRealName());

                }
                //订单状态标签
                uiView.setOrderStatusText(transferOrderEn.getOrderStatus().displayName);
                //状态内容提示
                uiView.setOrderHint(Html.fromHtml(StringUtil.getNotNone(transferOrderEn.getHint()),null, HtmlHelper.create()));
                //取消转单按钮显示
                if (transferOrderEn.getOrderStatus().code == EntityConstants.ORDER_STATUS_PENDDING.code) {
                    // Mirrors cancel(): the button shows only in the pending state, the one state
                    // where cancel() acts.
                    uiView.showCancelVisible(true);
                } else {
                    uiView.showCancelVisible(false);
                }
                //电子票-购买凭证
                uiView.setVoucherTicketStatus(transferOrderEn.getTransferOrderTicket());
                //转单信息
                uiView.setTransferInfo(transferOrderEn);


                //编辑按钮和修改按钮
                if (transferOrderEn.getOrderStatus().code == EntityConstants.ORDER_STATUS_CANCELLED.code) {
                    //已取消状态下不能编辑
                    uiView.setEditBtnVisible(null);
                } else if(transferOrderEn.isSupportVoucher()){
                    //支持购买凭证时填写购买凭证
                    uiView.setEditBtnVisible("填写购买凭证");
                } else if (transferOrderEn.getOrderStatus().code == EntityConstants.ORDER_STATUS_WAITING_BACK_TICKET.code) {
                    //待回票状态
                    if (transferOrderEn.isSupportETicket() &&
                            transferOrderEn.isQuickTransfer() ) {
                        //电子票快速转票 填写收款信息
                        uiView.setEditBtnVisible("填写收款信息");
                    } else {
                        //其他情况 填写发货信息
                        uiView.setEditBtnVisible("填写发货信息");
                    }
                } else if (transferOrderEn.getOrderStatus().code == EntityConstants.ORDER_STATUS_DELIVERED.code) {
                    //已发货状态
                    if ((transferOrderEn.isNormalTransfer() || (transferOrderEn.isQuickTransfer() && transferOrderEn.isDirectIsDeliver())) && !transferOrderEn.isSupportETicket()) {
                        //非电子票
                        uiView.setEditBtnVisible("重新提交收货地址");
                    } else {
                        //电子或电子快速 隐藏修改按钮,不能编辑
                        uiView.setEditBtnVisible(null);
                    }
                } else if(transferOrderEn.isUpdateTransferOrder()) {
                    // Reached only when the order is not cancelled, has no voucher support, and is
                    // neither waiting for a back ticket nor delivered; because the branches are
                    // checked in this order, voucher support wins over those two statuses.
                    // Example: a delivered normal transfer without e-ticket gets the resubmit
                    // address label, and submit then opens the update page.
                    uiView.setEditBtnVisible("重新报价");
                } else {
                    // null is the no-edit value, the same one used for the cancelled state.
                    uiView.setEditBtnVisible(null);
                }



                //重新提交布局
                uiView.setResubmitLayout(transferOrderEn.enableRetransferOrder);



                //联系客服按钮配置
                uiView.supportOnlineService(NMWAppManager.get().getProperties().supportOnlineCustomerService());

                // Called last, after every specific setter, with the same order object.
                uiView.initByTransferOrderEn(transferOrderEn);
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                setRefreshing(false);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }

    /**
     * 修改转单
     * */
    public void submit() {
        TransferOrderEn transferOrderEn = model.getTransferOrder();
        if (transferOrderEn == null) {
            return;
        }
        // The checks run in the same order as the edit label choice in loadingOrder after its
        // cancelled case, so the screen opened matches the label shown: voucher edit first, then
        // the update page for waiting-back-ticket or delivered, then re-quote.
        if ( transferOrderEn.isSupportVoucher()) {
            //提交购买凭证页面
            Router.build("transfer_voucher_edit").with("order", transferOrderEn).requestCode(REQUEST_CODE_VOUCHER_EDIT).go(uiView.getContext());

        } else if (transferOrderEn.getOrderStatus().code == EntityConstants.ORDER_STATUS_WAITING_BACK_TICKET.code ||
                transferOrderEn.getOrderStatus().code == EntityConstants.ORDER_STATUS_DELIVERED.code
        ) {
            //待回票或已发货状态，跳转到修改转单页面
            Router.build("transfer_order_update").with("order", transferOrderEn).requestCode(REQUEST_CODE_UPDATE_ORDER).go(uiView.getContext());
            TransferTrackHelper.trackClickDeliveryAddress();
        }else if (transferOrderEn.isQuickTransfer()) {
            // Quick transfers re-quote on the confirm page with reQuote set; neither this route
            // nor the normal one below is opened for a result, so returning from it does not
            // reload here.
            TransferCreateOrderInitInfo init=new TransferCreateOrderInitInfo();
            init.setReQuote(true);
            //快速转票报价，跳转到转单确认页面
            Router.build("transfer_order_confirm").with("transfer:createTransfer", transferOrderEn).with("transfer:type",init).go(getContext());
        } else {
            //转单重新报价-普通流程
            TransferCreateOrderInitInfo init=new TransferCreateOrderInitInfo();
            init.setReQuote(true);
            // Differs from the quick branch only by this tracking call.
            TransferTrackHelper.trackClickResumeQuote(transferOrderEn);
            Router.build("transfer_order_confirm").with("transfer:createTransfer", transferOrderEn).with("transfer:type",init).go(getContext());
        }
    }

    /**
     * 底部重新提交按钮
     * */
    public void recommitSubmit(){
        TransferOrderEn transferOrderEn = model.getTransferOrder();
        if (transferOrderEn == null) {
            return;
        }
        // Quick transfers go back to the confirm page as a re-quote; other orders restart the
        // transfer session from the order's session init info.
        if (transferOrderEn.isQuickTransfer()){
            TransferCreateOrderInitInfo init=new TransferCreateOrderInitInfo();
            init.setReQuote(true);
            Router.build("transfer_order_confirm").with("transfer:createTransfer", transferOrderEn).with("transfer:type",init).go(getContext());
            LLogUtils.INSTANCE.v("re: 快速转票, "+transferOrderEn.getTransferOrderOID()) ;
        } else {
            Router.build("transfer_session").with("transfer:show",transferOrderEn.toTransferSessionInitInfo()).go(getContext());
            LLogUtils.INSTANCE.v("re: 普通转票") ;

        }
    }


    private void cancelTransferOrder() {
        TransferOrderEn transferOrderEn = model.getTransferOrder();
        // The tracker receives the cached order, while the request below uses transferOrderOID
        // from the bundle.
        TransferTrackHelper.trackCancelOrder(transferOrderEn);
        uiView.setSubmitEnable(false);
        model.cancelTransferOrder(transferOrderOID, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object o) throws Throwable {
                uiView.setSubmitEnable(true);
                // Reloading on success lets the status, cancel button and edit label reflect what
                // the server now returns.
                loadingData();
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                // Re-enabled on both outcomes, so a failed cancel can be tried again.
                uiView.setSubmitEnable(true);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }

    /**
     * 查看凭证-大图浏览
     * */
    public void lookTicketPhoto(){
        TransferOrderEn transferOrderEn = model.getTransferOrder();
        if (transferOrderEn == null) {
            return;
        }
        // The viewer receives a one-element list holding the ticket photo URL under the imageList
        // key.
        ArrayList<String> images=new ArrayList<>();
        images.add(transferOrderEn.getTicketPhotoUrl());
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("imageList",images);
        Router.build("app_view_image").with(bundle).go(getContext());
    }

}
