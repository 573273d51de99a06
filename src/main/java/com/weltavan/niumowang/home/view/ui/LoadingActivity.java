/*
 * Splash screen that starts launch data loading, may ask for agreement consent on first launch,
 * and routes to the main screen once its Handler has seen the right messages. onCreate schedules a
 * fallback message 3 after DELAY_MILLIS and calls loadLaunchData. The presenter then reports
 * banner data (0), UI finish (3), the agreement list (showAgreementDialog) or a failure.
 * continueLaunch runs after consent or when no consent is needed: it saves the privacy flag,
 * starts analytics and sends 2. Navigation happens only after 2 together with one of 0, 3 or 4,
 * and toMainActivity resets the state so it runs once.
 */
package com.weltavan.niumowang.home.view.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.AgreementsEn;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.helper.MakerLogHelper;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.niumowang.app.helper.RequestPermissionHelper;
import com.weltavan.niumowang.app.track.MTLTrackDataConfig;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.app.widgets.dialog.UserAgreementDialog;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.view.LoadingView;
import com.weltavan.niumowang.home.presenter.LoadingPresenter;
import com.weltavan.niumowang.im.IMManager;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoadingActivity extends NMWActivity<LoadingPresenter> implements LoadingView {
    public static final String TAG = "LoadingActivity";
    /**
     * Fallback delay: message 3 marks the UI ready after 1.8 s even if no banner result ever
     * arrives.
     */
    public static final long DELAY_MILLIS = 1800L;

    /**
     * Static, so it outlives a recreated splash in the same process; after one confirmation the
     * agreement request is skipped.
     */
    private static boolean agreementConfirmed = false;

    MTLogger logger = MTLogger.getLogger();
    private BannerEn banner;
    private String bannerUrl;
    private String bannerType;
    RequestPermissionHelper permissionHelper = new RequestPermissionHelper();

    private boolean initDone = false;
    private boolean uiReady = false;
    private boolean pushIntentHandled = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    uiReady = true;
                    // Banner data (0) also sets the application-wide load flag.
                    MTLApplication.isInitializeLoadMainUI = true;
                    break;

                case 2:
                    initDone = true;
                    break;

                case 3:
                    uiReady = true;
                    break;

                case 4:
                    pushIntentHandled = true;
                    break;
            }

            // Navigation waits for init (2) and then needs either UI readiness or a handled launch
            // intent. A splash that is already finishing does not navigate.
            if (!initDone || isFinishing()) {
                return;
            }

            // Example: init finishes (2) at 300 ms with no banner yet, so nothing happens; the
            // 1800 ms timeout (3) then sets uiReady and navigation runs. If the banner (0) arrives
            // before 2, navigation runs as soon as 2 arrives.
            if (uiReady || pushIntentHandled) {
                toMainActivity();
            }
        }
    };

    @Override
    public void init() {}

    @Override
    public void initView() {}

    @Override
    public void initData() {}

    private void initAnalytics() {
        MtlTrackHelper.delayInit(this, new MTLTrackDataConfig());
        initTbsSettings();
    }

    private void scheduleUiShowFinish() {
        handler.sendEmptyMessageDelayed(3, DELAY_MILLIS);
    }

    private void initImDelayed() {
        if (!SpUtils.isPrivacyDone(getApplicationContext())) {
            // continueLaunch calls this before savePrivacyAndInit, so on the run that first saves
            // privacy the check fails and IM init runs 3 s later on the main thread; on later
            // launches the flag is already saved and nothing is scheduled here.
            Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> IMManager.getInstance().init(MTLApplication.getInstance()), throwable -> LogUtils.e(TAG, throwable.getMessage()));
        }
    }

    private void continueLaunch() {
        initImDelayed();
        savePrivacyAndInit();
        // Sent last, so the privacy flag and analytics are set up before navigation can happen.
        handler.sendEmptyMessage(2);
    }

    private void savePrivacyAndInit() {
        SpUtils.savePrivacyDone(getContext());
        initAnalytics();
    }

    private void initTbsSettings() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    private void loadLaunchData() {
        // Banner loading starts on both paths; its results come back through setBannerInfo and
        // setUIShowFinish.
        nmwPresenter.loadingData();
        MTLApplication.isInitializeLoadMainUI = true;

        if (NMWUtils.isFirstLaunch(this) && !NMWAppManager.get().isHasLogined() && !agreementConfirmed) {
            // The presenter answers with showAgreementDialog or getAgreementsFailed, and each of
            // those leads to continueLaunch.
            nmwPresenter.getAgreements();
        } else {
            // Only this path inspects the launch intent, so message 4 is never sent on the
            // agreement path and navigation there waits for 0 or 3.
            handleLaunchIntent();
            continueLaunch();
        }

        MakerLogHelper.appStartTrackLog.addMark("LoadingActivity", "loadingData");
    }

    private void handleLaunchIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("pushMsg"))
                    || intent.getParcelableExtra("imMsg") != null
                    || intent.getData() != null) {
                // A push, an IM message or a data URI lets navigation go ahead as soon as init is
                // done, without waiting for banner or timeout.
                handler.sendEmptyMessage(4);
            } else if (!isTaskRoot()) {
                MTLogger.d(TAG, "loading页不是栈底，所以直接finish");
                // When the splash sits above other activities it just closes, and the isFinishing
                // check stops the handler from navigating.
                finish();
            }
        } else if (!isTaskRoot()) {
            MTLogger.d(TAG, "loading页不是栈底，所以直接finish");
            finish();
        }
    }

    @Override
    public void getAgreementsFailed() {
        // A failed agreement request still continues the launch without showing the dialog, so the
        // splash does not stall.
        continueLaunch();
    }

    @Override
    protected LoadingPresenter createPresenter() {
        return new LoadingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MakerLogHelper.appStartTrackLog.addMark(TAG, "onCreate-- before");
        super.onCreate(savedInstanceState);
        MakerLogHelper.appStartTrackLog.addMark(TAG, "onCreate");
        setContentView(R.layout.loading_activity_loading);
        MakerLogHelper.appStartTrackLog.addMark(TAG, "initData");

        MakerLogHelper.appStartTrackLog.addMark(TAG, "start load");
        MakerLogHelper.appStartTrackLog.addMark(TAG, "libImgLoadcompleted");
        NMWAppTrackHelper.unregisterSuperProperty(MTLApplication.getInstance());

        // Scheduled before loading starts, so the timeout counts from creation.
        scheduleUiShowFinish();
        loadLaunchData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed, so the splash cannot be left with back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        logger.debug(TAG, "Loading  onPause" + System.currentTimeMillis());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        logger.debug(TAG, "Loading  onStop" + System.currentTimeMillis());
    }

    @Override
    public void setBannerInfo(String bannerUrl, String bannerType, BannerEn banner) {
        this.bannerUrl = bannerUrl;
        this.bannerType = bannerType;
        this.banner = banner;
        // The banner fields are stored before message 0, so toMainActivity reads them.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void setUIShowFinish() {
        handler.sendEmptyMessage(3);
    }

    @Override
    public void showAgreementDialog(String defaultContent, List<AgreementsEn.Agreements> agreementsEnList) {
        UserAgreementDialog dialog = new UserAgreementDialog();
        // defaultContent is passed as the tag argument.
        dialog.show(getActivityFragmentManager(), defaultContent, agreementsEnList, new UserAgreementDialog.Callback() {
            @Override
            public void onConfirm(List<AgreementsEn.Agreements> agreementsEnList) {
                agreementConfirmed = true;
                SpUtils.saveFirstLaunched(getContext());
                // A 3 that already arrived leaves uiReady set, so the 2 sent here can navigate at
                // once.
                continueLaunch();
            }

            @Override
            public void onCancel() {
                // The agreement dialog stays open beneath the exit prompt.
                showExitConfirmDialog();
            }
        });
    }

    private void showExitConfirmDialog() {
        new MTLAlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.agreement_close_title))
                .setNegativeButton(getString(R.string.text_confirm), new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog dialog) {
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.addCategory(Intent.CATEGORY_HOME);
                        startActivity(home);
                        // Sends the user to the home screen and then ends the process.
                        System.exit(0);
                    }
                })
                .setPositiveButton(getString(R.string.agreement_close_think_again), new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog dialog) {
                        // Closes only the prompt; the agreement dialog is still showing.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void setStatusBar() {}

    @Override
    public void toMainActivity() {
        // Drops the pending timeout (3) and init messages, and clears initDone so that a later 0,
        // 3 or 4 does not call this method again.
        handler.removeMessages(2);
        handler.removeMessages(3);
        initDone = false;

        IRouter router = Router.build("app_main")
                .with(getBundle())
                .with("mainAdUrl", bannerUrl)
                .with("mainAdType", bannerType)
                .with("mainAdRouter", banner)
                .anim(R.anim.loading_main_in, R.anim.loading_ui_out);

        Intent intent = getIntent();
        if (intent != null) {
            // Forwards the launch URI to the main screen.
            if (intent.getData() != null) {
                router.setData(intent.getData());
            }
            router.go(this);
        }
        // The splash closes even when the intent is null and no route is started.
        finish();
    }
}
