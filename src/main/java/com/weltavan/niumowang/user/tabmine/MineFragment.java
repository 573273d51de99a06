/*
 * Drives the "mine" tab screen: it binds the profile header, points total, VIP banner, order card,
 * notification prompt and menu entries, and renders whatever MinePresenter pushes back through the
 * IMineView callbacks. Views are looked up in initView and kept in fields, so initView has to run
 * before any presenter callback or onResume touches them. Most entries go through
 * ItemOnClickListener, which passes a fixed request code to the presenter's toActivity. Results
 * come back through onActivityResult, which reloads data and may reissue that same code. Each
 * onResume asks the presenter for user info again and re-evaluates the notification banner.
 */
package com.weltavan.niumowang.user.tabmine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.manager.sp.SettingPreference;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.module.strata.maintab.IMainTabIdCallback;
import com.weltavan.module.strata.maintab.IScrollTopOrRefreshView;
import com.weltavan.module.strata.maintab.MainTabManager;
import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.utils.compat.SystemIntentCompatUtil;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.entity.VipEnum;
import com.weltavan.niumowang.app.entity.api.CurrentPrimeEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.common.data.entity.UserPointTotalEn;
import com.weltavan.niumowang.user.helper.UserTrackHelper;
import com.weltavan.niumowang.user.setting.SettingActivity;
import com.weltavan.niumowang.user.tabmine.view.MineOrderCardView;
import com.weltavan.niumowang.user.tabmine.vm.IMineView;
import com.weltavan.niumowang.user.tabmine.vm.MinePresenter;

