package repository

import app.prefs.SecurePrefs

/** The school app's settings the home screens read; they are kept in the app's secure prefs. */
class ThemeRepository(val prefs: SecurePrefs) {
    /** The school app's settings: the secure prefs they are kept in. */
    val schoolApp: SecurePrefs get() = prefs
}
