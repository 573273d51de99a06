/*
 * Makes two independent GET requests on the seek API. The first, keyed by a show id, lists the
 * show's sessions. The second, keyed by a session id, lists that session's seat plans, so a
 * session from the first result supplies the id for the second. On success each converts the
 * result's data array into entity objects and passes the list, with the response comments, to the
 * listener. The same listener is also handed to BaseEnResponseListener.
 */
package com.weltavan.niumowang.show.model.impl;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.ResponseListener;

import org.json.JSONObject;

import java.util.List;

/**
 * Model - 求票: the sessions of a show that take seek orders, and the seat plans of one of them.
 */
public class TicketSeekModel extends NMWModel {

    public TicketSeekModel(Context context) {
        super(context);
    }

    public void getSeekSessions(String showOID, final ResponseListener<List<SeekSessionEn>> listener) {
        // The show id is formatted into the path as given, with no encoding.
        String url = BaseApiHelper.getShowUrl(String.format("/pub/v1/seek/show/%s/sessions", showOID));
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                List<SeekSessionEn> sessions = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(en), SeekSessionEn.class);
                listener.onSuccess(sessions, en.comments);
            }
        });
    }

    public void getSeekSeatPlans(String sessionId, final ResponseListener<List<SeekSeatPlanEn>> listener) {
        // The session id goes into the path as given; it is expected to come from a session that
        // getSeekSessions returned.
        String url = BaseApiHelper.getShowUrl(String.format("/pub/v1/seek/showSession/%s/seatplans", sessionId));
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                List<SeekSeatPlanEn> seatPlans = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(en), SeekSeatPlanEn.class);
                listener.onSuccess(seatPlans, en.comments);
            }
        });
    }
}
