/*
 * Gson TypeToken subclass capturing the generic Map<String, BadgeDTO> type for deserialization.
 */
package app.badges.api

import com.branelor.badges.remote.models.BadgeDTO
import com.google.gson.reflect.TypeToken

class BadgeMapTypeToken : TypeToken<Map<String, BadgeDTO>>()
