/*
 * Stand-in for Datadog's OkHttp DatadogInterceptor (not the vendor's code), written from the app's
 * calls: it keeps the first-party hosts and sampler it is given and passes every request on
 * unchanged; nothing is traced or sent.
 */
package com.datadog.android.okhttp;

import com.datadog.android.core.sampling.RateBasedSampler;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DatadogInterceptor implements Interceptor {
    private final List<String> firstPartyHosts;
    private final RateBasedSampler traceSampler;

    public DatadogInterceptor(List<String> firstPartyHosts, RateBasedSampler traceSampler) {
        this.firstPartyHosts = firstPartyHosts;
        this.traceSampler = traceSampler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
