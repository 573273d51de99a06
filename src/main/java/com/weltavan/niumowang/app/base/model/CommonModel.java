/*
 * Sends a push-client registration to the user service. registerPushClient returns silently when
 * the client id is empty, posts the user and client ids through the inherited netClient, and
 * reports success to the caller's listener with fixed arguments.
 */
package com.weltavan.niumowang.app.base.model;

import android.content.Context;
import android.text.TextUtils;

import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.ResponseListener;

import org.json.JSONObject;

public class CommonModel extends NMWModel {
    public CommonModel(Context context) {
        super(context);
    }

    /**
     * 注册push信息
     */
    public void registerPushClient(String userOID, String clientOID, final ResponseListener responseListener) {
        if (TextUtils.isEmpty(clientOID))
            return;
        // A null user id becomes an empty string, so registration still proceeds with only a
        // client id.
        userOID = userOID == null ? "" : userOID;
        String url = BaseApiHelper.getUserUrl("/pub/registerClient");
        NetRequestParams params = new NetRequestParams();
        params.put("userOID", userOID);
        params.put("clientId", clientOID);

        netClient.post(url, params, new BaseEnResponseListener(responseListener) {

            @Override
            public void onSuccess(BaseEn<JSONObject> response) {
                LogUtils.d("BaseEnResponseListener", "register:" + response + " url:" + url);
                // The response body is only logged; the listener receives a fixed 0 and null, and
                // is skipped when it is null.
                if (this.responseListener != null)
                    this.responseListener.onSuccess(0,null);
            }
        });
    }
}
