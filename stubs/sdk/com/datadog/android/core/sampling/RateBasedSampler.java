/*
 * Stand-in for Datadog's RateBasedSampler (not the vendor's code), written from the app's calls:
 * it keeps the sample rate (percent) it is given.
 */
package com.datadog.android.core.sampling;

public final class RateBasedSampler {
    private final float sampleRate;

    public RateBasedSampler(float sampleRate) {
        this.sampleRate = sampleRate;
    }
}
