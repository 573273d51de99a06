package com.weltavan.niumowang.app.base;

import android.os.Bundle;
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
        onVisible();
        if (getScreenEnum() != null) {
            MFTrackUtils.INSTANCE.trackViewScreen(getScreenEnum().getScreenUrl(), getTrackProperties());
        }
    }

    /**
     * Layout set by setContentView from onInflateView, for fragments that name their layout there
     * instead of overriding getLayoutRes.
     */
    private int contentLayoutRes;

    /**
     * Called when the base asks for the layout and getLayoutRes is not overridden; such fragments
     * call setContentView here.
     */
    protected void onInflateView(Bundle savedInstanceState) {
    }

    protected void setContentView(int layoutRes) {
        contentLayoutRes = layoutRes;
    }

    @Override
    protected int getLayoutRes() {
        if (contentLayoutRes == 0) {
            onInflateView(getArguments());
        }
        return contentLayoutRes;
    }

    /**
     * Called each time the fragment becomes visible to the user (from onFragmentResume).
     */
    protected void onVisible() {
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
