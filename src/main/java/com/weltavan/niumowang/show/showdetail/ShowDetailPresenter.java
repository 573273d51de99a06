/*
 * Drives the detail screen from one show id, taken from the intent on the first load or from saved
 * state. loadingData first resets ShowDetailV2Impl, then fetches the show. On success it stores
 * the show, fills the view rows, and chains the coupon request. The stored show is what the share,
 * map, marketing and promotion actions read, and each of them returns early while it is still
 * null. Both requests use one MFHttpNet. The share helper and share dialog are created on the
 * first share and reused after that.
 */
package com.weltavan.niumowang.show.showdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.weltavan.module.api.entity.ShowEnKt;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.MapV2Info;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.base.dialog.NMWShareDialog;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.NMWShareHelper;
import com.weltavan.niumowang.show.common.data.api.ShowApi;
import com.weltavan.niumowang.show.common.data.api.entity.ShowDetailCouponEn;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.common.helper.track.ShowDetailTrackImpl;
import com.weltavan.niumowang.show.model.IShowSeatBuyModel;
import com.weltavan.niumowang.show.model.impl.ShowSeatBuyModel;
import com.weltavan.niumowang.show.presenter.adapter.ShowDetailCouponAdapter;
import com.weltavan.niumowang.show.showdetail.dialog.ShowPromotionInfoDialog;
import com.weltavan.niumowang.show.showdetail.helper.ShowDetailShareUtil;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

/**
 * Presenter of the old show detail screen (ShowDetailActivity): the show through
 * ShowApi.fetchShowDetail (ShowEnKt), shown in the screen's own rows and through ShowDetailV2Impl
 * (header, tour row, service rules, notices, buy bar); coupons through ShowApi; the row clicks
 * (customer service, share, VIP hint, marketing page, promotion dialog, venue map, coupon list).
 */
public class ShowDetailPresenter extends NMWPresenter<ShowDetailView, IShowSeatBuyModel> {
    /**
     * The saved-state key uses the same name as the intent extra.
     */
    private static final String KEY_SHOW_OID = "showOID";

