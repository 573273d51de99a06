package com.weltavan.niumowang.fresco;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Sizes Fresco's decoded-bitmap memory cache from the app's heap: an eighth of it, so images
 * leave room for the rest of the app (Glide keeps its own cache beside this one).
 */
public class FrescoMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private static final int MAX_CACHE_ENTRIES = 256;

    @Override
    public MemoryCacheParams get() {
        int maxCacheSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        // Bitmaps no longer in use wait for reuse in a queue a quarter of the cache's size.
        return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES, maxCacheSize / 4,
                Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
