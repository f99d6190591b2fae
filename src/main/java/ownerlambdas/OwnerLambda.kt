package ownerlambdas

import androidx.lifecycle.ViewModelStoreOwner

/** The view-model store owner a lookup uses: what [producer] gives. [kind] names the lookup. */
class OwnerLambda(
    private val producer: () -> ViewModelStoreOwner,
    val kind: Int,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
