/*
 * Stand-in for Datadog's OkHttp TracingInterceptor (not the vendor's code), written from the app's
 * calls: it keeps the traced hosts and sampler it is given and passes every request on unchanged;
 * no trace headers are added and nothing is sent.
 */
package com.datadog.android.okhttp.trace;

import com.datadog.android.core.sampling.RateBasedSampler;
import com.datadog.android.trace.TracingHeaderType;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class TracingInterceptor implements Interceptor {
    private final String sdkInstanceName;
    private final Map<String, Set<TracingHeaderType>> tracedHosts;
    private final RateBasedSampler traceSampler;

    public TracingInterceptor(String sdkInstanceName, Map<String, Set<TracingHeaderType>> tracedHosts,
            RateBasedSampler traceSampler) {
        this.sdkInstanceName = sdkInstanceName;
        this.tracedHosts = tracedHosts;
        this.traceSampler = traceSampler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
