package app.layouts

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFactory(
    val owner: Lazy<ViewModelStoreOwner>,
    // Every index resolves the store the same way.
    val index: Int
) : () -> ViewModelStore {
    /**
     * The lazy owner is resolved on each call, so the store is looked up only when first asked
     * for.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
