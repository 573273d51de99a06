package com.weltavan.niumowang.home.view.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the location permission result back to the city screen.
 */
class LocationPermissionCallback implements Function1<Boolean, Unit> {
    final SiteActivity activity;

    LocationPermissionCallback(final SiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean result) {
        return activity.onPermissionResult(result);
    }
}
