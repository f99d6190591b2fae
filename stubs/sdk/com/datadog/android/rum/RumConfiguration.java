/*
 * Stand-in for Datadog's RumConfiguration (not the vendor's code), written from the app's calls:
 * a plain record of the RUM settings the app builds, kept in memory by Rum's stand-in.
 */
package com.datadog.android.rum;

public final class RumConfiguration {
    private final String applicationId;
    private final boolean trackUserInteractions;
    private final long longTaskThresholdMs;
    private final boolean trackBackgroundEvents;
    private final float sessionSampleRate;

    private RumConfiguration(Builder builder) {
        applicationId = builder.applicationId;
        trackUserInteractions = builder.trackUserInteractions;
        longTaskThresholdMs = builder.longTaskThresholdMs;
        trackBackgroundEvents = builder.trackBackgroundEvents;
        sessionSampleRate = builder.sessionSampleRate;
    }

    public static final class Builder {
        private final String applicationId;
        private boolean trackUserInteractions;
        private long longTaskThresholdMs;
        private boolean trackBackgroundEvents;
        private float sessionSampleRate = 100f;

        public Builder(String applicationId) {
            this.applicationId = applicationId;
        }

        public Builder trackUserInteractions() {
            trackUserInteractions = true;
            return this;
        }

        public Builder trackLongTasks(long longTaskThresholdMs) {
            this.longTaskThresholdMs = longTaskThresholdMs;
            return this;
        }

        public Builder trackBackgroundEvents(boolean enabled) {
            trackBackgroundEvents = enabled;
            return this;
        }

        public Builder setSessionSampleRate(float sampleRate) {
            sessionSampleRate = sampleRate;
            return this;
        }

        public RumConfiguration build() {
            return new RumConfiguration(this);
        }
    }
}
