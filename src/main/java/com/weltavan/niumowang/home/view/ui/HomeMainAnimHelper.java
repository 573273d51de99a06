package com.weltavan.niumowang.home.view.ui;

import android.app.Activity;
import android.view.View;

/**
 * Animates the home list's top bar with the scroll: over the first scrollRange pixels the logo,
 * city and date fade out and the search bar's shadow fades in. When the search is collapsed the
 * bar stays in its scrolled look.
 */
public class HomeMainAnimHelper {
    private final Activity activity;
    private final int scrollRange;
    private int scrollY;
    private boolean searchExpanded = true;

    private View topLayout;
    private View searchShadowLayout;
    private View searchLayout;
    private View searchIcon;
    private View searchTitle;
    private View siteView;
    private View logoView;
    private View calendarView;

    public HomeMainAnimHelper(Activity activity, int scrollRange) {
        this.activity = activity;
        this.scrollRange = scrollRange;
    }

    public void bindTopViews(View topLayout, View searchShadowLayout, View searchLayout, View searchIcon, View searchTitle,
                             View siteView, View logoView, View calendarView) {
        this.topLayout = topLayout;
        this.searchShadowLayout = searchShadowLayout;
        this.searchLayout = searchLayout;
        this.searchIcon = searchIcon;
        this.searchTitle = searchTitle;
        this.siteView = siteView;
        this.logoView = logoView;
        this.calendarView = calendarView;
        updateScroll(0);
    }

    public void updateScroll(int dy) {
        scrollY = Math.max(0, Math.min(scrollRange, scrollY + dy));
        if (topLayout == null) return;
        float fraction = searchExpanded && scrollRange > 0 ? scrollY / (float) scrollRange : 1f;
        logoView.setAlpha(1f - fraction);
        siteView.setAlpha(1f - fraction);
        calendarView.setAlpha(1f - fraction);
        searchShadowLayout.setAlpha(fraction);
    }

    public void collapseSearch() {
        searchExpanded = false;
    }

    public void expandSearch() {
        searchExpanded = true;
    }

    public void resetAnim() {
        scrollY = 0;
    }
}
