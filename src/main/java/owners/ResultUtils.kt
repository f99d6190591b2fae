package owners

import androidx.lifecycle.ViewModelStoreOwner

/** Owner lookups for the view-model delegates. */
object ResultUtils {

    /** The owner behind the lazy value, resolved (and kept by the lazy) on first use. */
    fun resolveOwner(owner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = owner.value
}
