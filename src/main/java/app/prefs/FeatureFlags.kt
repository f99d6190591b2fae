/*
 * Answers flag queries from two sources: a fixed list of names goes to the LaunchDarkly client,
 * and every other name goes to a private SharedPreferences file written by putValue and
 * setBoolean.
 */
package app.prefs

import android.app.Application
import android.content.Context
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig

class FeatureFlags(application: Application)  {

    /**
     * A start wait of 0 lets init return before flags arrive, so early reads may see the false
     * default.
     */
    val client: LDClient? = LDClient.init(
        application,
        LDConfig(hashMapOf("default" to "YOUR_LAUNCHDARKLY_MOBILE_KEY")),
        LDContext.create(""),
        0
    )

    val prefs = application.getSharedPreferences("feature_flags_prefs", Context.MODE_PRIVATE)
    private val clientFlagNames = listOf("enabled_behavior", "rooms-materials-vue", "rooms-messages-voice-memos", "rooms-messages-seen-receipts", "rooms-messages-translations")


    /**
     * A null client or an unset preference both give false.
     */
    fun getFlag(flagName: String): Boolean {
        return if (clientFlagNames.contains(flagName)) {
            client?.boolVariation(flagName, false).orFalse()
        } else
            prefs.getBoolean(flagName, false)
    }

    /**
     * Values other than Int, Boolean, Long or String are stored as their toString text, so a
     * Double 1.5 becomes "1.5", and getIntFlag on that key would throw ClassCastException.
     */
    fun putValue(value: Any, flagName: String) {
        when(value){
            is Int -> prefs.edit().putInt(flagName, value).apply()
            is Boolean -> prefs.edit().putBoolean(flagName, value).apply()
            is Long -> prefs.edit().putLong(flagName, value).apply()
            is String -> prefs.edit().putString(flagName, value).apply()
            else -> prefs.edit().putString(flagName, value.toString()).apply()
        }
    }

    /**
     * A number stored with putValue; null while none is stored.
     */
    fun getIntFlag(flagName: String): Int? =
        if (prefs.contains(flagName)) prefs.getInt(flagName, 0) else null

    fun setBoolean(flagName: String, value: Boolean) {
        prefs.edit().putBoolean(flagName, value).apply()
    }
}
