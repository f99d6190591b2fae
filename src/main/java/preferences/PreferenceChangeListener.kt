/*
 * Copies changes to the language code and default school id preferences into PreferencesStore's
 * state flows. It re-reads each value with the same defaults the store uses initially and ignores
 * any other key.
 */
package preferences

import android.content.SharedPreferences

class PreferenceChangeListener(
    private val store: PreferencesStore
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        when (key) {
            "preferred_language_code" -> store.language.value = store.sharedPreferences.getString("preferred_language_code", "")!!
            "default_school_id" -> store.schoolId.value = store.sharedPreferences.getLong("default_school_id", -1)
        }
    }

}
