/*
 * Works out the app's distribution channel once and caches it in a static field. It first reads
 * the Walle channel info packed into the APK, then falls back to the APP_CHANNEL manifest
 * meta-data, and finally to a shared "default" instance. A read failure is logged and also gives
 * the default.
 */
package com.weltavan.android.trackdata.channel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.weltavan.android.trackdata.util.AppUtils;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelHelper {
    public static final String TAG = "ChannelHelper";
    private static final NMWChannelInfo defaultChannelInfo = new NMWChannelInfo("default", null);
    /**
     * Stays null until a lookup finds a channel, so a failed or empty lookup is tried again on the
     * next call.
     */
    private static NMWChannelInfo channelInfo;

    public static NMWChannelInfo getChannelInfo(Context context) {
        if (channelInfo == null) {
            try {
                ChannelInfo channel = WalleChannelReader.getChannelInfo(context.getApplicationContext());
                if (channel != null) {
                    channelInfo = new NMWChannelInfo(channel.getChannel(), channel.getExtraInfo());
                } else {
                    String channelValue = AppUtils.getApplicationMetaData(context, "APP_CHANNEL");
                    // An empty meta-data value leaves the cache null, so this call returns the
                    // default and the next call repeats the lookup.
                    if (!TextUtils.isEmpty(channelValue))
                        channelInfo = new NMWChannelInfo(channelValue, null);
                }
            } catch (Exception e) {
                Log.e(TAG, "get channel fail", e);
            }
        }
        return channelInfo == null ? defaultChannelInfo : channelInfo;
    }
}
