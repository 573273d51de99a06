/*
 * Singleton that keeps cached entries in memory, grouped first by the current site's id and then
 * by each entry's flag. The same flag under another site is a separate entry. Reads remove expired
 * entries.
 */
package com.weltavan.niumowang.app.cache;

import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.SiteEn;

import java.util.HashMap;

public class NMWDataCacheManager {
    private static volatile NMWDataCacheManager mSelf;
    /**
     * Outer key is the site id and inner key is the cache flag. These are plain HashMaps with no
     * locking.
     */
    private HashMap<String, HashMap<String, NMWDataCache>> mDataCacheMap = new HashMap<>();

    /**
     * Package-private, so code outside the package obtains the instance through get().
     */
    NMWDataCacheManager() {

    }

    /**
     * Double-checked locking. The volatile field stops other threads from seeing a partly built
     * instance.
     */
    public static NMWDataCacheManager get() {
        if (mSelf == null) {
            synchronized (NMWDataCacheManager.class) {
                if (mSelf == null) {
                    mSelf = new NMWDataCacheManager();
                }
            }
        }
        return mSelf;
    }

    public void cacheData(NMWDataCache dataCache) {
        SiteEn currentSite = NMWAppManager.get().getCurrentSite();
        // The site is read at call time, so switching sites changes which group is used.
        HashMap<String, NMWDataCache> dataCacheMap = mDataCacheMap.get(currentSite.getSiteOID());
        if (dataCacheMap == null) {
            dataCacheMap = new HashMap<>();
            mDataCacheMap.put(currentSite.getSiteOID(), dataCacheMap);
        }
        // A later entry with the same flag replaces the earlier one for this site.
        dataCacheMap.put(dataCache.getCacheFlag(), dataCache);
    }

    public NMWDataCache getCacheData(String cacheFlag) {
        SiteEn currentSite = NMWAppManager.get().getCurrentSite();
        HashMap<String, NMWDataCache> dataCacheMap = mDataCacheMap.get(currentSite.getSiteOID());
        if (dataCacheMap == null) return null;
        NMWDataCache dataCache = dataCacheMap.get(cacheFlag);
        if (dataCache != null && dataCache.isValidNow()) {
            return dataCache;
        } else {
            // Absent or expired entries are removed and null is returned, so the caller has to
            // rebuild the data and call cache() again.
            dataCacheMap.remove(cacheFlag);
            return null;
        }

    }
}
