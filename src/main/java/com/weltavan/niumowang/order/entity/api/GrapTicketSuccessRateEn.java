/*
 * Holds one success-rate option for ticket grabbing with a service pack: fee, pack count, success
 * rate, assist pack counts and amounts, a tip, and a strategy code with its description. Some
 * fields have both getters and setters, while the assist pack fields and isDefault have only
 * getters, so outside this package they can be set only by reflection. Fee helpers turn the float
 * fee into display strings, either truncated or divided and rounded up.
 */
package com.weltavan.niumowang.order.entity.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GrapTicketSuccessRateEn {
    int availableAssistServicePack;
    int availableAssistServicePackAmount;
    int index;
    /**
     * Stored as an int and read as a flag by isDefault.
     */
    int isDefault;
    float servicePackFee;
    int servicePackNum;
    float successRate;
    int totalAssistServicePack;
    int totalAssistServicePackAmount;
    String rateTip;
    private String rateStrategy;
    private boolean hideSuccessRate;
    private String rateStrategyDesc;
    /**
     * These codes are offered for callers to compare against getRateStrategy; this class never
     * compares them itself.
     */
    public static final String STRATEGY_HIGH = "HIGH_STRATEGY";
    public static final String STRATEGY_MEDIUM = "MEDIUM_STRATEGY";
    public static final String STRATEGY_LOWER = "LOWER_STRATEGY";

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isDefault() {
        // Any positive value counts as default, so 1 and 2 both give true, while 0 or a negative
        // value gives false.
        return isDefault > 0 ;
    }

    public float getServicePackFee() {
        return servicePackFee;
    }

    public int getServicePackFeeInt() {
        // The cast truncates toward zero, so 19.9 becomes 19 and -1.5 becomes -1.
        return (int) servicePackFee;
    }

    public String getServicePackFeeString(int roundUpValue) {
        // Any divisor of 1 or below, zero and negatives included, falls back to the truncated fee,
        // so the division below never runs with zero.
        if (roundUpValue <= 1) {
            return getServicePackFeeInt() + "";
        }
        // The division runs in float, then scale 0 with RoundingMode.UP rounds away from zero: fee
        // 25 with divisor 10 gives 2.5, then "3", while fee 20 gives 2.0, then "2", with no
        // decimal point in the text.
        return new BigDecimal(servicePackFee / roundUpValue).setScale( 0,  RoundingMode.UP).toString() ;
    }

    public void setServicePackFee(float servicePackFee) {
        this.servicePackFee = servicePackFee;
    }

    public int getServicePackNum() {
        return servicePackNum;
    }

    public void setServicePackNum(int servicePackNum) {
        this.servicePackNum = servicePackNum;
    }

    public float getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(float successRate) {
        this.successRate = successRate;
    }


    public int getAvailableAssistServicePack() {
        return availableAssistServicePack;
    }

    public int getAvailableAssistServicePackAmount() {
        return availableAssistServicePackAmount;
    }
    public int getTotalAssistServicePack() {
        return totalAssistServicePack;
    }
    public int getTotalAssistServicePackAmount() {
        return totalAssistServicePackAmount;
    }

    public String getRateTip() {
        // Null, whether never set or set through setRateTip(null), is returned as an empty string,
        // so callers can show it without a null check.
        if(rateTip == null) {
            return "";
        }
        return rateTip;
    }

    public void setRateTip(String rateTip) {
        this.rateTip = rateTip;
    }


    public String getRateStrategy() {
        return rateStrategy;
    }

    public void setRateStrategy(String rateStrategy) {
        this.rateStrategy = rateStrategy;
    }


    public boolean isHideSuccessRate() {
        return hideSuccessRate;
    }

    public void setHideSuccessRate(boolean hideSuccessRate) {
        this.hideSuccessRate = hideSuccessRate;
    }

    public String getRateStrategyDesc() {
        return rateStrategyDesc;
    }

    public void setRateStrategyDesc(String rateStrategyDesc) {
        this.rateStrategyDesc = rateStrategyDesc;
    }
}
