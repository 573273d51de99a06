/*
 * Contract for the transfer session screen's model. It loads sessions for a show and seat plans
 * for a session, each result arriving through a callback. It also holds the current session and
 * seat plan choices.
 */
package com.weltavan.niumowang.transfer.transfersession.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.transfer.entity.api.TransferSeatplanEn;
import com.weltavan.niumowang.transfer.entity.api.TransferSessionEn;

import java.util.ArrayList;

public interface ITransferSessionModel extends IBaseModel {

    /**
     * 加载转让场次
     */
    void loadTransferSession(String showId, MFRespListener<ArrayList<TransferSessionEn>> responseListener);
    /**
     * 加载转让票档
     */
    void loadTransferSeatPlan(String sessionId, MFRespListener<ArrayList<TransferSeatplanEn>> responseListener);

    /**
     * Plain store and read of the choices. In TransferSessionModel, loading seat plans also
     * overwrites the seat plan choice.
     */
    void setSelectSession(TransferSessionEn transferSession);
    void setSelectSeatPlan(TransferSeatplanEn seatPlan);
    TransferSessionEn getSelectSession();
    TransferSeatplanEn getSelectSeatPlan();

}
