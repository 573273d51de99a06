package com.weltavan.niumowang.app.base;

public abstract class MTLPagerFragment<P extends NMWPresenter> extends NMWFragment<P> {

    /**
     * Default leaves the back press unhandled. Subclasses return true to consume it.
     */
    public boolean onBackPressedEvent() {
        return false;
    }
}
