package com.jaltebex.android.utility.image.loader;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps kept in memory by cache key, for the whole process: an eighth of the heap, the least
 * recently used going first.
 */
public class BitmapCache {

    private static final BitmapCache INSTANCE = new BitmapCache();

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
