/*
 * Handles the help tips screen for an order: reaching the seller by phone and recording a
 * ticket-collection support request. The order comes from the view's arguments and is stored on a
 * RelayNumberModel. That model also fetches relay phone numbers when the order has no contact
 * list. contactSeller, collectTicketHelp and onDestory share the model, and onDestory cancels its
 * pending request. A per-order preference flag makes the help-problem status query run only the
 * first time contactSeller is called for an order id.
 */
package com.weltavan.niumowang.order.help.presenter;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.app.entity.api.TipBoolenEn;
import com.weltavan.niumowang.order.checkin.model.RelayNumberModel;
import com.weltavan.niumowang.order.common.sp.OrderPreference;
import com.weltavan.niumowang.order.help.view.IHelpTipsView;
import com.weltavan.niumowang.order.helper.Helper;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;
import com.weltavan.niumowang.order.view.dialog.OrderSellerCellphonesDialog;

import java.util.ArrayList;
import java.util.List;

public class HelpTipsPresenter extends NMWPresenter<IHelpTipsView, IBaseModel> {
    private RelayNumberModel mRelayNumberModel;
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public HelpTipsPresenter(IHelpTipsView view) {
        super(view, new NMWModel(view.getActivity()));
        mRelayNumberModel = new RelayNumberModel(view.getActivity());
    }

    @Override
    public void init() {
        super.init();
        OrderEn order = (OrderEn) uiView.getBundle().getSerializable("order");
        // Later methods read the order back from this model, so init must run before contactSeller
        // or collectTicketHelp.
        mRelayNumberModel.setOrderEn(order);
    }

    public void contactSeller() {
        OrderEn orderEn = mRelayNumberModel.getOrderEn();
        if (orderEn == null) return;
        List<String> phoneNumbers = orderEn.getContacts();

        // Contacts carried on the order are shown directly. Only when there are none is a relay
        // number requested. The dialog and the call-seller state then appear only if the returned
        // list is non-empty.
        if (!ArrayUtils.isEmpty(phoneNumbers)) {
            new OrderSellerCellphonesDialog().show(uiView.getActivityFragmentManager(), orderEn, orderEn.getContacts(), "取票");
        } else {
            mRelayNumberModel.getRelayNumber(httpNet, new MFRespListener<List<String>>() {
                @Override
                public void onSuccess(@Nullable List<String> list) throws Throwable {
                    if (!ArrayUtils.isEmpty(list)) {
                        new OrderSellerCellphonesDialog().show(uiView.getActivityFragmentManager(), orderEn, list, "取票");
                        uiView.showCallSeller();
                    }
                }

                @Override
                public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                    super.onFailure(code, msg, throwable);
                    LuxToast.INSTANCE.showToast(msg);
                }
            });
        }
        // This check runs straight after the dialog is shown or the lookup is started, without
        // waiting for its result. The flag is set before the query, so for a given order id the
        // query runs on the first call only, even if that query later fails.
        boolean isOrderIdHelp = OrderPreference.getInstance().isOrderIdHelp(orderEn.orderOID);
        if (!isOrderIdHelp) {
            OrderPreference.getInstance().setOrderIdHelp(orderEn.orderOID, true);
            queryHasCallSeller();
        }

    }

    private void queryHasCallSeller() {
        // Asks for VENUE_HELP problems of the CAN_NOT_CONTACT_SELLER sub-type with 1 as the third
        // argument. The content of the first returned entry is shown as the call-seller status.
        CommonUserDataApi.INSTANCE.getHelpProblemList(httpNet, "VENUE_HELP", 1, "CAN_NOT_CONTACT_SELLER", new MFRespListener<ArrayList<ProblemEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<ProblemEn> problemLists) throws Throwable {
                if (problemLists != null && !problemLists.isEmpty()) {
                    uiView.showHasCallSellerStatus(problemLists.get(0).getContent());
                }
            }

            @Override
            public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, msg, throwable);
                LuxToast.INSTANCE.showToast(msg);
            }
        });

    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Cancels the relay-number lookup that contactSeller may have started.
        if (mRelayNumberModel != null)
            mRelayNumberModel.cancelHttpRequest();
    }

    public void collectTicketHelp(ProblemEn problemEn) {
        if (problemEn == null) {
            return;
        }
        OrderTrackHelper.trackClickVenueHelpConnectService(uiView.getActivity(), mRelayNumberModel.getOrderEn(), problemEn);
        // The record is keyed by Helper.comingSoonOrderId, passes no sub-tags and uses the problem
        // name as the comment text. A null or false result is ignored.
        CommonUserDataApi.INSTANCE.recordOrderSupport(httpNet, Helper.comingSoonOrderId, problemEn.getId(), null, problemEn.getName(), new MFRespListener<TipBoolenEn>() {
            @Override
            public void onSuccess(@Nullable TipBoolenEn tipBoolenEn) throws Throwable {
                if (tipBoolenEn == null || !tipBoolenEn.isResult()) {
                    return;
                }
                uiView.helpSuccess(tipBoolenEn.getComment());
            }
        });
    }
}
