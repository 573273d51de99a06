package com.weltavan.niumowang.order.entity.api;

import java.io.Serializable;

/**
 * One step of an order's progress, as the order process list gives it (the same fields as
 * OrderProcessItemEn). operation "delivery" marks an express step, "phone" a step whose extention is
 * a number to call.
 */
public class ProcessItem implements Serializable {
    private String trackTime;
    private String trackName;
    private String trackDesc;
    private boolean isCurrent;
    private boolean isNextProcess;
    private String operation;
    private String extention;

    public String getTime() {
        return trackTime;
    }

    public String getTrackName() {
        return trackName;
    }

    public String getTrackDesc() {
        return trackDesc;
    }

    public boolean isCurrentProcess() {
        return isCurrent;
    }

    public boolean isNextProcess() {
        return isNextProcess;
    }

    public String getExtention() {
        return extention;
    }

    public boolean isExpressItem() {
        return "delivery".equals(operation);
    }

    public boolean isCellphoneItem() {
        return "phone".equals(operation);
    }
}
