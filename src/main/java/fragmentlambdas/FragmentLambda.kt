package fragmentlambdas

import androidx.fragment.app.Fragment

/**
 * What a fragment's lazy lookups start from; [kind] picks it: 26 the fragment's arguments, any
 * other kind the fragment itself.
 */
class FragmentLambda<T>(private val kind: Int, private val fragment: Fragment) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        26 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    } as T
}
