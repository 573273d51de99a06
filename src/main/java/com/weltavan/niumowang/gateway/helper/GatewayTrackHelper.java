/*
 * Static wrappers that forward gateway analytics to MFTrackUtils: two methods register a value
 * under the "channel" or "showEntrance" key as a super property, and one records a
 * "click_push_message" event with no property object.
 */
package com.weltavan.niumowang.gateway.helper;

import android.content.Context;

import com.weltavan.module.third.track.MFTrackUtils;

public class GatewayTrackHelper {
    public static final String TAG = "GatewayTrackHelper";

    /**
     * 渠道
     *
     * @param channel
     */
    public static void registerChannelProperties(Context context, String channel) {
        MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("channel", channel);
    }

    public static void trackClickPushMsg(Context context) {
        MFTrackUtils.INSTANCE.track("click_push_message", null);
    }

    public static void registerShowEntranceProperties(Context context, String showEntrance) {
        MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("showEntrance", showEntrance);
    }
}
