// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle). This build writes no channel into the APK
// signing block, so there is none to read: null.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
