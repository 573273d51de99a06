package com.weltavan.niumowang.app.base;

import com.weltavan.niumowang.app.base.listener.IFragmentIdCallback;

public abstract class MTLPagerFragment<P extends NMWPresenter> extends NMWFragment<P> implements IFragmentIdCallback {

    /**
     * Default leaves the back press unhandled. Subclasses return true to consume it.
     */
    public boolean onBackPressedEvent() {
        return false;
    }

    /**
     * True while this page's ID is the one NMWFragmentManager holds as shown.
     */
    protected boolean isTopFragmentDisplay() {
        return NMWFragmentManager.getCurrentNmwFragmentId() == getNMWFragmentID();
    }
}
