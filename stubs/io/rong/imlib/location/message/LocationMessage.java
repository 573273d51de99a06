// Stand-in for RongCloud's LocationMessage (io.rong.imlib.location.message): a place, sent as {"lat", "lng", "poi"}.
package io.rong.imlib.location.message;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;

    @Override
    public byte[] encode() {
        try {
            // Only lat, lng and poi are encoded; the SDK's message also carries its thumbnail
            // image and sender.
            return new JSONObject().put("lat", lat).put("lng", lng).putOpt("poi", poi).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
