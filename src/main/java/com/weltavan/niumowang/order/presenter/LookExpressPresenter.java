/*
 * Shows one parcel's courier route as a list. init reads the company code, its display name and
 * the tracking number from the launching intent, setRecyclerView attaches the list with a vertical
 * linear layout, and loading asks the express API with the code and number. The calls are needed
 * in that order: loading sends whatever the fields hold when it runs, and its reply is dropped
 * while no list is attached.
 */
package com.weltavan.niumowang.order.presenter;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.api.CommonOpenApi;
import com.weltavan.module.api.entity.ExpressDetailEn;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.presenter.adapter.LookExpressAdapter;
import com.weltavan.niumowang.order.view.LookExpressView;

/**
 * Loads the express route of one parcel (company and number from the launching intent, under the
 * same extras as the express detail screen) and shows it through LookExpressAdapter.
 */
public class LookExpressPresenter extends NMWPresenter<LookExpressView, IBaseModel> {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private RecyclerView recyclerView;
    /**
     * Only the company code and the number are sent to the API; the name is only handed to the
     * adapter.
     */
    private String expressCom;
    private String expressName;
    private String expressNumber;

    public LookExpressPresenter(LookExpressView lookExpressView) {
        super(lookExpressView, new NMWModel(lookExpressView.getActivity()));
    }

    public void init(Intent intent) {
        // A null intent leaves all three fields null, so a later loading call asks with a null
        // company and number.
        if (intent == null) return;
        expressCom = intent.getStringExtra("express:com");
        expressName = intent.getStringExtra("express:name");
        expressNumber = intent.getStringExtra("express:no");
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void loading() {
        CommonOpenApi.INSTANCE.getExpressInfo(httpNet, expressCom, expressNumber, new MFRespListener<ExpressDetailEn>() {
            @Override
            public void onSuccess(@Nullable ExpressDetailEn data) throws Throwable {
                // The reply can come after the view is gone or before setRecyclerView ran; either
                // way it is dropped.
                if (uiView == null || recyclerView == null) return;
                // A null reply still builds and sets an adapter, given a null route list and no
                // delivery status.
                LookExpressAdapter adapter = new LookExpressAdapter(getContext(), data == null ? null : data.getList(), expressName, expressNumber);
                if (data != null) adapter.setDeliveryStatusStr(data.deliverStatus2String());
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
