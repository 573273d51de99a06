package com.weltavan.niumowang.common.helper;

import android.view.View;

/**
 * Control of a list's footer row.
 */
public interface FooterControl {

    void hide();

    View getFooterView();
}
