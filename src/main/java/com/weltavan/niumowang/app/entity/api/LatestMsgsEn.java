/*
 * Pairs the latest system message with the latest activity message; each stays null until
 * assigned.
 */
package com.weltavan.niumowang.app.entity.api;

public class LatestMsgsEn {
    public LastestMsgEn systemMessage;
    public LastestMsgEn activityMessage;
}
