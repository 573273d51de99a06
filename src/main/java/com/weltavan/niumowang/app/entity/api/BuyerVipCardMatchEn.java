/*
 * Serializable result of matching a buyer to prime VIP cards: it carries the current card with its
 * rights, the required card and level, and prices. Getters smooth over missing data by returning
 * an empty rights list or NONE_VIP, and mergeTrackBaseInfo copies a few of the fields into a
 * tracking JSON object. Only primeBuyTip has a setter, so the other fields are filled from outside
 * these methods.
 */
package com.weltavan.niumowang.app.entity.api;

import androidx.annotation.NonNull;

import com.weltavan.niumowang.app.entity.VipEnum;
import com.weltavan.niumowang.app.entity.internal.PrimeRights;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyerVipCardMatchEn implements Serializable {

    public enum MatchedType implements Serializable {
        NEW, MATCHED, HIGHER, LOWER, NONE
    }

    private String primeBuyTip;
    private String extendDate;

    private MatchedType matchedType;
    private String primeVipCardName;
    private VipEnum primeVipCardLevelName;
    private String primeVipCardLevelDesc;
    private List<PrimeRights> primeRights;
    private String primeVipCardId;

    private String requiredPrimeVipCardName;

    private VipEnum requiredPrimeLevelName;

    private String requiredPrimeLevelDesc;
    private float upgradePrice;

    private int requiredPrimeLevelPrice;

    public String getExtendDate() {
        return extendDate;
    }

    public MatchedType getMatchedType() {
        return matchedType;
    }

    public String getPrimeBuyTip() {
        return primeBuyTip;
    }

    @NonNull
    public List<PrimeRights> getPrimeRights() {
        // A missing list yields a new empty list on each call, so items added to that list are not
        // kept.
        if (primeRights == null) {
            return new ArrayList<>();
        }
        return primeRights;
    }

    public String getPrimeVipCardId() {
        return primeVipCardId;
    }

    public String getPrimeVipCardLevelDesc() {
        return primeVipCardLevelDesc;
    }

    public VipEnum getPrimeVipCardLevelName() {
        return primeVipCardLevelName;
    }

    public String getPrimeVipCardName() {
        return primeVipCardName;
    }

    public String getRequiredPrimeLevelDesc() {
        return requiredPrimeLevelDesc;
    }

    public int getRequiredPrimeLevelPrice() {
        return requiredPrimeLevelPrice;
    }

    public String getRequiredPrimeVipCardName() {
        return requiredPrimeVipCardName;
    }

    @NonNull
    public VipEnum getRequiredVip() {
        // Falls back to NONE_VIP so callers never receive null.
        return requiredPrimeLevelName == null ? VipEnum.NONE_VIP : requiredPrimeLevelName;
    }

    public void mergeTrackBaseInfo(JSONObject jsonObject) throws JSONException {
        // Level names are written by enum name only when present, but the price is always written,
        // so an unset price goes out as 0.
        if (requiredPrimeLevelName != null) {
            jsonObject.put("levelName", requiredPrimeLevelName.name());
        }
        if (primeVipCardLevelName != null) {
            jsonObject.put("currentLevelName", primeVipCardLevelName.name());
        }
        jsonObject.put("price", requiredPrimeLevelPrice);
        // matchedType must be non-null here, since name() is called on it unconditionally.
        jsonObject.put("matchedType", matchedType.name());
    }

    public void setPrimeBuyTip(String primeBuyTip) {
        this.primeBuyTip = primeBuyTip;
    }

    public String getUpgradePrice() {
        // Concatenating with an empty string turns the int from PriceHelper into its decimal text;
        // getUpgradePriceInt returns the same value as a number.
        return "" + PriceHelper.getFormatPrice(upgradePrice);
    }

    public int getUpgradePriceInt() {
        return PriceHelper.getFormatPrice(upgradePrice);
    }
}
