/*
 * Builds a new list adapter over the fragment's view model on each call: factoryId 0 yields
 * FeatureAdapter, 1 yields ClassAdapter, and any other value yields WardAdapter.
 */
package app.pririlor.coroutines

import com.branelor.pririlor.RoomsMenuFragment

class AdapterFactoryLambda(
    val fragment: RoomsMenuFragment,
    val factoryId: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (factoryId) {
            0 -> {
                return FeatureAdapter(fragment.viewModel)
            }

            1 -> {
                return ClassAdapter(fragment.viewModel)
            }

            else -> {
                return WardAdapter(fragment.viewModel)
            }
        }
    }
}
