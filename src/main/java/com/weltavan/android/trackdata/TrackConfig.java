package com.weltavan.android.trackdata;

import com.weltavan.android.trackdata.producer.sensorsdata.SensorsDataConfig;

/**
 * Settings for the tracking producers.
 */
public class TrackConfig {
    public SensorsDataConfig sensorsDataConfig;
}
