/*
 * Implements LiveFeedStore on the given SharedPreferences, exposed as preferences.
 */
package livefeed.storage

import android.content.SharedPreferences

class SharedPreferencesLiveFeedStore(sharedPreferences: SharedPreferences) : LiveFeedStore {
    val preferences: SharedPreferences = sharedPreferences
}
