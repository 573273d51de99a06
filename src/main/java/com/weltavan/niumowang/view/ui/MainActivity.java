/*
 * Hosts the four main tabs in a ViewPager driven by a bottom indicator, and runs the launch
 * sequence. onCreate wires the views and hands the intent to MTLOpenAppHelper. When
 * NMWAppHelper.isInitializeLoadMainUI is set, it then shows either a guide page or a loading ad in
 * an overlay container. The update check, new-user notice and tab sync wait until that overlay's
 * close callback fires. Tab switches flow from indicator clicks into displayFragmentByTag, while
 * the pager adapter's setPrimaryItem records the visible fragment for reselect refreshes and
 * result forwarding. Later intents, EventBus messages and the back key act on the same pager and
 * indicator.
 */
package com.weltavan.niumowang.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.common.base.storage.prefs.PreferenceHelper;
import app.common.base.tab.track.NmwFragmentTracker;
import app.common.base.tab.track.TabIdentifiable;
import app.common.base.tab.track.TabRefreshable;
import app.common.base.thread.UiThreadHelper;
import app.common.base.ui.toast.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.weltavan.android.libview.NMWViewPager;
import com.weltavan.android.securitylib.SecuritySDK;
import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.module.base.MFV2Activity;
import com.weltavan.module.commonui.notification.MtlNotificationDialog;
import com.weltavan.module.network.convert.SessionIdProvider;
import com.weltavan.module.network.downloadfile.DownloadConfigImpl;
import com.weltavan.module.permission.PermissionUtils;
import com.weltavan.module.utils.LogUtil;
import com.weltavan.module.utils.compat.DeviceCompatUtil;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.TabClickTracker;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.common.message.ScrollTopMessage;
import com.weltavan.niumowang.app.common.message.UnfinishedOrderCountMessage;
import com.weltavan.niumowang.app.entity.CalendarEn;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.gateway.MTLOpenAppHelper;
import com.weltavan.niumowang.home.helper.HomeStateHelper;
import com.weltavan.niumowang.home.tabmain.HomeV2Fragment;
import com.weltavan.niumowang.home.view.notice.NewUserNoticeDialog;
import com.weltavan.niumowang.home.view.ui.GuidePageFragment;
import com.weltavan.niumowang.home.view.ui.LoadingAdFragment.AbstractLoadingAdFragment;
import com.weltavan.niumowang.main.view.MainBottomIndicatorView;
import com.weltavan.niumowang.show.tabshow.ShowHomeV2Fragment;
import com.weltavan.niumowang.transfer.tabtransfer.TransferFragment;
import com.weltavan.niumowang.update.manager.AppUpdateManager;
import com.weltavan.niumowang.user.tabmine.MineFragment;
import com.weltavan.niumowang.widget.BottomTabViewGroup;
import com.reyun.solar.engine.SolarEngineManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 主页
 * <p>
 * 演出
 * <p>
 * 转票
 * <p>
 * 我的
 */
