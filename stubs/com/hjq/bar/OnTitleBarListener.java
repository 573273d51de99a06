// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar). The app's listeners are written against two versions
// of the library, one passing the clicked View and one the TitleBar, so both are here as default methods; the bar
// calls both, and each listener overrides one family.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
