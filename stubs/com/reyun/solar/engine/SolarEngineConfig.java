// Stand-in for SolarEngine's SolarEngineConfig (com.reyun.solar.engine).
package com.reyun.solar.engine;

public class SolarEngineConfig {
    private final boolean logEnabled;

    private SolarEngineConfig(Builder builder) {
        logEnabled = builder.logEnabled;
    }

    public static class Builder {
        private boolean logEnabled;

        /**
         * Only this option exists here; SolarEngine's builder offers more.
         */
        public Builder logEnabled() {
            logEnabled = true;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(this);
        }
    }
}
