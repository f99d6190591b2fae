/*
 * Stand-in for Stetho's OkHttp network interceptor (Stetho is not served by Maven Central; not the
 * vendor's code), written from the app's call: it passes every request on unchanged and keeps
 * nothing; there is no inspector to report to.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
