package androidx.lifecycle

/**
 * A module the application component is built with (DispatchingProvider passes two of them); the
 * component keeps it and reads nothing from it.
 */
class m1_2(val source: Any? = null)
