/*
 * Fetches sessions and seat plans through TransferShowApi on its own MFHttpNet, keeping the
 * results and the current choices. Each load's callback stores the data first and then forwards it
 * to the caller's listener. Failures go through the superclass handler before being forwarded.
 * Loading seat plans also preselects the first available plan and sets its selected flag. That way
 * getSelectSeatPlan returns it, and the seat plan adapter shows it highlighted, without a tap.
 * cancelHttpRequest stops both the base requests and those on this client.
 */
package com.weltavan.niumowang.transfer.transfersession.vm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.transfer.common.data.api.TransferShowApi;
import com.weltavan.niumowang.transfer.entity.api.TransferSeatplanEn;
import com.weltavan.niumowang.transfer.entity.api.TransferSessionEn;

import java.util.ArrayList;
import java.util.List;

public class TransferSessionModel extends NMWModel implements ITransferSessionModel {


    private List<TransferSessionEn> sessionList;
    private TransferSessionEn selectSession;
    private List<TransferSeatplanEn> seatPlanList;
    private TransferSeatplanEn selectSeatPlan;
    /**
     * This model's own client, created with null. Every call made through it is cancelled in
     * cancelHttpRequest.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public TransferSessionModel(Context context) {
        super(context);
    }

    @Override
    public void loadTransferSession(String showId, final MFRespListener<ArrayList<TransferSessionEn>> responseListener) {
        TransferShowApi.INSTANCE.transferSessionList(httpNet,showId, new MFRespListener<ArrayList<TransferSessionEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferSessionEn> data) throws Throwable {
                // Stored before the caller is notified, so the model's state is already in place
                // when the caller's callback runs.
                sessionList = data;
                responseListener.onSuccess(data);
            }

            @Override
            public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                // Base failure handling runs first, then the caller gets the same code, message
                // and throwable.
                super.onFailure(code, msg, throwable);
                responseListener.onFailure(code, msg, throwable);
            }
        });

    }

    @Override
    public void loadTransferSeatPlan(String sessionId, final MFRespListener<ArrayList<TransferSeatplanEn>> responseListener) {
        TransferShowApi.INSTANCE.transferSeatPlanList(httpNet,sessionId, new MFRespListener<ArrayList<TransferSeatplanEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferSeatplanEn> data) throws Throwable {
                seatPlanList = data;
                // Cleared before the scan so a null list, an empty list or one with no available
                // plan leaves no choice from the previous session. Example: for [unavailable,
                // available, available], the second plan is chosen and the loop stops.
                selectSeatPlan = null;
                if (ArrayUtils.isNotEmpty(seatPlanList)){
                    for (TransferSeatplanEn seatPlan:seatPlanList){
                        if (seatPlan.isAvailable()){
                            selectSeatPlan = seatPlan;
                            selectSeatPlan.setSelected(true);//默认选上第一个可用票档
                            break;
                        }
                    }
                }
                responseListener.onSuccess(data);
            }

            @Override
            public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, msg, throwable);
                responseListener.onFailure(code, msg, throwable);
            }
        });
    }

    @Override
    public void setSelectSession(TransferSessionEn transferSession) {
        selectSession = transferSession;
    }

    @Override
    public void setSelectSeatPlan(TransferSeatplanEn seatPlan) {
        // Only stores the reference; the items' selected flags are set by the adapter on tap, not
        // here.
        selectSeatPlan = seatPlan;
    }

    @Override
    public TransferSessionEn getSelectSession() {
        return selectSession;
    }

    @Override
    public TransferSeatplanEn getSelectSeatPlan() {
        return selectSeatPlan;
    }

    @Override
    public void cancelHttpRequest() {
        super.cancelHttpRequest();
        // After the base cancel, every pending call on this model's own httpNet is cancelled as
        // well.
        httpNet.cancelAll();
    }
}
