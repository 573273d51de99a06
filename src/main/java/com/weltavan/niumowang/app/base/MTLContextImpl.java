/*
 * Implements the resource lookup over the Resources of an application context. Instances come only
 * from the static factory, which swaps the given context for its application context. Lookups
 * return 0 or null when no Resources object is present.
 */
package com.weltavan.niumowang.app.base;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public class MTLContextImpl implements MTLContext {
    private Resources resources;
    private Context applicationContext;

    private MTLContextImpl(Context context) {
        this.applicationContext = context;
        resources = applicationContext.getResources();
    }

    public static MTLContextImpl getMTLContext(Context context) {
        // Each call builds a new instance, so nothing is shared between callers.
        return new MTLContextImpl(context.getApplicationContext());
    }

    @Override
    public int getColor(@ColorRes int resId) {
        if (resources != null) {
            return resources.getColor(resId);
        }
        return 0;
    }

    @Override
    public String getString(@StringRes int resId) {
        if (resources != null) {
            return resources.getString(resId);
        }
        return null;
    }

}
