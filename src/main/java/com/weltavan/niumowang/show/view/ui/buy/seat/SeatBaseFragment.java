/*
 * Base for the seat screens that holds back the first-visible and resume hooks until the
 * fragment's transition animation has played. onCreateAnimation posts dispatchFirstVisible on the
 * main thread after the animation's duration; that call sets a flag and runs both callbacks. From
 * then on the overridden callbacks forward to the Ext hooks that subclasses fill in. The host
 * activity is reached through sessionHost between onAttach and onDetach.
 */
package com.weltavan.niumowang.show.view.ui.buy.seat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.show.view.ui.buy.seek.SeekAnimationUtils;
import com.weltavan.niumowang.show.view.ui.buy.seek.SeatSessionHost;

public abstract class SeatBaseFragment<P extends NMWPresenter> extends NMWFragment<P> {
    private Handler mainHandler;
    /**
     * Set once per instance and never cleared, so the Ext hooks stay silent until the first
     * delayed dispatch, and that dispatch runs only once.
     */
    private boolean firstVisibleDispatched = false;

    SeatSessionHost sessionHost;

    private Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void dispatchFirstVisible() {
        if (!firstVisibleDispatched) {
            firstVisibleDispatched = true;
            onFragmentFirstVisible();
            onFragmentResume();
        }
    }

    @Override
    @Deprecated
    public void onFragmentFirstVisible() {
        // Calls arriving before the delayed dispatch are dropped. The dispatch sets the flag
        // before calling, so its own calls get through.
        if (firstVisibleDispatched) {
            onFragmentFirstVisibleExt();
        }
    }

    @Override
    @Deprecated
    public void onFragmentResume() {
        super.onFragmentResume();
        if (firstVisibleDispatched) {
            onFragmentResumeExt();
        }
    }

    public void onFragmentFirstVisibleExt() {

    }

    public void onFragmentResumeExt() {

    }

    protected String getHostSelectSessionId() {
        return sessionHost.getSelectSessionId();
    }

    protected void clearHostSelectSessionId() {
        sessionHost.resetSelectSessionId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
        // The host context must implement SeatSessionHost, or this cast throws.
        sessionHost = (SeatSessionHost) context;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A null animation gives a delay of 0, so the dispatch still runs on the next pass of the
        // main loop. Exit animations (enter false) post it too, and the flag turns those repeats
        // into no-ops.
        Animation animation = SeekAnimationUtils.onCreateAnimation(getContext(), transit, enter, nextAnim);
        // Defer the first-visible callbacks until the transition animation has finished.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchFirstVisible();
            }
        }, animation == null ? 0 : animation.getDuration());
        return animation;
    }

    @Override
    public void onDestroyView() {
        onDestroyViewExt();
        super.onDestroyView();
    }

    public void onDestroyViewExt() {
        // Drops any pending delayed dispatch so it cannot run after the view is gone. An override
        // of onDestroyViewExt needs to call this one.
        getMainHandler().removeCallbacksAndMessages(null);
    }

    public void onSwitchFragment_(ShowSessionEn showSessionsEn) {
        sessionHost.onSwitchFragment(showSessionsEn);
    }

    @Override
    public void onDetach() {
        sessionHost = null;
        super.onDetach();
    }
}
