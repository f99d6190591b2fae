package app.bonfirechat.datastore

/**
 * The stored auto-init state FirebaseAutoInitController copies: whether the flag was loaded, the
 * cached flag and the subscribed handler.
 */
class DataStoreState(val enabled: Boolean, val value: Any?, val handler: Any)
