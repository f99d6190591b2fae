/*
 * Sends custom analytics events to the shared Analytics instance, acting as this app's
 * AnalyticsSink. It also holds private state flows for user, group, role and selection values.
 */
package app.analytics

import android.app.Application
import app.audio.DispatchersProvider
import com.branelor.app.tracking.Analytics
import com.branelor.app.tracking.AnalyticsEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticsTracker(
    override val application: Application,
    scope: CoroutineScope,
    dispatchers: DispatchersProvider,
) : AnalyticsSink {

    /**
     * Each of these flows starts as null. As a MutableStateFlow, each keeps only its latest value.
     */
    private val userId = MutableStateFlow<String?>(null)
    private val groupId = MutableStateFlow<String?>(null)
    private val role = MutableStateFlow<String?>(null)
    private val selectedName = MutableStateFlow("")
    private val selectedId = MutableStateFlow<String?>(null)

    /**
     * Custom events are events that we manually track.
     */
    override fun trackEvent(eventName: String, properties: Map<String, Any>) {
        // The name and the properties map are passed on unchanged, tagged CUSTOM, to the instance
        // that getInstance returns.
        Analytics.getInstance().track(
            AnalyticsEventType.CUSTOM,
            eventName,
            properties
        )
    }
}
