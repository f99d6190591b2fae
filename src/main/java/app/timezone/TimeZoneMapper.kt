package app.timezone

import com.branelor.auth.provider.repository.models.TimeZoneItem

/** The server's time zones as list rows; zones without a name are dropped. */
class TimeZoneMapper {
    fun mapTimeZones(timeZones: List<TimeZoneItem>): List<TimeZoneUI> =
        timeZones.mapNotNull { zone ->
            val name = zone.name ?: return@mapNotNull null
            TimeZoneUI(name, zone.utcOffset ?: 0, zone.tzinfo != null)
        }
}
