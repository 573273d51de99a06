/*
 * The user's current membership: status, tip text, biz and coupon package codes, and a level
 * object. getPrimeLevel and the level's getters replace missing values with defaults (an empty
 * PrimeLevel, NONE_VIP and an empty list), so callers relying on @NonNull never see null for
 * those.
 */
package com.weltavan.niumowang.app.entity.api;

import androidx.annotation.NonNull;

import com.weltavan.niumowang.app.entity.VipEnum;
import com.weltavan.niumowang.app.entity.internal.PrimeRights;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurrentPrimeEn implements Serializable {
    private PrimeLevel primeLevel;
    private String couponPackageCode;
    private String bizCode;
    private String status;
    private String primeCenterTip;
    private boolean isPrime;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public boolean isPrime() {
        return isPrime;
    }

    public String getPrimeCenterTip() {
        return primeCenterTip;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getCouponPackageCode() {
        return couponPackageCode;
    }

    public String getStatus() {
        return status;
    }

    @NonNull
    public PrimeLevel getPrimeLevel() {
        // The fallback is built fresh on each call and not stored; it reports NONE_VIP, zero for
        // the numbers and an empty rights list.
        return primeLevel != null ? primeLevel : new PrimeLevel();
    }

    /**
     * A non-static inner class, so every PrimeLevel holds a reference to its CurrentPrimeEn, and
     * serializing a level also serializes that outer object.
     */
    public class PrimeLevel implements Serializable {
        private VipEnum levelName;
        private String levelDesc;
        private int effectiveDays;
        private int price;
        private int level;
        private String bizCode;
        private List<PrimeRights> primeRights;

        @NonNull
        public VipEnum getLevelName() {
            return this.levelName != null ? this.levelName : VipEnum.NONE_VIP;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public int getEffectiveDays() {
            return effectiveDays;
        }

        public int getPrice() {
            return price;
        }

        public int getLevel() {
            return level;
        }

        public String getBizCode() {
            return bizCode;
        }

        @NonNull
        public List<PrimeRights> getPrimeRights() {
            return this.primeRights != null ? this.primeRights : new ArrayList<>();
        }
    }
}
