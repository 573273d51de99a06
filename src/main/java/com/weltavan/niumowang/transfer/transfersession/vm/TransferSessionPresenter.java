/*
 * Drives a screen where the user picks a show session, then one of its seat plans, then a ticket
 * form when the seat plan needs one, before moving on to order creation. A session click stores
 * the session in the model and loads its seat plans. A seat plan click stores it and decides
 * whether the next step can be enabled now or only after a ticket form is picked. checkNextStep
 * asks the server whether a direct order is possible and publishes the reply in
 * checkDirectLiveData; on failure it falls back to the normal route. toNext sends the user to log
 * in first and resumes after a successful login. initIntent must run before onResume or loading,
 * and initAdapter before any data arrives, because both are read without null checks.
 */
package com.weltavan.niumowang.transfer.transfersession.vm;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.chenenyu.router.Router;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.TransferCreateOrderInitInfo;
import com.weltavan.module.route.info.TransferSessionInitInfo;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPullRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.common.data.api.TransferOrderApi;
import com.weltavan.niumowang.transfer.entity.api.StockOrderType;
import com.weltavan.niumowang.transfer.entity.api.TransferCheckDirectEn;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.TransferSeatplanEn;
import com.weltavan.niumowang.transfer.entity.api.TransferSessionEn;
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper;
import com.weltavan.niumowang.transfer.transfersession.adapter.StockOrderTypesAdapter;
import com.weltavan.niumowang.transfer.transfersession.adapter.TransferSeatPlanAdapter;
import com.weltavan.niumowang.transfer.transfersession.adapter.TransferSessionAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransferSessionPresenter extends NMWPullRefreshPresenter<ITransferSessionView, ITransferSessionModel> {
    /**
     * Request code handed to the login screen and matched in onActivityResult, so only a
     * successful return from that login resumes the flow.
     */
    private static final int RESULT_FOR_LOGIN = 1001;
    /**
     * Used only for the direct-order check; onDestory cancels whatever is still pending on it.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private TransferSessionAdapter sessionAdapter;
    private TransferSeatPlanAdapter seatPlanAdapter;
    private StockOrderTypesAdapter stockOrderTypesAdapter;
    private TransferSessionInitInfo mTransferInitInfo;
    /**
     * Holds the latest direct-check reply; toNextQuick reads its order info, so toNext(true) does
     * nothing until a reply carrying order info has been set.
     */
    public MutableLiveData<TransferCheckDirectEn> checkDirectLiveData = new MutableLiveData<>();

    public TransferSessionPresenter(ITransferSessionView uiView) {
        super(uiView, new TransferSessionModel(uiView.getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads mTransferInitInfo without a null check, so initIntent has to be called before the
        // first resume.
        uiView.setTransferShowName(mTransferInitInfo.getShowName());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result code and the request code must match; the flow then continues on the
        // normal route even if a direct order was what triggered the login.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_FOR_LOGIN) {
            toNext(false);
        }
    }

    @Override
    public void loadingData() {
        loadTransferSession();
    }

    public void initIntent(TransferSessionInitInfo transferInitInfo) {
        this.mTransferInitInfo = transferInitInfo;
    }

    public void initAdapter() {
        sessionAdapter = new TransferSessionAdapter();
        // Choosing a session resets everything below it: the seat plans are reloaded for that
        // session, the seat plan section is reset with the session name, and the ticket form
        // options are replaced.
        sessionAdapter.setOnItemClickListener(en -> {
            model.setSelectSession(en);
            loadSeatPlans(en.getShowSessionOID());
            //重置状态
            uiView.setSeatPlanStatus(true, en.getSessionName());
            // Only enabled types are offered; this is null when the session has no types at all,
            // and the adapter receives that null as is.
            List<StockOrderType> stockOrderTypes = getEnableStockOrderTypes(en.getStockOrderTypes());
            stockOrderTypesAdapter.setData(stockOrderTypes);
            TransferTrackHelper.trackChooseSession(en, MTLScreenTrackEnum.TRANSFER_SESSION.getScreenUrl());
        });
        uiView.setSessionAdapter(sessionAdapter);

        stockOrderTypesAdapter = new StockOrderTypesAdapter();
        // A ticket form click only counts once a seat plan is selected; it then enables the next
        // step and copies the e-ticket choice onto that seat plan, where toNextNormal and
        // provideTransferOrder read it.
        stockOrderTypesAdapter.setOnItemClickListener(en -> {
            TransferSeatplanEn selectSeatPlan = model.getSelectSeatPlan();
            if (selectSeatPlan == null) return;
            uiView.setNextStatus(true);
            selectSeatPlan.setSelectETicket(en.isSelectETicket());
        });
        uiView.setStockOrderTypesAdapter(stockOrderTypesAdapter);

        seatPlanAdapter = new TransferSeatPlanAdapter(uiView.getContext());
        seatPlanAdapter.setOnItemClickListener(en -> {
            // The stored seat plan is what checkNextStep, toNextNormal and the ticket form click
            // all act on.
            model.setSelectSeatPlan(en);
            /**
             * 有票样选择状态
             */
            uiView.setStockOrderTypeStatus(en.isSupportDiffTicketForm());
            // A seat plan with several ticket forms clears any earlier form choice and disables
            // the next step until a form is picked; for example, switching from a plain seat plan
            // to one with forms turns the enabled next button off again.
            if (en.isSupportDiffTicketForm()) {
                stockOrderTypesAdapter.resetSelect();
                uiView.setNextStatus(false);
            }
            //不区分票型时可直接进入下一步
            if (!en.isSupportDiffTicketForm()) {
                uiView.setNextStatus(true);
            }

            TransferTrackHelper.trackSelectSeatPlan(en, MTLScreenTrackEnum.TRANSFER_SEATPLAN.getScreenUrl());
        });
        uiView.setSeatPlanAdapter(seatPlanAdapter);
    }

    /**
     * Returns null for null or empty input but an empty list when none are enabled; for example [A
     * enabled, B disabled] gives [A], and [B disabled] gives [].
     */
    private List<StockOrderType> getEnableStockOrderTypes(List<StockOrderType> records) {
        if (records == null || records.isEmpty()) return null;
        List<StockOrderType> enableStockOrderTypes = new ArrayList<>();
        for (StockOrderType stockOrderType : records) {
            if (stockOrderType.isEnable()) {
                enableStockOrderTypes.add(stockOrderType);
            }
        }
        return enableStockOrderTypes;
    }

    private void loadTransferSession() {

        setRefreshing(true);
        // Clears the selected session before reloading so checkNextStep cannot act on a session
        // from an earlier list.
        model.setSelectSession(null);
        model.loadTransferSession(mTransferInitInfo.getShowOID(), new MFRespListener<ArrayList<TransferSessionEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferSessionEn> response) throws Throwable {
                // The response can be null and is passed to the adapter unchanged.
                sessionAdapter.setData(response);
                setRefreshing(false);
            }

            @Override
            public void onFailure(int i, @Nullable String s, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(i, s, throwable);
                // On failure the list is emptied rather than kept, refreshing stops, and the
                // server message is shown.
                sessionAdapter.setData(null);
                setRefreshing(false);
                LuxToast.INSTANCE.showToast(s);
            }
        });
    }

    private void loadSeatPlans(String showSessionOID) {
        model.loadTransferSeatPlan(showSessionOID, new MFRespListener<ArrayList<TransferSeatplanEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferSeatplanEn> response) throws Throwable {
                // A null response leaves the previously shown seat plans in place.
                if (response == null) return;
                // Clears the adapter before filling it so the new seat plans replace the old ones.
                seatPlanAdapter.clear();
                seatPlanAdapter.setData(response);
                // The first seat plan the server marks as selected sets the initial state: if it
                // supports several ticket forms the form section is shown and next is disabled,
                // otherwise next is enabled.
                for (TransferSeatplanEn transferSeatPlanEn : response) {
                    if (transferSeatPlanEn.isSelected()) {
                        uiView.setStockOrderTypeStatus(transferSeatPlanEn.isSupportDiffTicketForm());
                        uiView.setNextStatus(!transferSeatPlanEn.isSupportDiffTicketForm());
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int i, @Nullable String s, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(i, s, throwable);
                LuxToast.INSTANCE.showToast(s);
            }
        });
    }

    public void checkNextStep() {
        TransferSessionEn showSession = model.getSelectSession();
        TransferSeatplanEn seatPlan = model.getSelectSeatPlan();
        // Both a session and a seat plan must be selected; otherwise the call does nothing.
        if (showSession == null || seatPlan == null) return;
        String seatPlanOID = seatPlan.getSeatPlanOID();
        TransferOrderApi.INSTANCE.checkEnableDirect(httpNet, showSession.getShowOID(), showSession.getShowSessionOID(), seatPlanOID, new MFRespListener<TransferCheckDirectEn>() {
            @Override
            public void onSuccess(@Nullable TransferCheckDirectEn response) throws Throwable {
                // LiveData.setValue must run on the main thread, so this depends on the listener
                // being called there.
                checkDirectLiveData.setValue(response);
            }

            @Override
            public void onFailure(int i, @Nullable String s, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(i, s, throwable);
                // Any failure of the check falls back to the normal route.
                toNext(false);
            }
        });
    }

    public void toNext(boolean direct) {
        // When not logged in, the login screen is opened with RESULT_FOR_LOGIN and
        // onActivityResult continues afterwards.
        if (!MFAccountService.INSTANCE.isLogin()) {
            MFAccountService.INSTANCE.gotoLogin(uiView.getActivity(), RESULT_FOR_LOGIN);
            return;
        }
        if (direct) {
            toNextQuick();
        } else {
            toNextNormal();
        }
    }

    private void toNextQuick() {
        OrderEn orderEn = null;
        // Uses the order info from the last direct-check reply; without it nothing happens.
        if (checkDirectLiveData.getValue() != null) {
            orderEn = checkDirectLiveData.getValue().getOrderInfoVO();
        }
        if (orderEn == null) return;
        // The order confirm screen gets a newly created, unfilled TransferCreateOrderInitInfo
        // alongside the prepared order.
        TransferCreateOrderInitInfo transferCreateOrderInitInfo = new TransferCreateOrderInitInfo();
        Router.build("transfer_order_confirm")
                .with("transfer:preorder", orderEn)
                .with("transfer:type", transferCreateOrderInitInfo)
                .go(getContext());
    }

    private void toNextNormal() {
        TransferSessionEn transferSession = model.getSelectSession();
        TransferSeatplanEn transferSeatPlan = model.getSelectSeatPlan();
        if (transferSession == null || transferSeatPlan == null) return;
        TransferOrderEn encodeTransferOrder = provideTransferOrder(transferSession, mTransferInitInfo, transferSeatPlan);
        // Decides between the seat plan screen and order confirmation: with several ticket forms
        // the user's e-ticket choice decides, otherwise the seat plan's own e-ticket support; for
        // example forms supported and e-ticket picked leads to "transfer_seatPlan".
        boolean ticketFormat = transferSeatPlan.isSupportDiffTicketForm() ? transferSeatPlan.isSelectETicket() : transferSeatPlan.isSupportETicket();
        String routerName = ticketFormat ? "transfer_seatPlan" : "transfer_order_confirm";
        Router.build(routerName).with("transfer:createTransfer", encodeTransferOrder).go(uiView.getContext());
    }

    /**
     * Combines show details from the init info, session details and seat plan details into one
     * order object; it is static so it can be called without a presenter. The e-ticket flag
     * follows the same rule as the routing in toNextNormal.
     */
    public static TransferOrderEn provideTransferOrder(@NonNull TransferSessionEn transferSession,
                                                       @NonNull TransferSessionInitInfo transferInitInfo,
                                                       @NonNull TransferSeatplanEn transferSeatPlan) {
        TransferOrderEn transferOrderEn = new TransferOrderEn();
        transferOrderEn.setShowOID(transferInitInfo.getShowOID());
        transferOrderEn.setShowTime(transferInitInfo.getShowTime());
        transferOrderEn.setSessionName(transferSession.getSessionName());
        transferOrderEn.setShowName(transferInitInfo.getShowName());
        transferOrderEn.setVenueName(transferInitInfo.getVenueName());
        transferOrderEn.setPosterURL(transferInitInfo.getPosterURL());

        transferOrderEn.setShowSessionOID(transferSession.getShowSessionOID());
        transferOrderEn.setOriginalPrice(transferSeatPlan.getOriginalPrice());
        transferOrderEn.setSeatPlanOID(transferSeatPlan.getSeatPlanOID());
        transferOrderEn.setComments(transferSeatPlan.getComments());
        transferOrderEn.setSeatPlanName(transferSeatPlan.getSeatPlanName());

        if (!transferSeatPlan.isSupportDiffTicketForm()) {
            transferOrderEn.setSupportETicket(transferSeatPlan.isSupportETicket());
        } else {
            transferOrderEn.setSupportETicket(transferSeatPlan.isSelectETicket());
        }
        transferOrderEn.setTransferOrderOID(transferInitInfo.getTransferOrderOID());
        LLogUtils.INSTANCE.v("re: " + transferInitInfo.getTransferOrderOID());
        transferOrderEn.setSeatPlanUnit(transferSeatPlan.getSeatPlanUnit());
        return transferOrderEn;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Cancels requests still pending on this presenter's own client after the base cleanup.
        httpNet.cancelAll();
    }
}
