/*
 * Adds screen-view tracking around the lifecycle: onResume reports the screen unless
 * onActivityResult has just done so, and onPause is passed on to MFTrackUtils. Both reports send
 * the presenter's trace properties together with the screen name.
 */
package com.weltavan.niumowang.app.base;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;

import org.json.JSONObject;

/**
 * Base of the screens that build their layout in onCreateLayout (BaseActivity of this package):
 * reports a screen view to tracking when getScreenEnum() returns non-null, as NMWActivity does.
 */
public abstract class MTLActivity<P extends NMWPresenter> extends BaseActivity<P> {

    /**
     * Set by onActivityResult and cleared at the end of every onResume. A screen that returns with
     * a result gets onActivityResult before onResume, so its view is reported once rather than
     * twice.
     */
    private boolean screenTrackedOnResult;

    @Override
    protected void onResume() {
        super.onResume();
        MFTrackUtils.INSTANCE.onResume();
        if (getScreenEnum() != null && !screenTrackedOnResult) {
            MFTrackUtils.INSTANCE.trackViewScreen(getScreenEnum().getScreenUrl(), getTrackProperties());
        }
        screenTrackedOnResult = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getScreenEnum() != null) {
            MFTrackUtils.INSTANCE.trackViewScreen(getScreenEnum().getScreenUrl(), getTrackProperties());
            screenTrackedOnResult = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MFTrackUtils.INSTANCE.onPause();
    }

    protected JSONObject getTrackProperties() {
        // Falls back to an empty object when there is no presenter or the presenter returns null.
        JSONObject jsonObject = nmwPresenter != null ? nmwPresenter.getTraceProperties() : null;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (getScreenEnum() != null) {
            try {
                // If this put fails, the error is ignored and the properties are sent without the
                // screen name.
                jsonObject.put("$screen_name", getScreenEnum().getScreenName());
            } catch (Exception e) {

            }
        }
        return jsonObject;
    }

    /**
     * Subclasses override this to take part in tracking. The default null turns off both screen
     * reports in this class.
     */
    protected MTLScreenTrackEnum getScreenEnum() {
        return null;
    }
}
