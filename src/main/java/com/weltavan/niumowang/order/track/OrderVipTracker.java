/*
 * Builds a tracking payload for each membership dialog click and sends it under its own event
 * name. Four of the public methods go through track, which adds an optional fromPage and then
 * calls merge. The agreement click builds its own payload so it can put the link name first. merge
 * copies the base tracking fields of the card and then of the show, skipping either one when it is
 * null. Exceptions while building or sending are swallowed.
 */
package com.weltavan.niumowang.order.track;

import com.weltavan.module.api.entity.ShowV2En;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.api.BuyerVipCardMatchEn;

import org.json.JSONObject;

/**
 * Clicks in the membership dialogs of checkout (VipBuyDialog, VipDowngradeDialog), each tracked with
 * the card the order needs and the show.
 */
public class OrderVipTracker {

    public static void trackClickVipExtendDate(BuyerVipCardMatchEn vipCard, ShowV2En show) {
        track("click_vip_extend_date", vipCard, show, null);
    }

    public static void trackClickVipRule(BuyerVipCardMatchEn vipCard, ShowV2En show, String fromPage) {
        track("click_vip_rule", vipCard, show, fromPage);
    }

    public static void trackClickVipAgreeBuy(BuyerVipCardMatchEn vipCard, ShowV2En show) {
        track("click_vip_agree_buy", vipCard, show, null);
    }

    public static void trackClickVipDisagreeBuy(BuyerVipCardMatchEn vipCard, ShowV2En show) {
        track("click_vip_disagree_buy", vipCard, show, null);
    }

    /** name is the text of the link the user tapped (agreement or rights). */
    public static void trackClickVipAgreement(BuyerVipCardMatchEn vipCard, ShowV2En show, String name) {
        try {
            JSONObject trackJson = new JSONObject();
            trackJson.put("name", name);
            merge(trackJson, vipCard, show);
            MFTrackUtils.INSTANCE.track("click_vip_agreement", trackJson);
        } catch (Exception ignore) {
        }
    }

    private static void track(String event, BuyerVipCardMatchEn vipCard, ShowV2En show, String fromPage) {
        try {
            JSONObject trackJson = new JSONObject();
            // fromPage is left out entirely when null; of the callers here only the rule click
            // passes one.
            if (fromPage != null) {
                trackJson.put("fromPage", fromPage);
            }
            merge(trackJson, vipCard, show);
            MFTrackUtils.INSTANCE.track(event, trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * Declared to throw so that a JSON error from either entity reaches the caller's catch, which
     * drops the whole event.
     */
    private static void merge(JSONObject trackJson, BuyerVipCardMatchEn vipCard, ShowV2En show) throws Exception {
        if (vipCard != null) {
            vipCard.mergeTrackBaseInfo(trackJson);
        }
        if (show != null) {
            show.mergeTrackBaseInfo(trackJson);
        }
    }
}
