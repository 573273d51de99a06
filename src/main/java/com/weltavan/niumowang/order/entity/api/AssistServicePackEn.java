package com.weltavan.niumowang.order.entity.api;

import java.math.BigDecimal;

/**
 * One assist service pack (speed package) offered for a grab order: its fee, the success rate it
 * gives and its strategy name (HIGH_STRATEGY, MEDIUM_STRATEGY or another).
 */
public class AssistServicePackEn {
    int isDefault;
    BigDecimal servicePackFee;
    float successRate;
    String rateTip;
    private String rateStrategy;
    private boolean hideSuccessRate;

    /**
     * The int flag counts as default for any positive value.
     */
    public boolean isDefault() {
        return isDefault > 0;
    }

    public BigDecimal getServicePackFee() {
        return servicePackFee;
    }

    public float getSuccessRate() {
        return successRate;
    }

    public String getRateTip() {
        return rateTip;
    }

    public String getRateStrategy() {
        return rateStrategy;
    }

    public boolean isHideSuccessRate() {
        return hideSuccessRate;
    }
}
