package com.weltavan.niumowang.ui;

/**
 * The page hooks NMWActivity (after setContentView) and NMWFragment (in onActivityCreated) call
 * in this order.
 */
public interface PageLifecycleCallbacks {

    void prepare();

    void initViews();

    void setupData();
}
