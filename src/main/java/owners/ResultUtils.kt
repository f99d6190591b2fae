package owners

import androidx.lifecycle.ViewModelStoreOwner
import lazyvalues.LazyValue

/** Owner lookups of the fragment view-model factories. */
object ResultUtils {
    /** The owner, made on first use. */
    fun resolveOwner(ownerLazy: LazyValue): ViewModelStoreOwner = ownerLazy.value
}
