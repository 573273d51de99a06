package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;

/**
 * A ticket form a session can be resold in (e-ticket or paper), as listed in its stockOrderTypes.
 */
public class StockOrderType implements Serializable {
    public static final String CODE_ETICKET = "ETICKET";

    /* 票型: ETICKET 电子票, PAPER 纸质票 */
    private String code;
    private String desc;
    private boolean enable;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelectETicket() {
        return CODE_ETICKET.equals(code);
    }
}
