/*
 * String keys shared by SFUtils and MTLPushHelper for push parsing, profile properties and click
 * tracking.
 */
package com.weltavan.niumowang.gateway.push;

public interface SFConstant {
    String SF_LANDING_TYPE = "sf_landing_type";

    String LAND_CUSTOMIZED = "customized";

    String APP_PUSH_ID = "appPushId";

    String CLICK_NOTIFICATION = "click_notification";
}
