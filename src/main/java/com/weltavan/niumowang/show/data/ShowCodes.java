package com.weltavan.niumowang.show.data;

import com.weltavan.niumowang.app.entity.ShowStatusEnum;
import com.weltavan.niumowang.app.entity.api.TypeEn;

/**
 * Show status codes the show screens compare against.
 */
public class ShowCodes {

    /**
     * The show has tickets in stock: its tickets are on sale (售票中).
     */
    public static final TypeEn IN_STOCK = ShowStatusEnum.ONSALE.transform();

    private ShowCodes() {
    }
}
