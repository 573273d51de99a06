/*
 * Serializable record of a nullable title, a nullable description and two flags marking the entry
 * current or overdue; the class offers only getters, so none of its own methods change these
 * fields.
 */
package com.weltavan.niumowang.order.entity.api;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class UrgeTicketsDescEn implements Serializable {
    @Nullable
    private String title;
    @Nullable
    private String desc;
    private boolean isCurrent;
    private boolean isOverDue;

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isOverDue() {
        return isOverDue;
    }
}
