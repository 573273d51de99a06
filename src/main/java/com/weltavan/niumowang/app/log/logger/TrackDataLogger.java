/*
 * Sends log lines to NMWTrackDataApi as an event named by the log tag, with a JSON body holding
 * the message under "message". Lines below the chosen level, WARN by default, or with an empty tag
 * are dropped. The builder stores the level and constructs the logger, which hands a fresh default
 * AbsLogger builder to its parent.
 */
package com.weltavan.niumowang.app.log.logger;

import android.text.TextUtils;

import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.log.bean.Level;
import com.weltavan.niumowang.app.log.bean.LogData;

import org.json.JSONObject;

public class TrackDataLogger extends AbsLogger {

    public static final String TAG_NETWORK = "log_error_network";
    public static final String TAG_SYSTEM = "log_error_system";
    public static final String TAG_LOG_WARN = "log_warn";

    private Level trackLevel;

    public TrackDataLogger(Builder builder) {
        super(new AbsLogger.Builder());
        trackLevel = builder.trackLevel;
    }

    @Override
    protected void doPrintln(LogData logData) {
        if (interceptor(logData)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            String tag = logData.tag;
            // A warning tagged log_error is sent as log_warn, so it is tracked apart from errors
            // that share that tag.
            if ("log_error".equals(logData.tag) && Level.WARN.level == logData.logLevel.level) {
                tag = TAG_LOG_WARN;
            }
            jsonObject.put(ERROR_MSG, logData.msg);
            NMWTrackDataApi.track(NMWAppHelper.getContext(), tag, jsonObject);
        } catch (Exception e) {
        }
    }

    private final String ERROR_TYPE = "tag";
    private final String ERROR_MSG = "message";


    private boolean interceptor(LogData logData) {
        // Comparison is on the numeric level field: a line whose number is lower than trackLevel's
        // is not tracked.
        return logData.logLevel.level < trackLevel.level || TextUtils.isEmpty(logData.tag);
    }

    public static class Builder {
        private Level trackLevel = Level.WARN;

        public Builder setTrackLevel(Level trackLevel) {
            this.trackLevel = trackLevel;
            return this;
        }

        public TrackDataLogger create() {
            return new TrackDataLogger(this);
        }
    }
}
