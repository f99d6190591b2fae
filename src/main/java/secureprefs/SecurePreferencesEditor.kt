package secureprefs

/** The editor of the app's encrypted preferences (app.prefs.SecurePrefs.prefs). */
typealias SecurePreferencesEditor = android.content.SharedPreferences.Editor