    /**
     * Public, so the screen can set it before loadingData. Once it is non-empty the intent is not
     * read again.
     */
    public String showOID;
    /**
     * Null until the first successful fetch. It is replaced on each later success.
     */
    private ShowEn show;
    private final ShowDetailV2Impl showDetailV2 = new ShowDetailV2Impl();
    /**
     * Created with a null context and shared by the detail and coupon requests.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private NMWShareHelper shareHelper;
    private NMWShareDialog shareDialog;

    public ShowDetailPresenter(ShowDetailView uiView) {
        super(uiView, new ShowSeatBuyModel(MTLApplication.getInstance()));
    }

    public ShowDetailV2Impl getShowDetailV2() {
        return showDetailV2;
    }

    /**
     * The show id comes under "showOID" (else "showId") the first time; later loads (tour switch,
     * bus events) use the id already set.
     */
    public void loadingData() {
        // The intent is read only while no id is set, so a tour switch that assigns a new showOID
        // loads that id instead.
        if (TextUtils.isEmpty(showOID) && getContext() instanceof Activity) {
            Intent intent = ((Activity) getContext()).getIntent();
            showOID = intent == null ? null : intent.getStringExtra("showOID");
            if (TextUtils.isEmpty(showOID) && intent != null) showOID = intent.getStringExtra("showId");
        }
        if (TextUtils.isEmpty(showOID)) return;
        // ShowDetailV2Impl is reset with the id before the request, then gets the show through
        // initShow on success.
        showDetailV2.loadNewData(showOID);
        ShowApi.INSTANCE.fetchShowDetail(httpNet, showOID, new MFRespListener<ShowEnKt>() {
            @Override
            public void onSuccess(ShowEnKt data) {
                // A null body leaves the previous show and views as they were.
                if (data == null) return;
                show = data;
                uiView.setShowBaseInfo(data);
                uiView.setShowVariableByShowStatus(data);
                showDetailV2.initShow(data);
                uiView.setShowContent(data.getContent());
                if (!TextUtils.isEmpty(data.getMarketingTitle())) {
                    // The second argument tells the view whether the row can be tapped.
                    // toActiveInfo opens the same URL.
                    uiView.setActiveInfo(data.getMarketingTitle(), !TextUtils.isEmpty(data.getMarketingUrl()));
                }
                uiView.setPromotionInfo(data.getImmediatelyPromotionInfo(), data.getPromotionInfo());
                if (data.isSupportLookMap()) {
                    uiView.setSupportMap(data.getRelativePointDistance(), data.isShowDistance());
                }
                // The FAQ block is always hidden here.
                uiView.refreshFAQView(false, null);
                // Coupons are requested only after the show loads, so a failed detail request
                // means no coupon row.
                loadingAvailableCouponBest();
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable error) throws Throwable {
                super.onFailure(statusCode, reason, error);
                // The failure reason is shown to the user after the default handling runs.
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    /**
     * The coupons the user can still take for this show fill the coupon row.
     */
    public void loadingAvailableCouponBest() {
        if (TextUtils.isEmpty(showOID)) return;
        ShowApi.INSTANCE.fetchAvailableCouponCount(httpNet, showOID, new MFRespListener<ShowDetailCouponEn>() {
            @Override
            public void onSuccess(ShowDetailCouponEn coupon) {
                List<CouponEn> coupons = coupon == null ? null : coupon.getAvailableGetCoupons();
                boolean hasCoupons = coupons != null && !coupons.isEmpty();
                // The available-coupon flag comes from the count, not from the list. For example,
                // a count of 2 with an empty list gives true with a null adapter.
                uiView.setCouponState(false, null, coupon != null && coupon.getAvailableGetCount() > 0,
                        hasCoupons ? new ShowDetailCouponAdapter(coupons) : null);
            }
        });
    }

    public void onlineService(String from) {
        MFModuleManager.INSTANCE.launchCustomer(getContext(), null);
    }

    public void share() {
        Context context = getContext();
        if (show == null || !(context instanceof FragmentActivity)) return;
        // The helper is bound to the activity of the first share call and then reused.
        if (shareHelper == null) shareHelper = new NMWShareHelper((Activity) context);
        if (shareDialog == null) {
            shareDialog = new NMWShareDialog();
            shareDialog.setOnShareListener(shareEnum -> {
                // The listener reads the show field each time it fires, so a reload changes what
                // later shares send.
                ShowDetailShareUtil.INSTANCE.buildShareWebpageMessage(show, message -> {
                    shareHelper.share(shareEnum, message);
                    return Unit.INSTANCE;
                });
                // This tracking runs once for each share target the user picks, separate from the
                // click tracking below.
                ShowTrackHelper.trackShare(context);
            });
        }
        shareDialog.showWithShareShowDetail(((FragmentActivity) context).getSupportFragmentManager(), show);
        ShowDetailTrackImpl.INSTANCE.clickShare(show);
    }

    public void onClickVipDiscount() {
        ShowTrackHelper.trackClickVipHint(getContext(), show);
    }

    public void trackClickShowDetailContentMore(boolean isOpen) {
        ShowTrackHelper.trackClickShowDetailContentMore(getContext(), show, isOpen);
    }

    /**
     * The show's marketing page.
     */
    public void toActiveInfo() {
        if (show == null || TextUtils.isEmpty(show.getMarketingUrl())) return;
        Router.build("home_web")
                .with("data:url", show.getMarketingUrl())
                .with("data:supportshare", false)
                .go(getContext());
    }

    public void openPromotionInfoDialog() {
        if (show == null || !(getContext() instanceof FragmentActivity)) return;
        new ShowPromotionInfoDialog().show(((FragmentActivity) getContext()).getSupportFragmentManager(),
                show.getImmediatelyPromotionInfo(), show.getPromotionInfo());
    }

    public void toMap() {
        if (show == null) return;
        // The map screen gets location data built from the stored show.
        Router.build("show_venue_map")
                .with("map_v2_info", MapV2Info.Companion.getByShowEn(show))
                .go(getContext());
        ShowTrackHelper.trackClickShowDetailMapLocation(getContext(), show);
    }

    public void lookMoreSupportCoupon() {
        Router.build("other_coupon_show_support").with("showOID", showOID).go(getContext());
        ShowTrackHelper.trackClickShowDetailCouponsInfo(getContext(), show);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The V2 part always gets the result. The share SDK's result handler gets it only when the
        // context is an Activity.
        showDetailV2.onActivityResult(requestCode, resultCode, data);
        if (getContext() instanceof Activity) {
            NMWShareHelper.tencentOnActivityResultData((Activity) getContext(), requestCode, resultCode, data);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_SHOW_OID, showOID);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A restored id never replaces one that is already set.
        if (savedInstanceState != null && TextUtils.isEmpty(showOID)) {
            showOID = savedInstanceState.getString(KEY_SHOW_OID);
        }
    }
}
