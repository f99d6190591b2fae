/*
 * Holds a lazily built value from DispatchLambda with index 25 and a default build SDK version
 * provider.
 */
package session

import app.dining.ui.DispatchLambda
import sdkversion.DefaultBuildSdkVersionProvider

internal class SdkVersionHolder {
    /**
     * In PUBLICATION mode, concurrent first reads may each run the initializer, but only the first
     * result is kept.
     */
    val lazyVersionProvider: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.PUBLICATION,
        DispatchLambda(25, DefaultBuildSdkVersionProvider())
    )
}
