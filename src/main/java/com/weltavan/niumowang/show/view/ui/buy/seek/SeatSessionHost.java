package com.weltavan.niumowang.show.view.ui.buy.seek;

import com.weltavan.niumowang.app.entity.api.ShowSessionEn;

/**
 * The activity that hosts the seat-buy and seek fragments: it keeps the session both of them
 * read, and swaps one fragment for the other.
 */
public interface SeatSessionHost {
    void onSwitchFragment(ShowSessionEn showSessionEn);

    String getSelectSessionId();

    void resetSelectSessionId();
}
