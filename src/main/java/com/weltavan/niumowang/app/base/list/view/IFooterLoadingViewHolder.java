/*
 * Lets list code drive a footer row without knowing its concrete type: show loading or hide the
 * row.
 */
package com.weltavan.niumowang.app.base.list.view;

public interface IFooterLoadingViewHolder {

    void displayLoadingLayout();

    void viewGone();
}
