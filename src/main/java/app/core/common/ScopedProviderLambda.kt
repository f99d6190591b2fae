/*
 * Supplier chosen by index. 0 builds a new MutableStateFlow seeded with loadData, and any other
 * index returns a read-only view of the owner's state flow.
 */
package app.core.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScopedProviderLambda(
    private val index: Int,
    private val owner: BaseFlowViewModel<*>
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> MutableStateFlow(owner.loadData())
        else -> owner.getStateFlow().asStateFlow()
    }
}
