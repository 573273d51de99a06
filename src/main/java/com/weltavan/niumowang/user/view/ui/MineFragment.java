/*
 * The "mine" account tab: it binds its views once in initView, wires most entries to
 * ActivityLaunchListener, and lets MinePresenter decide which page each numeric request code
 * opens. The presenter then pushes data back through the MineView callbacks in this class, such as
 * setUserInfo, setVipPrime, setNewMsgNotifyNum and the recent order adapter, which write into the
 * view fields. Those fields are filled in initView, so the callbacks that use them only work after
 * it has run. onResume re-reads user info and the notification bar, and onActivityResult reloads
 * data and may repeat the navigation that returned RESULT_OK.
 */
package com.weltavan.niumowang.user.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.MTLPagerFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.entity.VipEnum;
import com.weltavan.niumowang.app.entity.api.CurrentPrimeEn;
import com.weltavan.niumowang.app.helper.MtlNotificationHelper;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.track.UserTrackHelper;
import com.weltavan.niumowang.user.tabmine.vm.MinePresenter;
import com.weltavan.niumowang.user.view.MineView;
import com.weltavan.niumowang.user.setting.SettingActivity;

public class MineFragment extends MTLPagerFragment<MinePresenter> implements MineView, IScrollTopOrRefreshView {
    public static final String TAG = "MineFragment";
    /**
     * Returned by getNMWFragmentID.
     */
    public static final int ID_FRAGMENT = 3004;
    MTLogger logger = MTLogger.getLogger();
    View onlineServiceView;
    View usernameView;
    NestedScrollView scrollView;
    TextView newMsgText;
    View msgButton;
    View vipContainer;
    RecyclerView recentOrderRecycler;
    TextView integralText;

    /**
     * Both notification fields are assigned in initView and read by updateNotificationBar.
     */
    View notificationLayout;
    View openNotificationButton;
    private View mineLineView;
    private TextView vipNameText;
    private TextView vipRightText;
    private ImageView vipIcon;
    private ImageView ivNotifyClose;

