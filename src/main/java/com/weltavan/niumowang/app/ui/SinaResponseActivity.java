/*
 * Fills in the share activity's callbacks: on success it tells event bus listeners and records a
 * share event, and it shows messages as toasts.
 */
package com.weltavan.niumowang.app.ui;

import com.weltavan.android.libthree.share.sina.LibShareSinaActivity;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class SinaResponseActivity extends LibShareSinaActivity {
    @Override
    protected String shareSuccess() {
        // Posts message 284 with true on the default EventBus, so any subscriber to that message
        // type learns the share succeeded before tracking runs.
        EventBus.getDefault().post(new JsBridgeMesssage(284, true));
        NMWAppTrackHelper.trackShare(this);
        return "";
    }

    @Override
    protected void toastShow(String msg) {
        ToastUtils.show(msg, 0);
    }
}
