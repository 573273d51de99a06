package com.weltavan.niumowang.view.ui;

/**
 * A page set up in three steps, in this order: its presenter, its views, then its data.
 */
public interface BaseView {

    void initPresenter();

    void initViews();

    void loadData();
}
