/*
 * Wraps one ShowApi request, sent on its own MFHttpNet built from the given context. A successful
 * list, which may be null, goes to the listener with null as its second argument. A failure is
 * forwarded with the same status, reason and error. Because the net belongs to this presenter,
 * cancelling affects only its own requests.
 */
package com.weltavan.niumowang.show.showdetail;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.common.data.api.ShowApi;
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn;

import java.util.List;

/**
 * Loads a show's service notes for ShowDetailTipInfoDialog and hands them to the dialog's
 * listener; cancelHttpRequest drops a request still under way.
 */
public class TipInfoPresenter {
    /**
     * Every request from this presenter uses this net, so cancelAll stops them all.
     */
    private final MFHttpNet httpNet;

    public TipInfoPresenter(Context context) {
        httpNet = new MFHttpNet(context);
    }

    /**
     * Each call sends a new request. Nothing here stops duplicate calls or drops an older answer.
     */
    public void loadShowTipInfos(String showOID, final ResponseListener<List<ShowBuyTipInfoEn>> listener) {
        ShowApi.INSTANCE.showTipsDescription(httpNet, showOID, new MFRespListener<List<ShowBuyTipInfoEn>>() {
            @Override
            public void onSuccess(@Nullable List<ShowBuyTipInfoEn> tipInfos) throws Throwable {
                listener.onSuccess(tipInfos, null);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    public void cancelHttpRequest() {
        httpNet.cancelAll();
    }
}
