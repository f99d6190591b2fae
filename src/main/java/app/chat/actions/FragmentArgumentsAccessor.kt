/*
 * Wraps a fragment in a zero-argument function whose integer mode picks the result. The arguments
 * bundle, the activity's view-model store and the factory are read only when invoke runs, so the
 * fragment must by then have arguments or be attached to an activity.
 */
package app.chat.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Shared lambda: depending on mode, yields the fragment's arguments, its activity's
// view-model store or factory, or the fragment itself
class FragmentArgumentsAccessor(val mode: Int, val owner: Fragment) :
    Lambda<Any>(0), Function0<Any> {

    fun argumentsBundle(): Bundle {
        // Throws rather than returning null, so callers always get a non-null Bundle.
        return owner.arguments
            ?: throw IllegalStateException("Fragment $owner has null arguments")
    }

    fun activityViewModelFactory(): ViewModelProvider.Factory {
        return owner.requireActivity().defaultViewModelProviderFactory
    }

    fun activityViewModelStore(): ViewModelStore {
        return owner.requireActivity().viewModelStore
    }

    override fun invoke(): Any {
        return when (mode) {
            // Example: mode 9 returns the activity's ViewModelStore, while an unlisted mode such
            // as 0 returns the fragment itself.
            1, 5, 7, 12, 19, 20, 24, 26 -> argumentsBundle()
            9, 17, 22 -> activityViewModelStore()
            10, 18, 23 -> activityViewModelFactory()
            else -> owner
        }
    }
}
