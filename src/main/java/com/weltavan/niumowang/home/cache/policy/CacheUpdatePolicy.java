package com.weltavan.niumowang.home.cache.policy;

import java.util.HashSet;
import java.util.Set;

/**
 * Whether a fresh answer should be written to the home cache: once per part and site city in each
 * process, the first answer only (the same rule as HomeDbStrategy's).
 */
public final class CacheUpdatePolicy {

    private static final Set<String> updated = new HashSet<>();

    private CacheUpdatePolicy() {
    }

    private static synchronized boolean firstTime(String part, String siteCityOID) {
        return updated.add(part + "_" + siteCityOID);
    }

    public static boolean isHotKeywordShouldUpdate(String siteCityOID) {
        return firstTime("hot_keyword", siteCityOID);
    }

    public static boolean isTopBannerShouldUpdate(String siteCityOID) {
        return firstTime("top_banner", siteCityOID);
    }

    public static boolean isFloorShouldUpdate(String siteCityOID) {
        return firstTime("floor", siteCityOID);
    }

    public static boolean isRecommendShowShouldUpdate(String siteCityOID) {
        return firstTime("recommend_show", siteCityOID);
    }
}
