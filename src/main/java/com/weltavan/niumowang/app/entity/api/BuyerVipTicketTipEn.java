/*
 * Serializable holder for the tip shown on a VIP member ticket tier: the member level it needs
 * with a description, whether a member card is accepted, and the tip text; with only getters,
 * nothing in the class assigns these fields.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

/**
 * VIP会员票档提示语信息
 */
public class BuyerVipTicketTipEn implements Serializable {

    /**
     * 系统会员需要等级描述
     */
    private String requiredPrimeLevelDesc;

    /**
     * 系统会员需要等级
     */
    private String requiredPrimeLevelName;

    /**
     * 是否支持会员卡
     */
    private boolean supportPrimeVipCard;

    /**
     * 描述信息
     */
    private String ticketTip;

    public String getRequiredPrimeLevelDesc() {
        return requiredPrimeLevelDesc;
    }

    public String getRequiredPrimeLevelName() {
        return requiredPrimeLevelName;
    }

    public String getTicketTip() {
        return ticketTip;
    }

    public boolean isSupportPrimeVipCard() {
        return supportPrimeVipCard;
    }
}
