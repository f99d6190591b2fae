package utils

import android.os.Bundle

/**
 * String and argument helpers shared by the generated and hand-written code.
 */
object HashUtils {

    /** Joins the parts' texts, in order, into one string. */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        parts.forEach { builder.append(it) }
        return builder.toString()
    }

    @JvmStatic
    fun append(text: Any?, suffix: String): String = StringBuilder().append(text).append(suffix).toString()

    /**
     * Whether [bundle] holds [key]; the bundle reads its parcelables with the class loader of [owner].
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, owner: Class<*>, key: String): Boolean {
        bundle.classLoader = owner.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, owner: Class<*>, key: String): Boolean =
        hasArgument(bundle, name, owner, key)
}
