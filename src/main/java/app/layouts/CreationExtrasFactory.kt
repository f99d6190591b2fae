/*
 * Builds view-model creation extras lazily: the owner is resolved only when invoked. Its default
 * extras are used when it offers a default factory, otherwise the empty extras.
 */
package app.layouts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFactory(
    val owner: Lazy<ViewModelStoreOwner>,
    // Every index resolves the extras the same way.
    val index: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = owner.value
        return (if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else CreationExtras.Empty)
    }
}