    /**
     * The banner shows only when system notifications are off for the app and the user has not
     * pressed its close icon, which stores "isCloseNotify" as true. With notifications on, or
     * after that dismissal, the banner stays GONE. Because onResume calls this method, the banner
     * disappears on return from the system settings once notifications have been enabled.
     */
    private void updateNotificationBar() {
        if (!MtlNotificationHelper.isNotificationEnabled(getContext())
                && !SpUtils.getSettingBoolean(MTLApplication.getInstance(), "isCloseNotify", false)) {
            notificationLayout.setVisibility(View.VISIBLE);
            // The listener is set again on each visible pass, replacing the previous one rather
            // than adding to it.
            openNotificationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MtlNotificationHelper.toOpenNotification(getContext());
                }
            });
        } else {
            notificationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        // The presenter gets this fragment as its MineView, so its results arrive through the set
        // and hide callbacks below.
        return new MinePresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_fragment_mine;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.MINE;
    }

    // Opens the page the presenter maps to the given request code
    class ActivityLaunchListener implements View.OnClickListener {
        /**
         * Each clickable view gets its own instance carrying one code, and several views can share
         * a code. For example, both the username and user_login_layout use 260.
         */
        int requestCode;

        public ActivityLaunchListener(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(View view) {
            // The click carries no view-specific data; only requestCode decides the destination.
            nmwPresenter.toActivity(MineFragment.this, requestCode);
        }
    }

    @Override
    public void initView() {
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 18);
        notificationLayout = findViewById(R.id.notification_layout);
        ivNotifyClose = findViewById(R.id.ivNotifyClose);
        ivNotifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before the refresh, so updateNotificationBar sees it and
                // hides the banner. It stays hidden on later resumes because the stored value
                // persists.
                SpUtils.setSettingBoolean(MTLApplication.getInstance(), "isCloseNotify", true);
                updateNotificationBar();
            }
        });
        openNotificationButton = findViewById(R.id.open_notification_btn);
        mineLineView = findViewById(R.id.mineLineV);
        recentOrderRecycler = findViewById(R.id.recent_order_rv);
        // With ROW direction and NOWRAP, recent order items stay in a single horizontal line and
        // are never wrapped onto a second row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        recentOrderRecycler.setLayoutManager(flexboxLayoutManager);
        integralText = findViewById(R.id.mine_integral_tv);
        onlineServiceView = findViewById(R.id.onlineService);

        usernameView = findViewById(R.id.username);
        scrollView = findViewById(R.id.scrollView);
        // Code 260 is the one onActivityResult does not re-dispatch, so a successful result for it
        // only reloads data.
        usernameView.setOnClickListener(new ActivityLaunchListener(260));
        newMsgText = findViewById(R.id.mine_new_msg_tv);
        msgButton = findViewById(R.id.mine_msg_btn);
        msgButton.setOnClickListener(new ActivityLaunchListener(273));

        findViewById(R.id.user_login_layout).setOnClickListener(new ActivityLaunchListener(260));
        findViewById(R.id.myCoupon).setOnClickListener(new ActivityLaunchListener(259));
        findViewById(R.id.question).setOnClickListener(new ActivityLaunchListener(261));

        findViewById(R.id.myFavour).setOnClickListener(new ActivityLaunchListener(265));
        findViewById(R.id.myTransferOrder).setOnClickListener(new ActivityLaunchListener(271));

        View inviteIv = findViewById(R.id.inviteIv);
        // The invite entry follows the isSupportInvite property.
        inviteIv.setVisibility(NMWAppManager.get().getPropertiesEn().isSupportInvite() ? View.VISIBLE : View.GONE);
        // vInviteLine is shown exactly when the invite entry is GONE and hidden when it is
        // visible, so only one of the two appears at a time.
        findViewById(R.id.vInviteLine).setVisibility(inviteIv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        inviteIv.setOnClickListener(new ActivityLaunchListener(269));

        findViewById(R.id.myComment).setOnClickListener(new ActivityLaunchListener(277));
        findViewById(R.id.myFavourArtist).setOnClickListener(new ActivityLaunchListener(278));
        findViewById(R.id.myAddressManager).setOnClickListener(new ActivityLaunchListener(274));
        findViewById(R.id.myAudienceManager).setOnClickListener(new ActivityLaunchListener(281));
        findViewById(R.id.all_order).setOnClickListener(new ActivityLaunchListener(258));
        findViewById(R.id.all_grap_order).setOnClickListener(new ActivityLaunchListener(279));
        vipContainer = findViewById(R.id.flVip);
        vipIcon = findViewById(R.id.ivVip);
        vipContainer.setOnClickListener(new ActivityLaunchListener(280));
        vipNameText = findViewById(R.id.tvVipName);
        vipRightText = findViewById(R.id.tvVipRight);
        // Unlike the ActivityLaunchListener entries, this click also records a tracking event
        // after asking the presenter to open code 272.
        onlineServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nmwPresenter.toActivity(MineFragment.this, 272);
                UserTrackHelper.trackClickUserService(getContext(), MTLScreenTrackEnum.ONLINE_CUSTOMER.getScreenName(), MTLScreenTrackEnum.ONLINE_CUSTOMER.getScreenUrl());
            }
        });

        // Settings skips the presenter and its request codes, so its result never reaches
        // onActivityResult through them.
        findViewById(R.id.mine_setting_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserTrackHelper.trackClickUserService(getActivity(), MTLScreenTrackEnum.SETTING.getScreenName(), MTLScreenTrackEnum.SETTING.getScreenUrl());
                SettingActivity.Companion.launch(getActivity());
            }
        });
        String sellerRecruitUrl = NMWAppManager.get().getPropertiesEn().getSellerRecruitURL();
        // The seller entry gets a listener and is made visible only for a non-empty URL. Otherwise
        // it keeps whatever visibility the layout gives it.
        if (StringUtils.isNotEmpty(sellerRecruitUrl)) {
            View sellerWelcome = findViewById(R.id.sellerWelcome);
            sellerWelcome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserTrackHelper.trackClickUserService(getContext(), MTLScreenTrackEnum.ONLINE_CUSTOMER.getScreenName(), MTLScreenTrackEnum.ONLINE_CUSTOMER.getScreenUrl());
                    // The URL goes to the "home_web" route as the "data:url" extra, and the lambda
                    // captures the local sellerRecruitUrl.
                    Router.build("home_web").with("data:url", sellerRecruitUrl).go(context);
                }
            });
            sellerWelcome.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.user_integral_layout).setOnClickListener(new ActivityLaunchListener(275));
        // Pads the statusBar view by the status bar height, since the screen draws under a
        // transparent status bar.
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(getActivity(), findViewById(R.id.statusBar));
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result first reaches the superclass. Only RESULT_OK results then trigger a data
        // reload.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            nmwPresenter.loadingData();
            // For any code except 260, the presenter is asked to open the same request code again.
            // For example, a result of RESULT_OK with code 259 reloads data and then calls
            // toActivity with 259.
            if (requestCode != 260) {
                nmwPresenter.toActivity(MineFragment.this, requestCode);
            }
        }
    }

    @Override
    public void onResume() {
        // User info is requested on every resume, so name, avatar and related text reflect changes
        // made on other pages.
        super.onResume();
        nmwPresenter.setUserInfo();
        updateNotificationBar();
    }

    @Override
    protected void onResumeLoadingView() {
        // Returns early when the fragment is not attached, since the status bar call needs
        // getActivity.
        if (!isAdded()) {
            return;
        }
        logger.debug(TAG, "onResumeLoadingView");
        // Work runs only while this fragment is the one on top. The presenter is null-checked
        // because it may not exist yet.
        if (isTopFragmentDisplay()) {
            logger.debug(TAG, "onResumeLoadingView start");
            if (nmwPresenter != null) {
                nmwPresenter.onResumeLoadingView();
            }
            NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 18);
        }
    }

    @Override
    public void showTopContentOrRefresh() {
        // When the scroll view is scrolled down by any amount, it jumps to the top and logs a
        // back-to-top event. Only at scrollY 0 does it fall through to initData.
        if (scrollView.getScrollY() > 0) {
            scrollView.scrollTo(0, 0);
            MtlTrackHelper.trackClickBackTop("我的", 0);
        } else {
            initData();
        }
    }

    @Override
    public void scrollTop() {
        NMWViewHelper.scrollTop(scrollView);
    }


    @Override
    public void hideRecentOrderItem() {
        recentOrderRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setRecentOrderItemAdapter(RecyclerView.Adapter recentOrderItemAdapter) {
        recentOrderRecycler.setAdapter(recentOrderItemAdapter);
        // The list becomes visible only once an adapter is set; hideRecentOrderItem hides it
        // again.
        recentOrderRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRecyclerViewPadding(int padding) {
        // The padding goes on the right and the same amount becomes the left margin, giving
        // symmetric horizontal spacing while the top and bottom padding are zeroed.
        recentOrderRecycler.setPadding(0, 0, padding, 0);
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) recentOrderRecycler.getLayoutParams();
        param.leftMargin = padding;
    }

    @Override
    public void supportOnlineCustomerService(boolean support) {
        if (support) {
            onlineServiceView.setVisibility(View.VISIBLE);
        } else {
            onlineServiceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewMsgNotifyNum(int num) {
        String strNum;
        // Counts above 99 are capped in the text, so 150 shows "99+" and 7 shows "7". A count of
        // zero or below leaves the badge GONE.
        if (num > 99) {
            strNum = "99+";
        } else {
            strNum = num + "";
        }
        newMsgText.setText(strNum);
        newMsgText.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setUserInfoCount(int couponCount, int favorCount, int orderCount, int segmentOrderCount, int audienceCount) {
    }

    @Override
    public void setUserIntegral(int integral) {
        // The full integer is shown with no capping or formatting.
        integralText.setText(Integer.toString(integral));

    }

    @Override
    public void setFirstCommentNotifyVisible(boolean visible) {
    }

    @Override
    public void setMyArtistNum(int count) {
        // The count view is looked up on each call rather than cached. Zero or a negative count
        // hides it.
        TextView favourArtistView = findViewById(R.id.favour_artist_tv);
        favourArtistView.setText(count + "");
        favourArtistView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInviteNotifyText(String inviteNotify) {
    }

    @Override
    public void setUserNotifyInfo(String address, String coupon) {
        // Both values pass through unchanged, and each setter turns null into an empty string.
        setUserDefaultAddress(address);
        setUserCouponNotifyText(coupon);
    }

    @Override
    public void setUserDefaultAddress(String address) {
        TextView addressTextView = findViewById(R.id.mine_address_tv);
        // Null clears the text instead of keeping a previous address, which matters when
        // setUserInfo switches to the logged-out state.
        addressTextView.setText((address == null) ? "" : address);
    }

    @Override
    public void setUserCouponNotifyText(String coupon) {
        TextView couponButton = findViewById(R.id.coupon_tv);
        couponButton.setText(coupon == null ? "" : coupon);
    }

    @Override
    public void setLineVisible() {
        mineLineView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserInfo(String username, boolean isVipUser, String avatarUrl) {
        // A null username is treated as logged out. The name becomes the login prompt string, the
        // address and coupon texts are cleared, the avatar is reset and a quick-login hint is
        // shown.
        if (username == null) {
            username = getString(R.string.login_click_btn);
            // Five -1 values are passed as the logged-out counts.
            setUserInfoCount(-1, -1, -1, -1, -1);
            setUserNotifyInfo(null, null);
            TextView userNotifyTextView;
            SimpleDraweeView ivAvatar = findViewById(R.id.avatar);
            ivAvatar.setImageResource(R.drawable.user_avatar_no);
            userNotifyTextView = findViewById(R.id.user_notify_tv);
            userNotifyTextView.setText("无需注册，快捷登录");
            userNotifyTextView.setVisibility(View.VISIBLE);
        } else {
            TextView userNotifyTextView = findViewById(R.id.user_notify_tv);
            // Only a non-empty URL starting with "http", which also matches https, is loaded into
            // the avatar. Anything else falls back to the default avatar drawable.
            if (!StringUtils.isEmpty(avatarUrl) && avatarUrl.startsWith("http")) {
                ((SimpleDraweeView) findViewById(R.id.avatar)).setImageURI(avatarUrl);
            } else {
                ((SimpleDraweeView) findViewById(R.id.avatar)).setImageResource(R.drawable.user_avatar_no);
            }
            if (isVipUser) {
                userNotifyTextView.setText("查看并编辑个人资料");
            } else {
                SpannableString spannableString = new SpannableString("完善信息获100摩力值");
                // The span runs from index 4 to the end, so the first four characters keep the
                // default color and everything after them takes AppUserPointColor.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.weltavan.niumowang.user.R.color.AppUserPointColor)), 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                userNotifyTextView.setText(spannableString);
            }
            userNotifyTextView.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.username)).setText(username);
    }


    @Override
    public void hideUserPoint() {
        // The integral view stays visible and is reset to 0 rather than hidden.
        integralText.setText(Integer.toString(0));
    }


    @Override
    public void setVipPrime(CurrentPrimeEn currentPrimeEn) {
        // When promotions are off, the VIP container is hidden whatever currentPrimeEn holds.
        if (NMWAppManager.get().getPropertiesEn().isSupportPromotion()) {
            if (currentPrimeEn != null) {
                CurrentPrimeEn.PrimeLevel primeEn = currentPrimeEn.getPrimeLevel();
                VipEnum vipEnum = currentPrimeEn.getPrimeLevel().getLevelName();
                // A real level gets the level-specific background plus white text and light icons.
                // NONE_VIP falls back to the default styling in setVipWithoutLogin.
                if (vipEnum != VipEnum.NONE_VIP) {
                    vipContainer.setBackgroundResource(vipEnum.getBgHalfRadius());
                    vipNameText.setTextColor(Color.WHITE);
                    vipIcon.setImageResource(R.drawable.icon_vip_light);
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_vip_next_light);
                    vipRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    vipRightText.setTextColor(Color.WHITE);
                    vipNameText.setText(primeEn.getLevelDesc());
                    vipRightText.setText(currentPrimeEn.getPrimeCenterTip());
                } else {
                    setVipWithoutLogin();
                }
            }
            // The container is shown even when currentPrimeEn is null, in which case it keeps
            // whatever styling it last had.
            vipContainer.setVisibility(View.VISIBLE);
        } else {
            vipContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVipWithoutLogin() {
        // Applies the default dark-on-gradient look with the generic center and right texts, again
        // only when promotions are supported.
        if (NMWAppManager.get().getPropertiesEn().isSupportPromotion()) {
            vipContainer.setBackgroundResource(R.drawable.shape_gradient_vip_default);
            vipNameText.setText(getContext().getResources().getString(R.string.vip_center));
            vipRightText.setText(getContext().getResources().getString(R.string.vip_right));
            vipIcon.setImageResource(R.drawable.icon_vip_darker);
            vipNameText.setTextColor(getContext().getResources().getColor(R.color.color_4C3516));
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_vip_next_darker);
            vipRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            vipRightText.setTextColor(getContext().getResources().getColor(R.color.color_4C3516));
            vipContainer.setVisibility(View.VISIBLE);
        } else {
            vipContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getNMWFragmentID() {
        return ID_FRAGMENT;
    }
}
