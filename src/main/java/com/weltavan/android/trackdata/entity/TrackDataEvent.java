/*
 * Immutable holder that pairs an event name with JSON properties, which may be null.
 */
package com.weltavan.android.trackdata.entity;

import com.weltavan.android.common.annotation.DoNotStrip;

import org.json.JSONObject;

/**
 * 事件实体
 */
@DoNotStrip
public class TrackDataEvent {
    final String eventName;//事件名
    final JSONObject properties;//事件属性

    /**
     * Properties stay null here, so any reader must handle a missing property object.
     */
    public TrackDataEvent(String eventName) {
        this(eventName, null);
    }

    public TrackDataEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }
}
