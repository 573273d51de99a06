package com.weltavan.niumowang.show.view;

/**
 * The ticket-count sheet of the seat map as BuySeatTicketPresenter sees it.
 */
public interface BuySeatTicketView {
    /**
     * enable: one more ticket may be added; confirmEnable: the count may still go down.
     */
    void updateButtons(boolean enable, boolean confirmEnable);

    void showCount(int count);

    void showTotalPrice(int count);

    void dismiss();
}
