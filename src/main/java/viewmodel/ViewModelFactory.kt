/*
 * Builds view models by comparing the requested class with each initializer's class and calling
 * any match with the extras. Creation without extras is not supported.
 */
package viewmodel

import androidx.lifecycle.a2_2
import androidx.lifecycle.ViewModel

class ViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : a2_2 {
    private val initializers: Array<out ViewModelInitializer<*>> = initializers
    /**
     * Always throws, so callers must use the overload that takes extras.
     */
    override fun <T : ViewModel> a(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> b(modelClass: Class<T>, extras: MutableCreationExtras): T {
        var viewModel: T? = null
        // Every matching initializer is run; the last one determines the result
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // If no initializer's class equals modelClass, creation fails with the class name in the
        // message.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
