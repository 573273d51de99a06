/*
 * Base for cached entries that are stored and looked up by flag through the manager. cache()
 * stamps the current time, and an entry expires after a set age, one day by default.
 */
package com.weltavan.niumowang.app.cache;

public abstract class NMWDataCache {
    /**
     * One day in milliseconds: 86,400,000, which fits in an int.
     */
    private static final long DEFAULT_VALID_MILLIS = 60 * 60 * 24 * 1000;
    private long mCacheMillis = 0;
    private long mInvalidMillis = DEFAULT_VALID_MILLIS;

    public static NMWDataCache getNMWDataCache(String cacheFlag) {
        return NMWDataCacheManager.get().getCacheData(cacheFlag);
    }

    public abstract String getCacheFlag();

    public void cache() {
        this.mCacheMillis = System.currentTimeMillis();
        NMWDataCacheManager.get().cacheData(this);
    }

    public boolean isValidNow() {
        long now = System.currentTimeMillis();
        // An entry stored at 1000 ms with the default limit stays valid while now is below
        // 86,401,000. An entry never cached has a time of 0, so it reads as expired.
        return now - mCacheMillis < mInvalidMillis;
    }

    protected NMWDataCache setInvalidMillis(long invalidMillis) {
        mInvalidMillis = invalidMillis;
        return this;
    }

}
