/*
 * Runs RoomsMenuLaunchCoroutine for a fragment only while its view is at least STARTED. The block
 * is cancelled when the view drops below STARTED, and the call suspends until the view lifecycle
 * is destroyed.
 */
package app.pririlor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.pririlor.RoomsMenuFragment
import kotlinx.coroutines.CoroutineScope

internal class RoomsMenuFragmentCollector(val classMenuFragment: RoomsMenuFragment) :
    suspend (CoroutineScope) -> Unit {
    // Runs the launch block each time the view lifecycle reaches STARTED.
    override suspend fun invoke(invoke: CoroutineScope) {
        classMenuFragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            RoomsMenuLaunchCoroutine(classMenuFragment, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