@Route("app_main")
public class MainActivity extends MFV2Activity
        implements GuidePageFragment.GuidePageCallback, AbstractLoadingAdFragment.LoadingAdCallback {
    /**
     * One tag serves both the guide and the ad fragment, since at most one of them is shown per
     * launch.
     */
    public static final String GUIDE_PAGE_TAG = "guide_page_tag";

    private ViewPager viewPager;
    private MainBottomIndicatorView bottomIndicator;

    private View guideContainer;
    private GuidePageFragment guidePageFragment;
    private AbstractLoadingAdFragment loadingAdFragment;

    /**
     * ViewPager切换
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * Time of the last back-key press, used for the 3-second double-press exit window in
     * onKeyDown.
     */
    long lastBackPressTime = 0;


    /**
     * Runs once the main content is visible: directly when no overlay is shown, otherwise from the
     * close callbacks. It may show the notification prompt and then reports the current page's ID,
     * from getFragmentItemId, to the tracker.
     */
    private void syncCurrentFragment() {
        showNotificationDialog();
        NmwFragmentTracker.setCurrentNmwFragment(pagerAdapter.getFragmentItemId(viewPager.getCurrentItem()));
    }

    /**
     * 退出 APP
     */
    private void exitApp() {
        onBackPressed();
        finish();
    }


    /**
     * Picks at most one overlay. The guide page wins when the stored guide-version check says so;
     * otherwise the loading ad is shown when the launching intent carries mainAdUrl. With neither,
     * the main UI is synced at once. Both overlays make the container visible, which
     * checkAppUpdate reads to defer the update check, and both set
     * HomeStateHelper.hasMainGuidePage.
     */
    private void showGuideOrAd() {
        String adUrl = null;
        String adType = null;
        BannerEn advertisementLinkEn = null;
        if (getIntent() != null) {
            adUrl = getIntent().getStringExtra("mainAdUrl");
            adType = getIntent().getStringExtra("mainAdType");
            advertisementLinkEn = getIntent().getParcelableExtra("mainAdRouter");
        }

        if (PreferenceHelper.getInstance().checkGuideVersionName()) {
            guideContainer.setVisibility(View.VISIBLE);
            guidePageFragment = new GuidePageFragment();
            guidePageFragment.onShow(getSupportFragmentManager(), R.id.container, GUIDE_PAGE_TAG);
            HomeStateHelper.hasMainGuidePage = true;
        } else if (adUrl != null) {
            guideContainer.setVisibility(View.VISIBLE);
            loadingAdFragment = AbstractLoadingAdFragment.newInstance(adUrl, adType, advertisementLinkEn);
            loadingAdFragment.onShow(getSupportFragmentManager(), R.id.container, GUIDE_PAGE_TAG);
            HomeStateHelper.hasMainGuidePage = true;
        } else {
            syncCurrentFragment();
        }
    }

    /**
     * Does nothing while the activity is finishing, so the dialog is not started over a closing
     * screen.
     */
    private void showNewUserNotice() {
        if (HomeStateHelper.isNeedShowNewUserNotice() && !isFinishing()) {
            preloadNewUserNotice(this, getSupportFragmentManager());
        }
    }

    private static final String NEW_USER_COUPON_URL = "https://img0.assets.example/assets/app/img/new_user_coupon.png";

    /**
     * The dialog appears only after the image has loaded, since it is shown from onResourceReady.
     * A failed load leaves the show-tips flag untouched, so the notice can be tried again later.
     * Both callbacks return false, which lets Glide continue its normal handling. The preload size
     * is 303×399 dp converted to pixels.
     */
    private static void preloadNewUserNotice(final Context context, final FragmentManager fragmentManager) {
        if (context == null || fragmentManager == null) return;
        Glide.with(context)
                .load(NEW_USER_COUPON_URL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The flag is cleared before showing, so the notice is offered at most
                        // once after a successful load.
                        PreferenceHelper.getInstance().setShowNewUserTips(false);
                        NewUserNoticeDialog.getInstance(NEW_USER_COUPON_URL, "user_login")
                                .show(fragmentManager, "newUser");
                        return false;
                    }
                })
                .preload(NMWUtils.dipToPx(MTLApplication.getInstance(), 303f), NMWUtils.dipToPx(MTLApplication.getInstance(), 399f));
    }


    private void checkAppUpdate() {
        // True when no overlay is visible or the container has not been bound yet. In that case
        // the check runs now; otherwise a close callback calls this again after hiding the
        // container.
        boolean haveAdShow = guideContainer == null || guideContainer.getVisibility() != View.VISIBLE;
        //如果没显示引导页，就直接检测应用更新
        //如果 显示了引导页，就在引导页关闭后再检查更新
        if (haveAdShow) {
            AppUpdateManager.getInstance().checkUpdate(this, true);
        }
    }

    private void initView() {
        // The offscreen limit of 5 exceeds the four pages, so every tab fragment stays alive once
        // created.
        viewPager = (NMWViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(5);
        bottomIndicator = findViewById(R.id.bottomView);
        guideContainer = findViewById(R.id.container);
        bottomIndicator.initData();
        // Tapping the tab that is already current asks that fragment to scroll up or refresh.
        // Selecting another tab switches the pager.
        bottomIndicator.setTabItemClickListener(new BottomTabViewGroup.TabItemClickListener() {
            @Override
            public void onCurrTabClick(int position, String tag, boolean isCurrentTab) {
                handleTabReselect(tag, isCurrentTab);
            }

            @Override
            public void onTabItemSelect(int position, String tag) {
                displayFragmentByTag(tag);
            }
        });
        setupPager();
    }

    /**
     * Runs 5 s after launch on the UI thread and downloads the location config from the
     * environment's URL into location.json. The lambda returns null because the helper's callback
     * returns a value.
     */
    private void scheduleLaunchTask() {
        //延迟任务：下载定位配置
        UiThreadHelper.delayOnUiThread(this, 5 * 1000, () -> {
            String locationUrl = NMWAppHelper.getAppEnvironment().getLocationUrl();
            new DownloadConfigImpl().downloadConfig(locationUrl, "location.json", null, null);
            return null;
        });
    }

    private void startupFlow() {
        if (NMWAppHelper.isInitializeLoadMainUI) {
            showGuideOrAd();
            checkAppUpdate();
        }
    }

    /**
     * 配置 ViewPager
     */
    private void setupPager() {
        // Guarded so a repeat call keeps the existing adapter and its fragments.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * The prompt shows only when notifications are disabled, the user has not closed it, and at
     * least 24 hours have passed since it last appeared. The timestamp is saved before showing, so
     * further syncs that day stay quiet. Example: last shown 23 h ago → skipped; 25 h ago → shown.
     */
    private void showNotificationDialog() {
        if (PermissionUtils.INSTANCE.canNotification(this)) {
            return;
        }
        if (PreferenceHelper.getInstance().getNotifyMineClose()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        //以上条件都满足才提示
        long interval = 24L * 60L * 60L * 1000L;
        if ((currentTime - PreferenceHelper.getInstance().getNotifyMainShowTime()) < interval) {
            return;
        }
        PreferenceHelper.getInstance().setNotifyMainShowTime(currentTime);
        MtlNotificationDialog notificationDialog = new MtlNotificationDialog();
        notificationDialog.show(getSupportFragmentManager(), "MtlNotificationDialog");
    }

    /**
     * 神策：注册公共属性
     */
    private void registerTrackProperties() {
        NMWTrackDataApi.registerSensorDataSuperProperties(this, "product", "xingyun");
        NMWTrackDataApi.registerSensorDataSuperProperties(this, "tsessionid",
                SessionIdProvider.get().getTSessionId());
        NMWTrackDataApi.registerSensorDataSuperProperties(this, "IMEI", MobileUtils.getImei(this));
        NMWTrackDataApi.registerSensorDataSuperProperties(this, "IMSI", DeviceCompatUtil.INSTANCE.getIMSI(this));

        NMWTrackDataApi.registerSensorDataSuperProperties(this, "se_distinctId", SolarEngineManager.getInstance().getDistinctId());
        // If the preset properties are missing or reading them throws, the session, Android ID and
        // oaid properties are all skipped silently. The oaid is registered only when the
        // recommendation switch is on.
        try {
            JSONObject presetProperties = SolarEngineManager.getInstance().getPresetProperties();
            NMWTrackDataApi.registerSensorDataSuperProperties(this, "se_sessionId", presetProperties.getString("_session_id"));
            NMWTrackDataApi.registerSensorDataSuperProperties(this, "androidId", presetProperties.getString("_android_id"));
            if (PreferenceHelper.getInstance().getRecommendSwitchEnable()) {
                NMWTrackDataApi.registerSensorDataSuperProperties(this, "mf_oaid", presetProperties.getString("_oaid"));
            }
        } catch (Throwable e) {
        }
        com.bytedance.ads.convert.BDConvert.INSTANCE.sendLaunchEvent(this);
    }


    /**
     * Acts on the fragment last set as primary, and only a fragment implementing TabRefreshable
     * reacts. shouldFresh is true when the tapped tab was already current.
     */
    private void handleTabReselect(String tag, boolean shouldFresh) {
        Fragment fragment = pagerAdapter.currentFragment;
        if (fragment instanceof TabRefreshable) {
            ((TabRefreshable) fragment).showTopContentOrRefresh(shouldFresh);
        }
    }

    /**
     * Removes the guide fragment with state loss allowed, so a close after onSaveInstanceState
     * does not throw. It then runs the deferred steps in the same order as a launch with no
     * overlay: new-user notice, update check (which now sees a hidden container), then tab sync.
     */
    @Override
    public void closeGuidePage() {
        if (guideContainer.getVisibility() == View.VISIBLE) {
            if (guidePageFragment != null && guidePageFragment.isVisible()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(guidePageFragment);
                transaction.commitAllowingStateLoss();
                guidePageFragment = null;
            }
            guideContainer.setVisibility(View.GONE);
        }
        showNewUserNotice();
        checkAppUpdate();
        syncCurrentFragment();
    }

    @Override
    public void closeLoadingFragmentPage() {
        LogUtil.INSTANCE.v("closeLoadingFragmentPage");
        if (guideContainer.getVisibility() == View.VISIBLE) {
            if (loadingAdFragment != null && loadingAdFragment.isVisible() && !isFinishing()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(loadingAdFragment);
                transaction.commitAllowingStateLoss();
            }
            guideContainer.setVisibility(View.GONE);
        }
        showNewUserNotice();
        checkAppUpdate();
        syncCurrentFragment();
    }

    /**
     * @param tag 标签
     *            切换Tag
     */
    public void displayFragmentByTag(String tag) {
        int index = 0;
        String tabName = null;
        if ("HomeV2Fragment".equals(tag)) {
            index = 0;
            NmwFragmentTracker.setCurrentNmwFragment(3001);
            tabName = "精选";
        } else if ("ShowHomeV2Fragment".equals(tag)) {
            index = 1;
            NmwFragmentTracker.setCurrentNmwFragment(3002);
            tabName = "演出";
        } else if ("transfer".equals(tag)) {
            index = 2;
            NmwFragmentTracker.setCurrentNmwFragment(3005);
            tabName = "转票";
        } else if ("mine".equals(tag)) {
            index = 3;
            NmwFragmentTracker.setCurrentNmwFragment(3004);
            tabName = "我的";
        }

        if (!TextUtils.isEmpty(tabName)) {
            TabClickTracker.trackClickTab(this, tabName);
        }
        viewPager.setCurrentItem(index, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes first to the current primary fragment, so fragments that started
        // activities through this host receive it, and then to MTLOpenAppHelper.
        super.onActivityResult(requestCode, resultCode, data);
        //转发给需要Fragment调用startActivityForResult的地方接复
        if (pagerAdapter != null) {
            Fragment currentPrimaryItem = pagerAdapter.getCurrentPrimaryItem();
            if (currentPrimaryItem != null) {
                currentPrimaryItem.onActivityResult(requestCode, resultCode, data);
            }
        }
        MTLOpenAppHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist and unregistered in onDestroy. The handlers below use
        // bottomIndicator, which initView sets a few lines later.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main_viewpager);
        initView();
        MTLOpenAppHelper.initialize(this);
        // Order matters: intent handling runs after the views and pager exist, and before
        // startupFlow decides on an overlay.
        MTLOpenAppHelper.handleAppLinksOrPushMessage(this);
        startupFlow();
        SecuritySDK.validateAppSign(this);
        registerTrackProperties();
        NMWAppTrackHelper.trackInstallation(this);
        AppUpdateManager.getInstance().initAppStatusListener();
        scheduleLaunchTask();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pagerAdapter == null) {
                exitApp();
            }
            if (pagerAdapter == null) {
                return super.onKeyDown(keyCode, event);
            }
            // A second back press within 3000 ms exits; otherwise a toast asks for another press.
            // The timestamp is updated in both cases, so each press restarts the window. Example:
            // presses at 0 s and 2.5 s exit; presses at 0 s and 4 s only toast again.
            if (System.currentTimeMillis() - lastBackPressTime <= 3000) {
                exitApp();
            } else {
                ToastUtil.INSTANCE.showToast("再按一次退出星云");
            }
            lastBackPressTime = System.currentTimeMillis();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras.
        setIntent(intent);
        if (TextUtils.equals(intent.getStringExtra("TAB_TYPE"), "shows")) {
            if (bottomIndicator != null) {
                bottomIndicator.selectTabShow();
            }
            String showType = intent.getStringExtra("showType");
            String sorting = intent.getStringExtra("sorting");
            // instantiateItem returns the fragment at index 1 if the FragmentManager already holds
            // it, otherwise it creates one. The router refresh runs only when the fragment is
            // already added, so a freshly created one does not receive these filters.
            ShowHomeV2Fragment showHomeV2Fragment = (ShowHomeV2Fragment) pagerAdapter.instantiateItem(viewPager, 1);
            if (showHomeV2Fragment.isAdded())
                showHomeV2Fragment.refreshByRouter(showType, sorting, CalendarEn.navigatorUrlParseToCalendarEn(intent.getStringExtra("startTime"), intent.getStringExtra("endTime")));
        } else if (TextUtils.equals(intent.getStringExtra("TAB_TYPE"), "home")) {
            if (bottomIndicator != null) {
                bottomIndicator.selectTabHome();
            }
        } else if (TextUtils.equals(intent.getStringExtra("TAB_TYPE"), "mine")) {
            if (bottomIndicator != null) {
                bottomIndicator.selectTabMine();
            }
            // The membership page opens on top, after the mine tab has been selected.
            if (intent.getBooleanExtra("membership", false)) {
                Router.build("membership").go(this);
            }
        }
        LogUtil.INSTANCE.v("MainActivity onNewIntent");
        MTLOpenAppHelper.handleAppLinksOrPushMessage(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NMWAppTrackHelper.unregisterSuperProperty(MTLApplication.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTopMessage(ScrollTopMessage event) {
        // Action 1 starts the scroll-top animation on the tagged tab, and action 2 resets it;
        // other values are ignored.
        switch (event.getAction()) {
            case 1:
                bottomIndicator.showScrollTopAnim(event.getTabTag());
                break;
            case 2:
                bottomIndicator.resetScrollTopBtn(event.getTabTag());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderUnfinishedCountEvent(UnfinishedOrderCountMessage event) {
        if (bottomIndicator != null) {
            // The mine tab's badge shows only for a positive count.
            bottomIndicator.setTabMineNotifyVisible(event.getUnfinishedCount() > 0);
        }
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs once
     * per position unless that fragment was removed. getItem returns null for positions outside
     * 0–3, which getCount never produces.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Set in setPrimaryItem; null until the pager first settles on a page.
         */
        Fragment currentFragment = null;
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        public Fragment getCurrentPrimaryItem() {
            return currentFragment;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = HomeV2Fragment.newInstance();
                    break;
                case 1:
                    fragment = ShowHomeV2Fragment.newInstance();
                    break;
                case 2:
                    fragment = TransferFragment.newInstance();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;
                default:
                    fragment = null;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position + "";
        }

        /**
         * Called whenever the pager settles on a page. It records the fragment, and for a
         * TabIdentifiable fragment its own tab ID replaces whatever displayFragmentByTag set.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                currentFragment = (Fragment) object;
            }
            if (object instanceof TabIdentifiable) {
                NmwFragmentTracker.setCurrentNmwFragment(((TabIdentifiable) object).getSelfTabID());
            }
        }

        @Override
        public int getCount() {
            return 4;
        }

        /**
         * Uses the same index-to-ID mapping as displayFragmentByTag; any other index gives 0.
         */
        public int getFragmentItemId(int index) {
            if (index == 0) {
                return 3001;
            }

            if (index == 1) {
                return 3002;
            }

            if (index == 2) {
                return 3005;
            }

            if (index == 3) {
                return 3004;
            }

            return 0;
        }
    }

}
