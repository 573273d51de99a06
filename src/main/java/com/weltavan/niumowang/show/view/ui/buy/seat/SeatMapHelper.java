package com.weltavan.niumowang.show.view.ui.buy.seat;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The panels over the venue seat map: the ticket panel slides over the map and the buy bar shows
 * under it once a ticket is picked.
 */
public class SeatMapHelper {
    private final WebView webView;
    private final View ticketLayout;
    private final View operateLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    public SeatMapHelper(WebView webView, View ticketLayout, View operateLayout) {
        this.webView = webView;
        this.ticketLayout = ticketLayout;
        this.operateLayout = operateLayout;
        resetLayout();
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void openTicketLayout() {
        if (ticketLayout != null) ticketLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whether the panel was open (and is now closed).
     */
    public boolean closeTicketLayout() {
        if (ticketLayout == null || ticketLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        ticketLayout.setVisibility(View.GONE);
        hideBuyOperate();
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        return true;
    }

    /**
     * Back to the bare map: no panel, no buy bar, the page at its top.
     */
    public void resetLayout() {
        closeTicketLayout();
        hideBuyOperate();
        if (webView != null) webView.scrollTo(0, 0);
    }

    public void showBuyOperate() {
        if (operateLayout != null) operateLayout.setVisibility(View.VISIBLE);
    }

    public void hideBuyOperate() {
        if (operateLayout != null) operateLayout.setVisibility(View.GONE);
    }
}
