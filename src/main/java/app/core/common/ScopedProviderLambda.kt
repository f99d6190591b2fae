package app.core.common

import mt.z_2
import pt.h1_2

class ScopedProviderLambda(
    private val index: Int,
    private val owner: BaseFlowViewModel
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> z_2.a(owner.loadData())
        else -> h1_2(owner.getStateFlow())
    }
}
