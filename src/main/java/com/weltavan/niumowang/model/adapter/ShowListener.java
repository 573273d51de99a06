package com.weltavan.niumowang.model.adapter;

import com.weltavan.niumowang.entity.ShowEn;

/**
 * Told of a tapped show row.
 */
public interface ShowListener {
    void onShowClick(ShowEn show);
}
