/*
 * Shows a timed splash ad and lets the user skip it or open it. newInstance chooses the video or
 * the image subclass and stores the resource url and the banner in the arguments. onViewCreated
 * always shows the skip button. When both the url and the banner are present, it also sets up two
 * click handlers. The skip button records the elapsed time and closes the page at once. The ad
 * button records the same time, opens the banner target, and closes the page only if that jump
 * succeeds. Every close request goes through mListener, which is set on attach only when the
 * activity implements LoadingFragmentListener and is cleared on detach.
 */
package com.weltavan.niumowang.home.view.ui.LoadingAdFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.dialog.prioritydialog.PriorityFragment;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.helper.AdHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;

public abstract class AbstractLoadingAdFragment extends PriorityFragment {

    /**
     * Ad display length in milliseconds. The image subclass closes after this plus
     * COMPENSATION_TIME, and the video subclass closes this long after the player is prepared.
     */
    protected final long AD_DELAY_MILLIS = 3000;//3s 广告时长应该为 3s
    /**
     * Extra delay in milliseconds. For example, an image ad closes after 3000 + 400 = 3400 ms, and
     * a successful jump closes the page 400 ms later.
     */
    protected final int COMPENSATION_TIME = 400;//跳转补偿时长
    protected static final String RES_URL_KEY = "RES_URL_KEY";

    /**
     * Only the exact string "VIDEO" picks the video fragment. Null, "IMAGE", lowercase "video" and
     * any other value all give the image fragment. The url is stored under RES_URL_KEY and the
     * banner under "mainAdRouter", which setCloseBtnListener reads back later.
     */
    public static AbstractLoadingAdFragment newInstance(String resUrl, String adResourceType, BannerEn mainAdRouter) {
        AbstractLoadingAdFragment loadingAdFragment = null;
        Bundle bundle = new Bundle();
        bundle.putString(AbstractLoadingAdFragment.RES_URL_KEY, resUrl);
        bundle.putParcelable("mainAdRouter", mainAdRouter);
        adResourceType = checkType(adResourceType);
        if ("VIDEO".equals(adResourceType)) {
            loadingAdFragment = new LoadingVideoFragment();
        } else {
            loadingAdFragment = new LoadingImageFragment();
        }
        loadingAdFragment.setArguments(bundle);
        return loadingAdFragment;
    }

    /**
     * Maps null to "IMAGE" and returns every other value unchanged.
     */
    private static String checkType(String type) {
        if (type == null) {
            return "IMAGE";
        }
        return type;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses call super first, so the skip and ad handlers are in place before their own
        // view setup runs.
        setCloseBtnListener(view);
    }

    /**
     * 设置 “跳过” 监听记录点击事件/判断是否有可跳转的 url
     */
    private void setCloseBtnListener(View view) {
        TextView closeTv = view.findViewById(R.id.closeTv);
        closeTv.setVisibility(View.VISIBLE);
        // The start time is taken when the view is created, so the duration covers view creation
        // to click. For example, a click 1200 ms later records 1200.
        long startTime = System.currentTimeMillis();
        NMWViewUtils.expandTouchArea(closeTv);
        final Bundle bundle = getArguments();
        // If the url or the banner is missing, the skip button still shows but has no handler, and
        // no display event is tracked.
        if (bundle != null && bundle.getString(RES_URL_KEY) != null) {
            BannerEn bannerEn = bundle.getParcelable("mainAdRouter");
            if(bannerEn == null){
                return;
            }
            // The banner display is tracked once each time the view is created.
            HomeTrackHelper.trackDisplayBanner(bannerEn);
            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // The handler does nothing unless NMWViewUtils.clickEnable() returns true.
                    if (NMWViewUtils.clickEnable()) {
                        long duration = System.currentTimeMillis() - startTime;
                        bannerEn.setDuration(duration);
                        // Both handlers tag the banner with the loading screen's url before
                        // tracking, so the tracked events carry the source page.
                        bannerEn.setFromPage(MTLScreenTrackEnum.LOADING.getScreenUrl());
                        HomeTrackHelper.trackJump(NMWAppHelper.getContext(),bannerEn);
                        if (mListener != null) {
                            mListener.closeLoadingFragmentPage();
                        }
                    }
                }
            });
            view.findViewById(R.id.nextTv)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            if (NMWViewUtils.clickEnable()) {
                                long duration = System.currentTimeMillis() - startTime;
                                bannerEn.setDuration(duration);
                                bannerEn.setFromPage(MTLScreenTrackEnum.LOADING.getScreenUrl());
                                HomeTrackHelper.trackClickBanner(bannerEn,0);
                                // If toActivity returns false, this handler leaves the page open,
                                // and any subclass timer still decides when it closes.
                                boolean flag = AdHelper.toActivity(context, bannerEn);
                                if (flag) {
                                    // After a successful jump, the close waits COMPENSATION_TIME
                                    // (400 ms) instead of happening at once.
                                    view.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mListener != null) {
                                                mListener.closeLoadingFragmentPage();
                                            }
                                        }
                                    }, COMPENSATION_TIME);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.loading_fragment_ad;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This fragment runs without a presenter.
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, mListener stays null and every close
        // request in these fragments does nothing.
        if (activity instanceof LoadingFragmentListener) {
            mListener = (LoadingFragmentListener) activity;
        }
    }

    @Override
    public void onDetach() {
        // Cleared before detaching so that delayed runnables that fire afterwards find null and
        // skip the activity call.
        mListener = null;
        super.onDetach();
    }

    /**
     * Public and nullable, so each caller checks it for null before use.
     */
    @Nullable
    public LoadingFragmentListener mListener;

    public interface LoadingFragmentListener {
        void closeLoadingFragmentPage();
    }
}
