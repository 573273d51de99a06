/*
 * Lists the seat plans of one show session, tracks the single picked plan and passes it on in the
 * order being built. The first load reads the order from the intent extra and shows its show and
 * session names. Each load replaces the list, clears the pick and rebinds a plain string adapter
 * and click listener. onNextClick copies the picked plan into that same order object and routes to
 * the confirmation screen with it.
 */
package com.weltavan.niumowang.transfer.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPullRefreshPresenter;
import com.weltavan.niumowang.transfer.common.data.api.TransferShowApi;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.TransferSeatplanEn;
import com.weltavan.niumowang.transfer.ui.ITransferSeatplanView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the seat plans of the session chosen in the step before ("transfer:createTransfer"), lets
 * one be picked and goes on to the order confirmation with it.
 */
public class TransferSeatplanPresenter extends NMWPullRefreshPresenter<ITransferSeatplanView, IBaseModel> {

    private final MFHttpNet httpNet = new MFHttpNet(null);
    private final List<TransferSeatplanEn> seatPlans = new ArrayList<>();
    private TransferSeatplanEn selectSeatPlan;
    private TransferOrderEn transferOrder;

    public TransferSeatplanPresenter(ITransferSeatplanView uiView) {
        super(uiView, null);
    }

    @Override
    public void loadingData() {
        // The extra is read only on the first load; refreshes reuse the same object, and
        // onNextClick later writes the seat plan fields into it.
        if (transferOrder == null) {
            transferOrder = (TransferOrderEn) uiView.getActivity().getIntent().getSerializableExtra("transfer:createTransfer");
            uiView.setShowName(transferOrder.getShowName());
            uiView.setSessionName(transferOrder.getSessionName());
        }
        TransferShowApi.INSTANCE.transferSeatPlanList(httpNet, transferOrder.getShowSessionOID(), new MFRespListener<ArrayList<TransferSeatplanEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferSeatplanEn> list) {
                setRefreshing(false);
                // A reload drops the old plans and the old pick, so a plan from an earlier list is
                // never sent on.
                seatPlans.clear();
                selectSeatPlan = null;
                // Names are built in the same order as seatPlans, so the position of a clicked row
                // indexes the matching plan.
                List<String> names = new ArrayList<>();
                if (list != null) {
                    seatPlans.addAll(list);
                    for (TransferSeatplanEn seatPlan : list) {
                        names.add(seatPlan.getSeatPlanUiShow());
                    }
                }
                uiView.setSeatplanAdapter(new ArrayAdapter<>(uiView.getContext(), android.R.layout.simple_list_item_1, names));
                uiView.setOnItemSeatplanClickListener((parent, view, position, id) -> {
                    // Clearing every flag first keeps at most one plan marked as selected.
                    for (TransferSeatplanEn seatPlan : seatPlans) {
                        seatPlan.setSelected(false);
                    }
                    selectSeatPlan = seatPlans.get(position);
                    selectSeatPlan.setSelected(true);
                });
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                setRefreshing(false);
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    public void onConsumerClick() {
        MFModuleManager.INSTANCE.launchCustomer(getContext(), null);
    }

    public void onNextClick() {
        // With nothing picked, only a toast is shown and the order stays unchanged.
        if (selectSeatPlan == null) {
            LuxToast.INSTANCE.showToast("请选择票面");
            return;
        }
        transferOrder.setSeatPlanOID(selectSeatPlan.getSeatPlanOID());
        transferOrder.setSeatPlanName(selectSeatPlan.getSeatPlanName());
        transferOrder.setOriginalPrice(selectSeatPlan.getOriginalPrice());
        transferOrder.setComments(selectSeatPlan.getComments());
        Router.build("transfer_order_confirm").with("transfer:createTransfer", transferOrder).go(uiView.getContext());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads the plans; requestCode is not checked, so any OK result triggers
        // a refresh.
        if (resultCode == Activity.RESULT_OK) {
            refreshLoadingData();
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        httpNet.cancelAll();
    }
}
