/*
 * Builds and fills the show detail screen. onCreate sets the layout and registers the activity on
 * the default EventBus, and init hands the data binding, an activity-scoped view model and the
 * presenter to the presenter's ShowDetailV2Impl. The presenter loads the data and pushes results
 * back through the ShowDetailView setters. Most setters look up their views, set text, toggle
 * visibility and attach click listeners that call back into the presenter. showEntity is cached by
 * setShowBaseInfo and later read by FAQ tracking. Coupon, JS-bridge and generic message events
 * reload data while the activity is registered, from onCreate until onDestroy.
 */
package com.weltavan.niumowang.show.showdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.common.message.CouponReceiveMessage;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowFAQEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.event.MessageEvent;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.databinding.ShowActivityShowDetailBinding;
import com.weltavan.niumowang.show.presenter.adapter.ShowDetailCouponAdapter;
import com.weltavan.niumowang.show.showdetail.dialog.ShowFAQDialog;
import com.weltavan.niumowang.show.showdetail.vm.ShowDetailViewModel;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailBriefView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailFAQView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this screen with the router under the path used to open it; navigation to it first
 * passes through the named interceptor.
 */
@Route(value = "show_detail", interceptors = {"DetailRouteInterceptor"})
public class ShowDetailActivity extends NMWActivity<ShowDetailPresenter> implements ShowDetailView, ObservableScrollViewCallbacks {
    private static final int MODE_NONE = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    // Null until setShowBaseInfo runs. FAQ click tracking passes it as it is, so a click before
    // the base info arrives tracks a null show.
    private ShowEn showEntity;
    // Outer container for the activity, promotion and coupon rows. updateActiveLayoutVisibility
    // recomputes its visibility from its children, and setActiveInfo and setPromotionInfo force it
    // visible.
    private LinearLayout activeLayout;
    private FrameLayout newUserGiftLayout;
    private TextView couponEntryView;
    private ShowDetailFAQView faqView;
    private ImageView customerView;
    private ImageView shareView;
    private ShowDetailBriefView briefView;
    @Override
    protected ShowDetailPresenter createPresenter() {
        return new ShowDetailPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_DETAIL;
    }

