package preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class PreferencesStore(
    /**
     * Native [SharedPreferences] to access preference data
     */
    val sharedPreferences: SharedPreferences,
) : PreferenceSource {

    /**
     * An internal listener instance to be attached to the
     * preference system for detecting changes
     * to particular values
     */
    private val updateListener = PreferenceChangeListener(this)

    /**
     * Flows up user's preferred language code
     */
    override val language: MutableStateFlow<String> =
        run {
            // Both flows start from the stored values; an absent key gives "" here and -1 for the
            // school id.
            val lang = sharedPreferences.getString("preferred_language_code", "")!!
            MutableStateFlow(lang)
        }

    /**
     * Flows up the user's default school id selected in the
     * preference system
     */
    override val schoolId: MutableStateFlow<Long> =
        run {
            val ids = sharedPreferences.getLong("default_school_id", -1)
            MutableStateFlow(ids)
        }

    /**
     * Runs after both flows are initialised, so a callback never reaches an unset flow. The
     * listener is kept as a field because SharedPreferences does not keep listeners strongly
     * referenced.
     */
    init {
        /**
         * Attach the internal update listener to the SharedPreferences
         * to listen for changes and update accordingly
         */
        sharedPreferences.registerOnSharedPreferenceChangeListener(updateListener)
    }

}
