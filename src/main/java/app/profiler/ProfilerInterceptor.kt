package app.profiler

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The network profiler hook of the HTTP clients. No profiler is attached to this build, so every
 * request goes on unchanged.
 */
class ProfilerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
