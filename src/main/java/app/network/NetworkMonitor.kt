package app.network

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the device has a network the app can reach its servers through.
 */
interface NetworkMonitor {
    val isNetworkAvailable: StateFlow<Boolean>
}
