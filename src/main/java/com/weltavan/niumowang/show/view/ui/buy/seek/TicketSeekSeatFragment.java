/*
 * Hosts the seat-seeking screen: a web view with the seat map, a tab strip for seat or seat-plan
 * mode, a session selector, a title bar with a buy button, and a quote area. The lifecycle drives
 * TicketSeekPresenter2: init hands over the arguments, initView wires clicks and builds the web
 * view and its bridge, onFragmentFirstVisibleExt asks for initial data, and each resume reloads
 * using the host's selected session id. The presenter calls back through the SeekSeatView methods,
 * and seat or plan changes are passed on to SeatWebBridge. The web view is destroyed with the view
 * and the bridge released on detach, so later calls on either are skipped by null checks.
 */
package com.weltavan.niumowang.show.view.ui.buy.seek;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.chenenyu.router.Router;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.internal.SeekSeekSeatZoneEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.app.widgets.agentWeb.AgentWebView;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabAdapter;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.seek.SeatWebBridge;
import com.weltavan.niumowang.show.presenter.seek.TicketSeekPresenter2;
import com.weltavan.niumowang.show.view.SeekSeatView;
import com.weltavan.niumowang.show.view.ui.buy.seat.SeatBaseFragment;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;

public class TicketSeekSeatFragment extends SeatBaseFragment<TicketSeekPresenter2> implements SeekSeatView {
    /**
     * Passed to AgentWebView.initWebSettings as the web cache location; it begins with the
     * platform path separator.
     */
    private static final String WEB_CACHE_DIR = File.separator + "web-cache";

    private ViewGroup quoteContainer;
    private View bottomQuoteView;
    private View quoteHeightView;
    private ImageView buyButton;
    private SmartTabLayout smartTabLayout;
    private TextView sessionNameView;
    private TextView showNameView;

    private AgentWebView webView;
    private SeatWebBridge seatWebBridge;

    @Override
    public ViewGroup getQuoteContainer() {
        return quoteContainer;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_SEEK_SEAT;
    }

    @Override
    public void init() {
        // getArguments() is passed through as is, so it can be null when the fragment was created
        // without arguments.
        nmwPresenter.initIntent(getArguments());
    }

    @Deprecated
    @Override
    public void initData() {
    }

    @Deprecated
    @Override
    public void initView() {
        // getLayoutRes returns 0, so these lookups rely on the layout that onCreateView inflates
        // into the base class's view field.
        quoteContainer = view.findViewById(R.id.flQuoteContainer);
        buyButton = view.findViewById(R.id.ivSeatBuy);
        smartTabLayout = view.findViewById(R.id.smartTab);
        sessionNameView = view.findViewById(R.id.tvSessionName);
        webView = view.findViewById(R.id.webView);
        showNameView = view.findViewById(R.id.tvShowName);
        bottomQuoteView = view.findViewById(R.id.phBottomQuote);
        quoteHeightView = view.findViewById(R.id.phQuoteHeight);

        view.findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        sessionNameView.setOnClickListener(v -> nmwPresenter.onSessionClick());
        view.findViewById(R.id.ivQuoteTips).setOnClickListener(v -> {
            // Opens the "app_react" route with the ticket-seek rule screen URL as its module;
            // results come back through onActivityResult.
            Router.build("app_react")
                    .with("module", MTLScreenTrackEnum.TICKET_SEEK_RULE.getScreenUrl())
                    .go(this);
        });
        // The web view and bridge are set up before the presenter builds the operate area and the
        // tab strip.
        initWebView();

        ViewGroup seekOperate = view.findViewById(R.id.flSeekOperate);
        nmwPresenter.initSeekOperateWrapper(seekOperate);
        nmwPresenter.initSmartTab();
    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        AgentWebView.initWebSettings(webView, WEB_CACHE_DIR);
        // The bridge gets the presenter's shopping-cart observer and becomes visible to page
        // JavaScript as the global object "android".
        this.seatWebBridge = new SeatWebBridge(webView, nmwPresenter.getShoppingCartObserver());
        webView.addJavascriptInterface(seatWebBridge, "android");
    }

    @Override
    public void loadUrl(String url) {
        // webView is null after onDestroyViewExt, so URLs that arrive after the view is gone are
        // dropped.
        if (webView != null) {
            webView.loadUrl(url);
            // Also passes the URL to the Sensors Analytics JS bridge hook.
            JSHookAop.loadUrl(webView, url);
        }
    }

