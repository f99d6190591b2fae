/*
 * Copies the entries of a starting CreationExtras into its own map. Callers can then read or
 * replace values by typed key.
 */
package viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    /**
     * The cast is unchecked, so a wrong type surfaces only where the value is used.
     */
    operator fun <T> get(key: CreationExtrasKey<T>): T? = map[key] as T?

    operator fun <T> set(key: CreationExtrasKey<T>, t: T?) {
        map[key] = t
    }
}
