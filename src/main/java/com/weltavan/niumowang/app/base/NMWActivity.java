/*
 * Base activity that reports screen views and back clicks to the tracking utility and clears its
 * Rx subscriptions on destroy. Subclasses turn screen tracking on by returning a non-null enum
 * from getScreenEnum. They add properties through their presenter's getTraceProperties. onResume
 * reports a screen view unless onActivityResult has just reported one, which it signals through
 * screenTrackedOnResult.
 */
package com.weltavan.niumowang.app.base;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.weltavan.android.baseapp.view.BaseActivity;
import com.weltavan.android.libview.statusbar.MtlStatusBar;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import mf.common.res.R;

import org.json.JSONObject;

public abstract class NMWActivity<P extends NMWPresenter> extends BaseActivity<P> {
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set in onActivityResult, then read and cleared by the next onResume. A return from another
     * activity therefore yields one screen-view event, not two.
     */
    private boolean screenTrackedOnResult;
    @Override
    protected void onResume() {
        super.onResume();
        MFTrackUtils.INSTANCE.onResume();
        if(getScreenEnum()!=null && !screenTrackedOnResult){
            MFTrackUtils.INSTANCE.trackViewScreen(getScreenEnum().getScreenUrl(),getTrackProperties());
        }
        // Reset on every resume, so only the resume right after a result is skipped.
        screenTrackedOnResult = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from another activity reports the screen view here; the following onResume skips it.
        if(getScreenEnum()!=null){
            MFTrackUtils.INSTANCE.trackViewScreen(getScreenEnum().getScreenUrl(),getTrackProperties());
            screenTrackedOnResult = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MFTrackUtils.INSTANCE.onPause();
    }

    @Override
    protected void setStatusBar() {
        MtlStatusBar.setStatusBarStyle(getActivity(), 18, getResources().getColor(R.color.color_FFFFFF), getResources().getColor(R.color.color_872E354A));
    }

    protected JSONObject getTrackProperties(){
        // Starts from the presenter's properties when there are any, otherwise from an empty
        // object.
        JSONObject jsonObject =  nmwPresenter!=null?nmwPresenter.getTraceProperties():null;
        if(jsonObject==null){
            jsonObject = new JSONObject();
        }
        if(getScreenEnum()!=null){
            try {
                // Failures here are ignored, and the properties are returned without the screen
                // name.
                jsonObject.put("$screen_name",getScreenEnum().getScreenName());
            }catch (Exception e){

            }
        }
        return jsonObject;
    }

    @Override
    public void onBackPressed() {
        // A tracking failure is ignored so that back navigation still goes ahead.
        try {
            JSONObject jsonObject = getTrackProperties();
            MFTrackUtils.INSTANCE.track("click_back",jsonObject);
        }catch (Exception e){

        }
        // While fragments are on the back stack, the top one is popped synchronously instead of
        // closing the activity. Errors from the pop are ignored.
        if(getSupportFragmentManager().getBackStackEntryCount()==0){
            super.onBackPressed();
        }else {
            try {
                getSupportFragmentManager()
                        .popBackStackImmediate();
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes every held subscription and leaves the container usable.
        if(compositeDisposable!=null){
            compositeDisposable.clear();
        }
        super.onDestroy();
    }

    /**
     * The default null turns off both the screen-view event and the screen-name property.
     */
    protected MTLScreenTrackEnum getScreenEnum(){
        return null;
    }
}
