/*
 * Holds the network info provider and logger, and keeps the application context through a weak
 * reference.
 */
package connectivity

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger
import netinfo.NetworkInfoProvider

internal class ConnectivityContext(
    val networkInfoProvider: NetworkInfoProvider,
    appContext: Context,
    val internalLogger: Logger,
) {

    private val appContextRef = WeakReference(appContext)

    /**
     * Returns null once the context has been garbage collected.
     */
    fun getAppContext(): Context? {
        return appContextRef.get()
    }
}