    @Override
    public void init() {
        // Binds to the root that setContentView has already inflated instead of inflating a second
        // copy, so this relies on the layout set in onCreate.
        ShowActivityShowDetailBinding binding = ShowActivityShowDetailBinding.bind(findViewById(R.id.showDetailRoot));
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        ShowDetailViewModel viewModel = new ViewModelProvider(this).get(ShowDetailViewModel.class);
        ShowDetailV2Impl showDetailV2 = nmwPresenter.getShowDetailV2();
        // init runs first because it is the call that receives the binding, view model and
        // presenter; the three calls after it follow it.
        showDetailV2.init(this, binding, viewModel, nmwPresenter);
        showDetailV2.initView();
        showDetailV2.initViewClick();
        showDetailV2.initObserver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the presenter so it can handle the screens it started.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_show_detail);
        // setStatusBar is overridden empty below, so the status bar styling is done here instead.
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, Gravity.CENTER);
        // Paired with the unregister in onDestroy; the @Subscribe methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCoupon(CouponReceiveMessage msg) {
        // Claiming a coupon anywhere in the app refreshes the best available coupon. The event is
        // delivered on the main thread, so the presenter can update views directly.
        nmwPresenter.loadingAvailableCouponBest();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter restores its own fields from the same bundle that it wrote in
        // onSaveInstanceState.
        nmwPresenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        nmwPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void initData() {
        // Also reached from the MessageEvent subscriber, so any posted MessageEvent triggers a
        // full reload.
        nmwPresenter.loadingData();
    }

    @Override
    public ViewGroup getHotCommentContainer(){
        return (ViewGroup)findViewById(R.id.hot_comment_list_container);
    }

    @Override
    protected void setStatusBar(){

    }

    @Override
    public void initView() {
        initViews();
        // Looked up after initViews, the same way the other cached views are looked up there.
        activeLayout = findViewById(R.id.llActiveLayout);
        // Must follow initViews, because it uses relateRecyclerView, which initViews assigns;
        // otherwise it would throw a NullPointerException.
        recommendRecyclerView();
    }


    TextView showTimeView;
    FrameLayout vipLayout;
    TextView vipTextView;
    // Caches views into fields and wires their listeners. Each click listener calls the presenter
    // first and then reports the click to the Sensors auto-track helper.
    private void initViews(){

        vipLayout = findViewById(R.id.flVip);
        vipTextView = findViewById(R.id.tvVip);
        showTimeView = findViewById(R.id.showTime);
        relateRecyclerView = findViewById(R.id.relateRecyclerView);
        showStatusView = findViewById(R.id.show_status_tv);
        newUserGiftLayout = findViewById(R.id.new_user_gift_layout);
        couponEntryView = findViewById(R.id.couponEntryTv);
        customerView = findViewById(R.id.customerIv);
        customerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The "onlineCustomer" tag sets this entry apart from the FAQ path, which passes
                // "FAQ" to the same presenter method.
                nmwPresenter.onlineService("onlineCustomer");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shareView = findViewById(R.id.shareIv);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.share();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        vipTextView.setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.onClickVipDiscount();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        briefView = findViewById(R.id.showDetailBriefView);
        briefView.setOnBriefCallback(new ShowDetailBriefView.OnBriefCallback() {
            @Override
            public void onSwitchStateChanged(boolean isOpen) {
                // Tracks whether the brief section was expanded (true) or collapsed (false).
                nmwPresenter.trackClickShowDetailContentMore(isOpen);
            }
        });
        faqView = findViewById(R.id.showDetailFAQView);
        faqView.setFAQItemCallback(new ShowDetailFAQView.FAQCallback() {
            @Override
            public void onFAQClick(@Nullable ShowFAQEn faqEn) {
                // A null FAQ item is ignored, so no tracking runs and no dialog opens.
                if (faqEn != null) {
                    ShowTrackHelper.trackClickShowDetailFAQ(NMWAppHelper.getContext(),showEntity,faqEn.name,faqEn.content);
                    // The built FAQ dialog has no online-customer entry, so it takes no callback.
                    ShowFAQDialog.Companion.getInstance(faqEn).show(getSupportFragmentManager());
                }
            }

            // Not part of FAQCallback: the built FAQ view has no "contact customer" row to call it.
            public void onOnlineCustomerClick() {
                // The content argument is passed as an empty string because this row has a title
                // only.
                ShowTrackHelper.trackClickShowDetailFAQ(NMWAppHelper.getContext(),showEntity,"有其他想问的？直接联系客服","");
                nmwPresenter.onlineService("FAQ");
            }
        });
    }

    RecyclerView relateRecyclerView;
    public void recommendRecyclerView(){

        // Turning off nested scrolling lets the list move with the page's enclosing scroll view
        // instead of scrolling on its own.
        relateRecyclerView.setNestedScrollingEnabled(false);

        // Two vertical columns whose items can differ in height.
        StaggeredGridLayoutManager sgm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        relateRecyclerView.setLayoutManager(sgm);
    }

    @Override
    public void setShowBaseInfo(final ShowEn showEn) {
        // Cached for later use by FAQ tracking.
        this.showEntity = showEn;
        ((TextView)findViewById(R.id.showTime)).setText(showEn.getShowTime());
        // TextUtils.isEmpty treats null and "" alike, so a missing hint hides the whole VIP row
        // instead of showing it empty.
        if(TextUtils.isEmpty(showEn.getVipShowHint())){
            vipLayout.setVisibility(View.GONE);
        }else{
            vipLayout.setVisibility(View.VISIBLE);
            vipTextView.setText(showEn.getVipShowHint());
        }
        ((TextView)findViewById(R.id.venue)).setText(showEn.getVenueName());
        ((TextView)findViewById(R.id.venueAddress)).setText(showEn.getVenueAddress());

    }

    @Override
    public void setRelateAdapter(RecyclerView.Adapter adapter) {
        // The related section stays in its layout state until an adapter arrives; setting one
        // makes both the section and its list visible.
        findViewById(R.id.showRelateLayout).setVisibility(View.VISIBLE);
        relateRecyclerView.setVisibility(View.VISIBLE);
        relateRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setActiveInfo(String activeInfo, boolean isSupportWeb) {
        ((TextView)findViewById(R.id.active_tv)).setText(activeInfo);
        // The entry arrow shows only when the activity has a web page to open.
        findViewById(R.id.active_entry_iv).setVisibility(isSupportWeb ? View.VISIBLE : View.GONE);
        // This local shadows the field of the same name. this.activeLayout is the outer container
        // and this local is the inner row, and both must be visible for the row to appear.
        View activeLayout = findViewById(R.id.active_info_layout);
        this.activeLayout.setVisibility(View.VISIBLE);
        activeLayout.setVisibility(View.VISIBLE);
        activeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.toActiveInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void setPromotionInfo(String immidiatelyPromotionInfo,String promotionInfo) {
        // With both strings empty, the method returns at once and changes no view or listener.
        if(StringUtils.isEmpty(immidiatelyPromotionInfo) && StringUtils.isEmpty(promotionInfo)){
            return;
        }
        View promotionInfolayout = findViewById(R.id.promotion_info_root_layout);
        View immidiatelyPromotionInfoLayout = findViewById(R.id.immidiately_promotion_info_layout);
        TextView immidatelyPromotionInfoTv = ((TextView) findViewById(R.id.immidiately_promotion_info_tv));
        View promotinInfoLayout = findViewById(R.id.promotion_info_layout);
        TextView promotionInfoTv = ((TextView) findViewById(R.id.promotion_info_tv));
        if (StringUtils.isNotEmpty(immidiatelyPromotionInfo)) {
            immidatelyPromotionInfoTv.setText(immidiatelyPromotionInfo);
            immidiatelyPromotionInfoLayout.setVisibility(View.VISIBLE);
        } else {
            immidiatelyPromotionInfoLayout.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(promotionInfo)) {
            promotionInfoTv.setText(promotionInfo);
            // The 12dp top gap is added only when both rows show. Example: both strings set gives
            // the second row a top padding of 12dp; only promotionInfo set leaves its padding as
            // it was. The padding is never reset here.
            if (immidiatelyPromotionInfoLayout.getVisibility() == View.VISIBLE){
                promotinInfoLayout.setPadding(promotinInfoLayout.getPaddingLeft(), NMWUtils.dipToPx(this,12),promotinInfoLayout.getPaddingRight(),promotinInfoLayout.getPaddingBottom());
            }
            promotinInfoLayout.setVisibility(View.VISIBLE);
        }else{
            promotinInfoLayout.setVisibility(View.GONE);
        }
        promotionInfolayout.setVisibility(View.VISIBLE);
        // Forces the outer container visible, since the promotion row is one of its children.
        activeLayout.setVisibility(View.VISIBLE);
        promotionInfolayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.openPromotionInfoDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    TextView showStatusView;

    @Override
    @SuppressLint("SetTextI18n")
    public void setShowVariableByShowStatus(ShowEn showEn) {
        // Only pre-sale shows get the notice; for any other show the status line is removed.
        if (showEn.isPreSale()) {
            showStatusView.setText("本产品为预售产品，需等节目正式开票后由商家为您配票");
            showStatusView.setVisibility(View.VISIBLE);
        }else{
            showStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSupportMap(String distanceString,boolean isCalculate) {
        ImageView iconView = findViewById(R.id.lookMapIcon);
        iconView.setVisibility(View.VISIBLE);
        // The small icon is used when a distance was calculated and sits beside the distance text;
        // otherwise the plain location icon is shown alone.
        iconView.setImageResource(isCalculate ? R.drawable.show_detail_location_small : R.drawable.show_detail_location_icon);
        View venueMapLayout = findViewById(R.id.lookMapLayout);
        venueMapLayout.setVisibility(View.VISIBLE);
        venueMapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.toMap();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView tvDistanceView = findViewById(R.id.venueDistance);
        tvDistanceView.setText(distanceString);
        // The distance text is set either way but shown only when isCalculate is true.
        tvDistanceView.setVisibility(isCalculate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCouponState(boolean isSelectActivity, String newUserGiftTip,boolean containAvailableCoupon, ShowDetailCouponAdapter showDetailCouponAdapter) {
        // A null or empty tip hides the gift row; otherwise the tip text is filled in.
        newUserGiftLayout.setVisibility(TextUtils.isEmpty(newUserGiftTip) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(newUserGiftTip)) {
            ((TextView) findViewById(R.id.new_user_gift_tv)).setText(newUserGiftTip);
        }
        // The spacer shows exactly when the gift row is hidden, so one of the two always takes
        // that slot.
        findViewById(R.id.newUserSpace).setVisibility(newUserGiftLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        View couponLayout = findViewById(R.id.coupon_layout);
        // A null adapter means there is no coupon list, so the coupon section and its entry are
        // hidden.
        if(showDetailCouponAdapter == null) {
            couponLayout.setVisibility(View.GONE);
            // The layout's listener is cleared, and the entry view is hidden, so its old listener
            // cannot be reached.
            couponLayout.setOnClickListener(null);
            couponEntryView.setVisibility(View.GONE);
        }else{
            // The label reads as claimable when containAvailableCoupon is true, and as already
            // claimed otherwise.
            couponEntryView.setText(containAvailableCoupon?"领券":"已领取");
            couponEntryView.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = findViewById(R.id.showDetailCouponRv);
            recyclerView.setVisibility(View.VISIBLE);
            // A new horizontal layout manager is set on every call, along with the new adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(showDetailCouponAdapter);
            couponEntryView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    nmwPresenter.lookMoreSupportCoupon();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Runs last because the coupon and gift rows above may have just been hidden, which can
        // leave the container with no visible child.
        updateActiveLayoutVisibility();
    }

    // Hides the container when none of its direct children is visible. Example: children GONE,
    // VISIBLE makes it VISIBLE; children GONE, GONE or no children at all make it GONE.
    private void updateActiveLayoutVisibility(){
        int child = activeLayout.getChildCount();
        boolean containVisibleChild = false;
        for(int i = 0; i < child; i++){
            if(activeLayout.getChildAt(i).getVisibility() == View.VISIBLE){
                containVisibleChild = true;
                break;
            }
        }
        activeLayout.setVisibility(containVisibleChild ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserCommentInfo(final ShowUserComment comment){
        View userCommentLayout = findViewById(R.id.user_comment_layout);
        userCommentLayout.setVisibility(View.VISIBLE);
        SimpleDraweeView avatarView = findViewById(R.id.user_comment_avatar);
        View statusLayout = findViewById(R.id.user_comment_status_layout);
        RatingBar ratingBar = findViewById(R.id.user_comment_rb_rate);
        ImageView statusIconView = findViewById(R.id.user_comment_status_iv);
        TextView statusTextView = findViewById(R.id.user_comment_status_tv);
        TextView contentTextView = findViewById(R.id.user_comment_content_tv);
        TextView myCommentTextView = findViewById(R.id.tv_my_comment);
        // The avatar is set only for a non-empty icon, so otherwise the view keeps whatever image
        // it had.
        if(StringUtils.isNotEmpty(comment.icon)) {
            avatarView.setImageURI(Uri.parse(comment.icon));
        }
        contentTextView.setText(comment.abbriviation);
        myCommentTextView.setText("我看过");
        TypeEn auditStatus = comment.auditStatus;
        // A null status hides the status row entirely.
        if (auditStatus == null){
            statusLayout.setVisibility(View.GONE);
        }else {
            // Status codes 0 and 1 share the share action, code 2 shows the rejected notice
            // without a listener, and any other code hides the row.
            switch (auditStatus.code){
                case 2: //审核未通过
                    statusLayout.setVisibility(View.VISIBLE);
                    statusIconView.setImageResource(R.drawable.app_buy_notify);
                    statusTextView.setText("审核未通过");
                    break;
                case 0:
                case 1:
                    statusLayout.setVisibility(View.VISIBLE);
                    statusIconView.setImageResource(R.drawable.mtl_show_detail_user_comment_share);
                    statusTextView.setText("分享");
                    statusLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            openShareComment(comment, showEntity);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    break;
                default:
                    statusLayout.setVisibility(View.GONE);
            }
        }

        userCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Packs the comment into a nested bundle. isCommenter is true only when commenter
                // is non-null and equals the logged-in user id.
                Bundle params = new Bundle();
                Bundle showCommentBundle = new Bundle();
                showCommentBundle.putString("commentOID", comment.commentOID);
                showCommentBundle.putString("abbriviation", comment.abbriviation);
                showCommentBundle.putInt("rating", comment.rating);
                showCommentBundle.putString("icon", comment.icon);
                showCommentBundle.putString("nickname",comment.nickname);
                params.putBoolean("isCommenter", comment.commenter != null && comment.commenter.equals(NMWAppManager.get().getLoginUserId()));
                params.putBundle("showComment", showCommentBundle);
                params.putString("screenName", MTLScreenTrackEnum.SHOW_COMMENT_DETAIL.getScreenName());
                // Opens the app_react route and names the comment-detail module by its screen URL,
                // passing the bundle as properties.
                Router.build("app_react")
                        .with("module", MTLScreenTrackEnum.SHOW_COMMENT_DETAIL.getScreenUrl())
                        .with("properties",params)
                        .go(ShowDetailActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The rating is applied after the listeners are wired. It is the same int that the click
        // handler puts into the bundle.
        ratingBar.setRating(comment.rating);
    }

    // Passes the comment id and the presenter's show id, not a field of the given showEntity.
    private void openShareComment(ShowUserComment comment,ShowEn showEntity){
        Router.build("show_type_share_comment").with("COMMENTOID",comment.commentOID)
                .with("SHOWOID", ((ShowDetailPresenter)nmwPresenter).showOID).go(this);
    }

    @Override
    public void setShowContent(final String content) {
            // Loads nothing when briefView is null or the content is null or empty, so the
            // previous content stays.
            if (briefView != null && !TextUtils.isEmpty(content)) {
                briefView.loadContentWeb(content);
            }
    }

    @Override
    public void refreshFAQView(boolean isShow, List<ShowFAQEn> showFAQEnList) {
        // The list is handed over only when the FAQ view is shown; hiding it leaves the old list
        // in place.
        if(isShow){
            faqView.setVisibility(View.VISIBLE);
            faqView.setFAQList(showFAQEnList);
        }else{
            faqView.setVisibility(View.GONE);
        }
    }

    // Required by ObservableScrollViewCallbacks; this screen does nothing on scroll, touch-down or
    // touch-up.
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JsBridgeMesssage message){
        // Only bridge messages addressed to target 287 reload the data; all others are ignored.
        if(message.getTo() == 287){
            nmwPresenter.loadingData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message){
        initData();
    }

}