public class MineFragment extends NMWFragment<MinePresenter> implements IMineView, IScrollTopOrRefreshView, IMainTabIdCallback {


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter answers through setUserInfo and the other IMineView callbacks, so the
        // header is refreshed every time the fragment is resumed, not only on first creation.
        nmwPresenter.setUserInfo();
        showNotificationView();
    }

    /**
     * The banner shows only when the system reports notifications as disabled and the user has not
     * dismissed it. For example, with notifications off and the close flag false, the banner
     * becomes visible.
     */
    private void showNotificationView() {
        View view = findViewById(R.id.notification_layout);
        boolean canNotification = MFPermission.INSTANCE.canNotification(getContext());
        boolean notifyMineClose = SettingPreference.getInstance().getNotifyMineClose();
        if (canNotification || notifyMineClose) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The listener is set again on every visible pass, which replaces the previous one, so
            // repeated resumes never stack click handlers.
            openNotifyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    SystemIntentCompatUtil.INSTANCE.openNotification(getContext());
                }
            });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_fragment_mine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing, and only RESULT_OK triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            nmwPresenter.loadingData();
            // The same request code is handed back to toActivity so the entry that produced this
            // result is opened again, but only with a logged-in account. Code 260, which the
            // username and login layout use, is excluded and never reissued.
            if (requestCode != 260 && MFAccountService.INSTANCE.isLogin()) {
                nmwPresenter.toActivity(this, requestCode);
            }
        }
    }

    @Override
    public void initView() {
        // The same status bar call is repeated in onResumeLoadingView, so the style is restored
        // whenever this tab returns to the top.
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 18);
        ivNotifyClose = (ImageView) findViewById(R.id.ivNotifyClose);
        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Persisting the flag before re-running showNotificationView hides the banner at
                // once and keeps it hidden on later resumes.
                SettingPreference.getInstance().setNotifyMineClose(true);
                showNotificationView();
            }
        });
        openNotifyBtn = findViewById(R.id.open_notification_btn);
        mLine = findViewById(R.id.mineLineV);
        userIntegralTv = (TextView) findViewById(R.id.mine_integral_tv);


        onlineCustomerServiceView = findViewById(R.id.onlineService);
        userNameView = findViewById(R.id.username);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        // The username text and the whole login layout share request code 260, so tapping either
        // one opens the same page.
        userNameView.setOnClickListener(new ItemOnClickListener(260));
        findViewById(R.id.user_login_layout).setOnClickListener(new ItemOnClickListener(260));

        findViewById(R.id.myCoupon).setOnClickListener(new ItemOnClickListener(259));
        findViewById(R.id.question).setOnClickListener(new ItemOnClickListener(261));
        findViewById(R.id.myFavour).setOnClickListener(new ItemOnClickListener(265));
        findViewById(R.id.myTransferOrder).setOnClickListener(new ItemOnClickListener(271));

        View inviteView = findViewById(R.id.inviteIv);
        // The invite entry is shown only when the app properties enable invites.
        inviteView.setVisibility(NMWAppManager.get().getProperties().isSupportInvite() ? View.VISIBLE : View.GONE);
        // The separator is the inverse of the invite entry: it is visible when the invite entry is
        // gone and hidden when the entry shows.
        findViewById(R.id.vInviteLine).setVisibility(inviteView.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
        inviteView.setOnClickListener(new ItemOnClickListener(269));

        findViewById(R.id.myAddressManager).setOnClickListener(new ItemOnClickListener(274));
        findViewById(R.id.myAudienceManager).setOnClickListener(new ItemOnClickListener(281));

        orderCardView = (MineOrderCardView) findViewById(R.id.mineOrderCardView);
        // Normal orders open with code 258 and overseas orders with 288, both through the
        // presenter.
        orderCardView.setOnNormalClickListener(new ItemOnClickListener(258));
        // The order card has no grab-order entry any more (MineOrderCardView), so request 279 is not wired here.
        orderCardView.setOnOverseaClickListener(new ItemOnClickListener(288));

        flVip = findViewById(R.id.flVip);
        ivVip = (ImageView) findViewById(R.id.ivVip);
        flVip.setOnClickListener(new ItemOnClickListener(280));


        tvVipName = (TextView) findViewById(R.id.tvVipName);
        tvVipRight = (TextView) findViewById(R.id.tvVipRight);

        onlineCustomerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Unlike ItemOnClickListener, this entry also records a customer-service click
                // event after requesting navigation with code 272.
                nmwPresenter.toActivity(MineFragment.this, 272);
                UserTrackHelper.trackClickUserService(MineFragment.this.getContext(), MTLScreenTrackEnum.ONLINE_CUSTOMER.getScreenName(), MTLScreenTrackEnum.ONLINE_CUSTOMER.getScreenUrl());
            }
        });
        findViewById(R.id.mine_setting_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                UserTrackHelper.trackClickUserService(getActivity(), MTLScreenTrackEnum.SETTING.getScreenName(), MTLScreenTrackEnum.SETTING.getScreenUrl());
                SettingActivity.Companion.launch(getActivity());
            }
        });
        // The points notice in setUserPointEn forwards its clicks to this layout, so both open
        // code 275.
        findViewById(R.id.user_integral_layout).setOnClickListener(new ItemOnClickListener(275));
        // Pads the statusBar view by the status bar height so the content sits below the
        // transparent system bar.
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(getActivity(), findViewById(R.id.statusBar));
    }

    @Override
    public void setLineVisible() {
        mLine.setVisibility(View.VISIBLE);
    }
    @Override
    public void setVipPrime(CurrentPrimeEn en) {
        // When promotions are disabled, the banner is hidden and none of its views are updated.
        if(!NMWAppManager.get().getProperties().isSupportPromotion()){
            flVip.setVisibility(View.GONE);
            return;
        }
        // A null entity leaves the banner's current styling as it is and only makes it visible.
        if (en!=null){
            CurrentPrimeEn.PrimeLevel first = en.getPrimeLevel();
            VipEnum firstLevel = en.getPrimeLevel().getLevelName();
            // A NONE_VIP level reuses the logged-out default styling instead of the light member
            // styling.
            if (firstLevel == VipEnum.NONE_VIP){
                setVipWithoutLogin();
            }else {
                // Members get a level-specific background with white text and light icons, then
                // the level description and the prime-center tip from the entity.
                flVip.setBackgroundResource(firstLevel.getBgHalfRadius());
                tvVipName.setTextColor(Color.WHITE);
                ivVip.setImageResource(R.drawable.user_vip_light);
                tvVipRight.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getContext(),R.drawable.user_vip_next_light),  null);
                tvVipRight.setTextColor(Color.WHITE);
                tvVipName.setText(first.getLevelDesc());
                tvVipRight.setText(en.getPrimeCenterTip());
            }

        }
        flVip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVipWithoutLogin() {
        // This carries the same promotion gate as setVipPrime, since setVipPrime also calls this
        // method for NONE_VIP.
        if(!NMWAppManager.get().getProperties().isSupportPromotion()){
            flVip.setVisibility(View.GONE);
            return;
        }
        flVip.setBackgroundResource(com.weltavan.niumowang.app.R.drawable.shape_gradient_vip_default);
        tvVipName.setText(getContext().getResources().getString(R.string.vip_center));
        tvVipRight.setText(getContext().getResources().getString(R.string.vip_right));
        ivVip.setImageResource(R.drawable.user_vip_darker);
        // The dark text color pairs with the darker icons so the text stays readable on the
        // default gradient background.
        tvVipName.setTextColor(getContext().getResources().getColor(mf.common.res.R.color.color_4C3516));
        tvVipRight.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(),R.drawable.user_vip_next_darker),  null);
        tvVipRight.setTextColor(getContext().getResources().getColor(mf.common.res.R.color.color_4C3516));
        flVip.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setUserPointEn(@Nullable UserPointTotalEn en) {
        if (en != null) {
            // Concatenating with "" turns the numeric total into text. A null entity shows "0".
            userIntegralTv.setText(en.getTotalDiff() + "");
        } else {
            userIntegralTv.setText("0");
        }
        String text = null;
        if (en != null) {
            text = en.getPointExpiryNotice();
        }
        // The expiry notice layout, triangle and text are shown together only when the notice text
        // is non-empty. A null entity or an empty notice hides all three.
        final boolean show = !TextUtils.isEmpty(text);
        findViewById(R.id.minePointLayout).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.minePointTriangle).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.minePointText).setVisibility(show ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.minePointText)).setText(text);
        // The listener is attached even while the layout is hidden. A tap replays a click on
        // user_integral_layout, so the notice opens the same page as the points row.
        findViewById(R.id.minePointLayout).setOnClickListener(v -> {
            Tracker.onClick(v);
            findViewById(R.id.user_integral_layout).performClick();
        });
    }

    @Override
    public void supportOnlineCustomerService(boolean pisSupportKf) {
        onlineCustomerServiceView.setVisibility(pisSupportKf ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResumeLoadingView() {
        // Guards against running before the fragment is attached, when getActivity could be null.
        if (!isAdded()) return;
        // This only acts when this tab is the one on top. getSelfTabName supplies the name that is
        // checked.
        if (MainTabManager.isTopFragmentDisplay(getSelfTabName())) {
            if (nmwPresenter != null) {
                ((MinePresenter) nmwPresenter).onResumeLoadingView();
            }
            NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 18);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {

    }



    @Override
    public void setUserOrderCount(int count) {
        orderCardView.refreshCardState(count);
    }

    @Override
    public void setUserInfo(String text, boolean notify, String imgUrl) {
        // A null name is treated as the logged-out state: the username shows the login prompt, and
        // the address and coupon texts are cleared.
        if (text == null) {
            text = getString(R.string.login_click_btn);
            // Passing nulls makes both setters write empty strings, because each one maps null to
            // "".
            setUserNotifyInfo(null, null);
            TextView notifyTv = (TextView) findViewById(R.id.user_notify_tv);
            notifyTv.setText("无需注册，快捷登录");
            notifyTv.setVisibility(View.VISIBLE);

        } else {
            TextView notifyTv = (TextView) findViewById(R.id.user_notify_tv);
            if (notify) {
                notifyTv.setText("查看并编辑个人资料");
            } else {
                // Blanking the text rather than hiding the view keeps it visible in both branches.
                notifyTv.setText("");
            }
            notifyTv.setVisibility(View.VISIBLE);
        }
        MFImageView avatarImageView = (MFImageView) this.findViewById(R.id.avatar);
        // The avatar is loaded with imgUrl in both branches, including the logged-out one.
        avatarImageView.load(imgUrl);
        TextView userName = (TextView) this.findViewById(R.id.username);
        userName.setText(text);
    }

    @Override
    public void setUserNotifyInfo(String addressText, String couponText) {
        // Both setters treat null as an empty string, so callers may pass null for either value.
        setUserDefaultAddress(addressText);
        setUserCouponNotifyText(couponText);
    }

    @Override
    public void setUserDefaultAddress(String address) {
        ((TextView) findViewById(R.id.mine_address_tv)).setText(address == null ? "" : address);
    }

    @Override
    public void setUserCouponNotifyText(String text) {
        ((TextView) findViewById(R.id.coupon_tv)).setText(text == null ? "" : text);
    }

    @Override
    public void showTopContentOrRefresh(boolean isTabChecked) {

        // The first tap on an already selected tab scrolls back to the top and records a
        // back-to-top event. A tap when already at the top takes the other branch.
        if (scrollView.getScrollY() > 0) {
            scrollView.scrollTo(0, 0);
            MainTabManager.INSTANCE.trackClickBackTop(MainTabManager.INSTANCE.getTAB_MINE(), 0);
        } else {
            initData();
        }
    }

    @Override
    protected com.weltavan.niumowang.app.track.MTLScreenTrackEnum getScreenEnum() {
        return com.weltavan.niumowang.app.track.MTLScreenTrackEnum.MINE;
    }

    @Override
    public String getSelfTabName() {
        // This name is what onResumeLoadingView checks with MainTabManager.isTopFragmentDisplay.
        return MainTabManager.INSTANCE.getTAB_MINE().getTabName();
    }

    // Opens the page that MinePresenter maps to the given request code
    class ItemOnClickListener implements View.OnClickListener {
        /**
         * This code is sent unchanged to the presenter's toActivity on each click.
         */
        int requestCode;

        public ItemOnClickListener(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            nmwPresenter.toActivity(MineFragment.this, requestCode);

        }
    }

    /**
     * Shows the points total that setUserPointEn writes.
     */
    TextView userIntegralTv;
    private View mLine;

    /**
     * The VIP banner container: setVipPrime and setVipWithoutLogin toggle its visibility and
     * background, and clicks open code 280.
     */
    View flVip;
    private ImageView ivVip;
    private TextView tvVipName;
    private TextView tvVipRight;

    NestedScrollView scrollView;
    View userNameView;
    View onlineCustomerServiceView;
    private MineOrderCardView orderCardView;
    private ImageView ivNotifyClose;

    /**
     * Clicking this opens the system notification settings. Its listener is attached only in
     * showNotificationView, while the banner is visible.
     */
    View openNotifyBtn;
}
