package app.auth.api

import app.prefs.ApiResponse
import com.branelor.auth.provider.repository.models.TimeZoneItem
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Time-zone list flow emitter.
 * Calls `time_zones.json` and emits the wrapped
 * `ApiResponse<List<TimeZoneItem>>` result.
 */
class FetchTimeZonesCollector(private val repository: AuthRepository) {
    /**
     * A single emission carries either the list or the error state; nothing is cached here.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<List<TimeZoneItem>?>>) {
        val response = d_2.V {
            repository.api.getTimeZones()
        }
        collector.emit(response)
    }
}
