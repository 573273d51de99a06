/*
 * Holds back a seat fragment's first-visible work until its transition animation ends, then runs
 * onFragmentFirstVisible and onFragmentResume at most once per instance. Later resumes reach
 * onFragmentResumeExt only after that first dispatch, and a dispatch still pending is dropped when
 * the view is destroyed.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.show.view.ui.buy.helper.SeatAnimationHelper;

public abstract class SeatBaseFragment<P extends NMWPresenter> extends NMWFragment<P> {
    private boolean firstVisibleDispatched = false;
    /**
     * Created lazily on the main looper, so delayed dispatches run on the UI thread.
     */
    private Handler mainHandler;

    private Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * 动画执行完毕后的调用
     */
    private void onEnterAnimationEnd() {
        dispatchFirstVisible();
    }

    private void dispatchFirstVisible() {
        if (!firstVisibleDispatched) {
            // The flag is set before the callbacks, so the onFragmentResume call below already
            // passes its check and reaches onFragmentResumeExt, and any later posted dispatch does
            // nothing.
            firstVisibleDispatched = true;
            onFragmentFirstVisible();
            onFragmentResume();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = SeatAnimationHelper.onCreateAnimation(getContext(), transit, enter, nextAnim);
        // Posted for enter and exit animations alike, with the delay equal to the animation's
        // length; a 300 ms animation dispatches 300 ms later, and no animation posts with 0 delay.
        getHandler().postDelayed(() -> onEnterAnimationEnd(), animation == null ? 0 : animation.getDuration());
        return animation;
    }

    @Override
    public void onDestroyView() {
        onDestroyViewExt();
        super.onDestroyView();
    }

    public void onDestroyViewExt() {
        // Clearing every queued callback keeps a pending dispatch from running after the view is
        // gone, so subclass overrides must call super.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Deprecated
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (firstVisibleDispatched) {
            onFragmentResumeExt();
        }
    }

    public void onFragmentResumeExt() {

    }
}
