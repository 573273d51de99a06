/*
 * Shows the splash screen and moves on to the main route once two conditions hold: startup
 * initialization has run, and the splash has been visible long enough. initSdk marks the first by
 * posting MSG_NEXT_PAGE. It runs at once when the agreement was already accepted or the user is
 * logged in, and otherwise after the user confirms the agreement dialog. The second comes from a
 * delayed message posted at creation, by setUIShowFinish, or after banner data arrives. The
 * handler checks both flags after every message.
 */
package com.weltavan.niumowang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.module.manager.sp.MFUserPreference;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.view.dialog.LuxAlertDialog;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.home.common.dialog.UserAgreementDialog;
import com.weltavan.niumowang.init.MFInitUtil;
import com.weltavan.niumowang.loading.vm.ILoadingView;
import com.weltavan.niumowang.loading.vm.LoadingPresenter;
import com.weltavan.niumowang.main.helper.MainFloatHelper;

import java.util.List;

/**
 * 加载页面
 */
public class LoadingActivity extends NMWActivity<LoadingPresenter> implements ILoadingView {

    /**
     * Banner details set by setBannerInfo and forwarded to the main route; they stay null if
     * navigation happens before any banner arrives.
     */
    private String mAdType;
    private String mAdUrl;
    private BannerEn mBannerEn;
    private long onCreateTime = 0L;

    /**
     * Minimum splash time in milliseconds before the creation-time message sets the display flag.
     */
    public static final long DELAY_MILLIS = 1800;

    private boolean hasCheckPermission = false;
    private boolean hasUiShowFinished = false;

    /**
     * Static, so an acceptance made in this process still counts if the activity is created again.
     */
    private static boolean hasAgreeProtocol = false;

    private static final int MSG_HAS_INIT_LOAD_MAIN_UI = 0;
    private static final int MSG_NEXT_PAGE = 2;
    private static final int MSG_UI_SHOW_FINISHED = 3;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: the agreement is already accepted, so MSG_NEXT_PAGE arrives first and sets
            // only the first flag; at 1800 ms MSG_UI_SHOW_FINISHED sets the second flag and
            // navigation runs. If the display flag is set first, nothing happens until
            // MSG_NEXT_PAGE arrives.
            switch (msg.what) {
                case MSG_HAS_INIT_LOAD_MAIN_UI:
                    hasUiShowFinished = true;
                    MainFloatHelper.isInitializeLoadMainUI = true;
                    break;
                case MSG_NEXT_PAGE:
                    hasCheckPermission = true;
                    break;
                case MSG_UI_SHOW_FINISHED:
                    hasUiShowFinished = true;
                    break;
            }
            if (!hasCheckPermission) {
                return;
            }
            if (hasUiShowFinished) {
                long diff = System.currentTimeMillis() - onCreateTime;
                LLogUtils.INSTANCE.v("handleMessage: " + msg.what + ", diff = " + diff);
                toMainActivity();
            }
        }
    };

    @Override
    protected LoadingPresenter createPresenter() {
        return new LoadingPresenter(this);
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_activity_loading);
        onCreateTime = System.currentTimeMillis();
        NMWAppTrackHelper.unregisterSuperProperty(MTLApplication.getInstance());
        initGif();
        loadingData();
    }

    private void initSdk() {
        MFInitUtil.INSTANCE.agreeAfterInit();
        // Navigation goes through the handler rather than a direct call, so it still waits for the
        // display flag.
        handler.sendEmptyMessage(MSG_NEXT_PAGE);
    }

    @Override
    public void init() {

    }

    private void initGif() {
        handler.sendEmptyMessageDelayed(MSG_UI_SHOW_FINISHED, DELAY_MILLIS);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setUIShowFinish() {
        handler.sendEmptyMessageDelayed(MSG_UI_SHOW_FINISHED, 500);
    }

    private void loadingData() {
        nmwPresenter.loadingData();
        MainFloatHelper.isInitializeLoadMainUI = true;
        // Any of the three conditions skips the agreement dialog; otherwise the presenter fetches
        // the agreements, and initSdk runs only after confirmation.
        if (hasAgreeProtocol || MFUserPreference.getInstance().isPrivacyDone() || NMWAppManager.get().isHasLogined()) {
            initSdk();
        } else {
            nmwPresenter.getAgreements();
        }
    }

    @Override
    public void toMainActivity() {
        // Clears pending messages and the first flag, so a message posted afterwards finds that
        // flag false and returns early.
        handler.removeMessages(MSG_NEXT_PAGE);
        handler.removeMessages(MSG_UI_SHOW_FINISHED);
        handler.removeMessages(MSG_HAS_INIT_LOAD_MAIN_UI);
        hasCheckPermission = false;
        IRouter router = Router.build("app_main").with(getBundle()).with("mainAdUrl", mAdUrl).with("mainAdType", mAdType)
                .with("mainAdRouter", mBannerEn).anim(R.anim.loading_main_in, R.anim.loading_ui_out);
        Intent intent = getIntent();
        // The launching intent's data URI is passed along so a deep link reaches the main route;
        // the activity finishes even when there is no intent to route with.
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                router.setData(uri);
            }
            router.go(LoadingActivity.this);
        }
        finish();
    }

    @Override
    public void showAgreementDialog(String protocolType, List<AgreementsItemEn> protocolItemEnList) {
        // A dialog restored after recreation has lost its content and callback, and show() adds
        // nothing while it is there, so it is removed first.
        Fragment restored = getActivityFragmentManager().findFragmentByTag(UserAgreementDialog.class.getSimpleName());
        if (restored != null) {
            getActivityFragmentManager().beginTransaction().remove(restored).commitNowAllowingStateLoss();
        }
        UserAgreementDialog.Companion.newInstance(protocolItemEnList, protocolType, true, new UserAgreementDialog.OnResultCallback() {
            @Override
            public void onConfirm(@Nullable DialogFragment dialogFragment, @NonNull List<AgreementsItemEn> agreementsItemEnList) {
                // Recorded both in the static flag and in preferences, so later launches skip the
                // dialog.
                hasAgreeProtocol = true;
                MFUserPreference.getInstance().setPrivacyDone(true);
                initSdk();
            }

            @Override
            public void onCancel(@Nullable DialogFragment dialogFragment) {
                showRejectDialog();
            }
        }).show(getActivityFragmentManager());
    }

    private void showRejectDialog() {
        LuxAlertDialog.Companion.build(builder -> {
            builder.setTitle("你确定不同意吗？");
            builder.setCancelText("取消");
            builder.setCancelAutoDismiss(true);
            builder.setConfirmText("确定");
            // Confirming the refusal sends the user to the home screen and then ends the process.
            builder.setConfirmListener(dialog -> {
                Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launcherIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(launcherIntent);
                System.exit(0);
                return null;
            });
            return null;
        }).show(getSupportFragmentManager());
    }

    @Override
    public void setBannerInfo(String adUrl, String adType, BannerEn bannerEn) {
        this.mAdUrl = adUrl;
        this.mAdType = adType;
        this.mBannerEn = bannerEn;
        // Banner data gets its own 500 ms delay and also sets the display flag, so it can release
        // navigation before the 1800 ms message.
        handler.sendEmptyMessageDelayed(MSG_HAS_INIT_LOAD_MAIN_UI, 500);
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the splash cannot be left while startup runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LLogUtils.INSTANCE.v("Loading  onPause" + System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        LLogUtils.INSTANCE.v("Loading  onStop" + System.currentTimeMillis());
    }
}
