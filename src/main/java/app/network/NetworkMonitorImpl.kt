package app.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the default network through the connectivity service once the application registers it.
 */
class NetworkMonitorImpl(private val application: Application) : NetworkMonitor {

    private val available = MutableStateFlow(false)
    override val isNetworkAvailable: StateFlow<Boolean> = available

    fun registerNetworkAvailabilityMonitoring() {
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)
        available.value = connectivityManager.activeNetwork != null
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                available.value = true
            }

            override fun onLost(network: Network) {
                available.value = false
            }
        })
    }
}
