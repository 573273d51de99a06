package com.weltavan.niumowang.app.util;

import android.view.View;

/**
 * Click listener that drops a second click within {@link NoDoubleClickListener#MIN_CLICK_DELAY_TIME}
 * of the last accepted one, so an action such as publishing runs once.
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {
    private long lastClickTime;

    protected abstract void onDoubleClick(View view);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > NoDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onDoubleClick(v);
        }
    }
}
