package com.weltavan.niumowang.show.entity;

import com.weltavan.niumowang.app.entity.api.ShowSessionEn;

/**
 * What a session supports, for the session rows' seat labels.
 */
public final class ShowSupportHelper {

    private ShowSupportHelper() {
    }

    /** The session has a VR seat view. */
    public static boolean isSupportVrBySession(ShowSessionEn session) {
        return session.isSupportVr();
    }

    /** The session lets the buyer pick seats (asked after VR, so this is the plain seat label). */
    public static boolean isSupportSeatPickingBySupportVr(ShowSessionEn session) {
        return session.isSupportSeatPicking();
    }
}
