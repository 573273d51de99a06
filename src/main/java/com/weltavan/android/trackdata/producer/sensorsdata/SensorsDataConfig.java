package com.weltavan.android.trackdata.producer.sensorsdata;

/**
 * How the Sensors Data SDK is started: where events go and how they are sent.
 */
public class SensorsDataConfig {
    public String SA_SERVER_URL;
    public boolean enableLog;
    public int mFlushBulkSize;
    public int mFlushInterval;
    public boolean enableTrackAppCrash;
}
