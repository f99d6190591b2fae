/*
 * Wraps one of two actions as a one-argument function chosen by kind: kind 0 deletes entry index
 * from the given SupportDatabase and returns null, and any other kind always throws.
 */
package app.room.support

import database.SupportDatabase
import kotlin.jvm.internal.Lambda

class DbActionLambda(@JvmField val index: Int, @JvmField val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as SupportDatabase).deleteAt(index)
                null
            }
            else -> {
                (value as Number).toInt()
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
            }
        }
    }
}
