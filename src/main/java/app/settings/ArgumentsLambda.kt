/*
 * Wraps a fragment in a no-argument function that returns either the fragment's arguments bundle
 * or the fragment itself, depending on the integer index.
 */
package app.settings

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ArgumentsLambda(
    private val index: Int,
    private val fragment: Fragment
) : Lambda<Any>(0), () -> Any {

    /**
     * Throws instead of returning null when the fragment has no arguments set.
     */
    private fun requireArguments(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")

    override fun invoke(): Any {
        return when (index) {
            4, 7, 10, 12, 16, 20, 22, 24, 26 -> requireArguments()
            else -> fragment
        }
    }
}
