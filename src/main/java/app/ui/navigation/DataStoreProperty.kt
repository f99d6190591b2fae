package app.ui.navigation

import coroutines.CoroutineScope
import datastore.PreferenceStore

/** State for lazily creating the "firebase_session_settings" preferences store.  */
class FirebaseSessionDataStoreProperty(
    val produceMigrations: Function1<*, *>,
    val scope: CoroutineScope,
) {
    @Volatile
    var instance: PreferenceStore? = null

    /**
     * This also names the backing file, datastore/firebase_session_settings.preferences_pb, under
     * the app's files directory.
     */
    val name: String = "firebase_session_settings"

    val lock: Any = Any()
}