    @Deprecated
    @Override
    protected int getLayoutRes() {
        // Returns 0 because onCreateView inflates the layout itself.
        return 0;
    }

    @Override
    protected TicketSeekPresenter2 createPresenter() {
        return new TicketSeekPresenter2(this);
    }

    @Override
    public void onFragmentFirstVisibleExt() {
        nmwPresenter.initData();
    }

    @Override
    public void onFragmentResumeExt() {
        nmwPresenter.loadingData(getHostSelectSessionId());
        // Cleared after use so a later resume does not apply the same host selection again.
        clearHostSelectSessionId();
    }

    @Override
    public void onDestroyViewExt() {
        if (webView != null) {
            webView.destroy();
        }
        // Nulled so that loadUrl after destruction does nothing.
        webView = null;
    }

    @Override
    public void onDetach() {
        // Released on detach, after the view is gone; the switch and refresh methods check for
        // null and do nothing after this point.
        if (this.seatWebBridge != null) {
            this.seatWebBridge.release();
            this.seatWebBridge = null;
        }
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LLogUtils.INSTANCE.v("ShowSeat TicketSeekSeatFragment onCreateView");
        return inflater.inflate(R.layout.activity_show_seek_seat, container, false);
    }

    @Override
    public void onSwitchFragment(SeekSessionEn seekSession) {
        // The base class works with show sessions, so the seek session is converted first; a null
        // session stays null.
        onSwitchFragment_(seekSession != null ? seekSession.convertToShowSession() : null);
    }

    @Override
    public Fragment getCurFragment() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the presenter sees results of screens started from this
        // fragment.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setSessionName(SeekSessionEn seekSession, boolean isSelectedSeat) {
        // Once a seat is chosen, the session label is shown as plain dark text with no background
        // or icons and is disabled, so it no longer opens the session picker; passing false only
        // enables it again.
        if (isSelectedSeat) {
            sessionNameView.setTextColor(ContextCompat.getColor(context, R.color.app_show_list_sort_color_dark));
            sessionNameView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            sessionNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        sessionNameView.setEnabled(!isSelectedSeat);
        if (seekSession != null) {
            sessionNameView.setText(seekSession.getSessionName());
        }
    }

    @Override
    public void setTitleBar(ShowEn show) {
        if (show == null) {
            return;
        }
        showNameView.setText(show.getShowName());
        // The buy button shows only when the show is in stock, and taps reach the presenter only
        // while NMWViewUtils.clickEnable() returns true.
        buyButton.setVisibility(show.isInStock() ? View.VISIBLE : View.GONE);
        buyButton.setOnClickListener((v) -> {
            if (NMWViewUtils.clickEnable()) {
                nmwPresenter.onSeatBuyClick();
            }
        });
    }

    @Override
    public void switchToSeat() {
        if (seatWebBridge != null) {
            seatWebBridge.switchToSeat();
        }
    }

    @Override
    public void switchToSeatPlan() {
        if (seatWebBridge != null) {
            seatWebBridge.switchToSeatplan();
        }
    }

    @Override
    public void refreshWebViewBySeat(SeekSeekSeatZoneEn selectedSeatZone) {
        if (this.seatWebBridge != null) {
            seatWebBridge.refreshWebViewBySeat(selectedSeatZone);
        }
    }

    @Override
    public void refreshWebViewBySeatPlan(SeekSeatPlanEn selectedSeatPlanEn) {
        if (this.seatWebBridge != null) {
            seatWebBridge.refreshWebViewBySeatPlan(selectedSeatPlanEn);
        }
    }

    @Override
    public void remeasureWebViewHeight() {
        // Waits for the next layout pass, then gives bottomQuoteView the measured height of
        // quoteHeightView; the listener removes itself, so each call resizes once.
        quoteContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                quoteContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = bottomQuoteView.getLayoutParams();
                layoutParams.height = quoteHeightView.getHeight();
                bottomQuoteView.setLayoutParams(layoutParams);
            }
        });

    }


    @Override
    public void setSeatModeTabAdapter(SmartTabAdapter tabAdapter) {
        // The click listener ignores the position and only notifies the presenter; it is set
        // before the adapter is attached.
        smartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                nmwPresenter.onTabClicked();
            }
        });
        smartTabLayout.setTabAdapter(tabAdapter, true);
    }

}
