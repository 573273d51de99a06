/*
 * Turns network success responses into parsed JSON. The raw response text is parsed into a
 * JSONObject and handed to the abstract onSuccess overload. Failures are ignored unless a subclass
 * overrides onFailure.
 */
package com.weltavan.niumowang.app.network;

import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NMWStringResponse;
import com.weltavan.android.libnet.NetResponseListener;

import org.json.JSONObject;

public abstract class JsonResponseListener implements NetResponseListener {

    @Override
    public void onSuccess(int requestTag, NMWResponse response) {
        JSONObject resJson = null;
        try {
            resJson = new JSONObject(response.getResponse());
        } catch (Exception e) {
            onFailure(-2, new NMWStringResponse("", -2));
        }
        if (resJson != null) onSuccess(requestTag, resJson);
    }

    @Override
    public void onFailure(int requestTag, NMWResponse response) {}

    public abstract void onSuccess(int requestTag, JSONObject resJson);
}
