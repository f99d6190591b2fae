package app.analytics

import android.app.Application
import com.branelor.app.tracking.Analytics

/**
 * Where the app's analytics events go; the application creates it once in onCreate.
 */
interface AnalyticsSink {
    val application: Application

    fun trackEvent(eventName: String, properties: Map<String, Any>)

    fun create() {
        Analytics.setup(application)
    }
}
