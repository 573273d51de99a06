package com.weltavan.niumowang.app.base;

import android.view.View;

import com.weltavan.android.baseapp.view.LazyLoadBaseFragment;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;

import org.json.JSONObject;

public abstract class NMWFragment<P extends NMWPresenter> extends LazyLoadBaseFragment<P> {

    /**
     * Reports a screen view each time the fragment resumes, only when getScreenEnum() returns
     * non-null.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (getScreenEnum() != null) {
            MFTrackUtils.INSTANCE.trackViewScreen(getScreenEnum().getScreenUrl(), getTrackProperties());
        }
    }

    protected View getRootView() {
        return view;
    }

    protected JSONObject getTrackProperties() {
        JSONObject jsonObject = nmwPresenter != null ? nmwPresenter.getTraceProperties() : null;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (getScreenEnum() != null) {
            try {
                // Uses the key screenName here, while NMWActivity uses $screen_name.
                jsonObject.put("screenName", getScreenEnum().getScreenName());
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    /**
     * Delegates to the host activity; does nothing when the fragment has no activity.
     */
    protected void onBackPressed() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    protected MTLScreenTrackEnum getScreenEnum() {
        return null;
    }
}
