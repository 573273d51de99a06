/*
 * Shows a tappable promotional image over the whole screen as a dialog with a priority.
 * getInstance puts an image URL and either a router URL or a BannerEn into the arguments.
 * onCreateView reads them, records a banner display and wires the clicks, and onViewCreated then
 * loads the image into the view found there. Tapping the image opens the router URL when one was
 * given, or else lets AdHelper open the banner; it then records the click and dismisses.
 */
package com.weltavan.niumowang.home.view.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.Router;
import com.weltavan.niumowang.app.base.dialog.prioritydialog.AbstractPriorityDialogFragment;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.helper.AdHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import mf.common.res.R;

public class NewUserNoticeDialog extends AbstractPriorityDialogFragment {

    public static final String TAG_DIALOG_AD = "dialogAd";

    public static final String TAG_NEW_USER = "newUser";

    /**
     * Default image, used only when the dialog has no arguments bundle; with a bundle, mImgUrl is
     * replaced by the bundle's BUNDLE_IMG_URL value.
     */
    public static final String NEW_USER_NOTICE_URL = "https://img0.cdn.example/assets/app/img/new_user_coupon.png";

    public static final String BUNDLE_IMG_URL = "bundleImgUrl";

    public static final String BUNDLE_ROUTER_URL = "bundleRouterUrl";

    public static final String BUNDLE_BANNER = "bundleBanner";

    /**
     * Set in onCreateView; onViewCreated relies on that to load the image into it.
     */
    ImageView noticeSdv;

    /**
     * 图片地址
     */
    private String mImgUrl = NEW_USER_NOTICE_URL;

    private BannerEn mBannerEn;
    /**
     * 跳转路由
     */
    private String mRouterUrl;

    /**
     * Default rank, returned by getPriority until setPriority changes it.
     */
    private int priority = 1;

    public NewUserNoticeDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog_NoticeTheme);
    }

    /**
     * Router form: no banner is stored, so onCreateView builds one from imgUrl for tracking.
     */
    public static NewUserNoticeDialog getInstance(@NonNull String imgUrl,@NonNull String routerUrl) {
        NewUserNoticeDialog newUserNoticeDialog = new NewUserNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_IMG_URL, imgUrl);
        bundle.putString(BUNDLE_ROUTER_URL, routerUrl);
        newUserNoticeDialog.setArguments(bundle);
        return newUserNoticeDialog;
    }

    /**
     * Banner form: no router URL is stored, so a tap goes to AdHelper with this banner.
     */
    public static NewUserNoticeDialog getInstance(@NonNull String imgUrl,BannerEn bannerEn) {
        NewUserNoticeDialog newUserNoticeDialog = new NewUserNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_IMG_URL, imgUrl);
        bundle.putParcelable(BUNDLE_BANNER, bannerEn);
        newUserNoticeDialog.setArguments(bundle);
        return newUserNoticeDialog;
    }

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout root's own layout params, so full-size
        // params are set by hand on the next lines.
        rootView = inflater.inflate(com.weltavan.niumowang.home.R.layout.home_new_user_notice_dialog, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        Bundle bundle = getArguments();
        // With no arguments the defaults stay: the default image, no router URL, no banner and no
        // display event.
        if (bundle != null) {
            // A missing key reads as null here and overrides the default image URL.
            mImgUrl = bundle.getString(BUNDLE_IMG_URL);
            mRouterUrl = bundle.getString(BUNDLE_ROUTER_URL);
            mBannerEn = bundle.getParcelable(BUNDLE_BANNER);
            // For the router form, a banner is made from the image URL and a fixed category, so
            // display and click events still carry banner data.
            if(mBannerEn == null){
                mBannerEn = new BannerEn();
                mBannerEn.setPosterUrl(mImgUrl);
                mBannerEn.setBannerCategory(new TypeEn("新人有礼",0));
            }
            // Every banner gets the home screen URL as fromPage before the display event is sent.
            mBannerEn.setFromPage(MTLScreenTrackEnum.HOME.getScreenUrl());
            HomeTrackHelper.trackDisplayBanner(mBannerEn);
        }
        noticeSdv = rootView.findViewById(com.weltavan.niumowang.home.R.id.home_new_user_notice_iv);
        noticeSdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // A non-empty router URL takes precedence; otherwise navigation goes through
                // AdHelper with mBannerEn.
                if (!TextUtils.isEmpty(mRouterUrl)) {
                    Router.build(mRouterUrl).go(getContext());
                }else{
                    AdHelper.toActivity(getContext(),mBannerEn);
                }
                HomeTrackHelper.trackClickBanner(mBannerEn,0);
                // dismissAllowingStateLoss lets the dismiss go through even after the host's state
                // has been saved.
                dismissAllowingStateLoss();
            }
        });
        rootView.findViewById(com.weltavan.niumowang.home.R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismissAllowingStateLoss();
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rounds all four corners with a 12 dp radius and no margin; dontAnimate shows the image
        // without a fade.
        Glide.with(this)
                .load(mImgUrl)
                .centerCrop()
                .dontAnimate()
                .transform(new RoundedCornersTransformation(NMWUtils.dipToPx(noticeSdv.getContext(), 12.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(noticeSdv);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Touches outside the dialog don't cancel it, and the window is stretched to full size to
        // match the root view's params.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * 配置显示顺序
     */
    public NewUserNoticeDialog setPriority(int priority) {
        // Returns this, so it can be chained after getInstance.
        this.priority = priority;
        return this;
    }
}
