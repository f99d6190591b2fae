package viewmodel

import androidx.lifecycle.x1_2

/**
 * Pairs a class with the lambda that builds it; the factory picks it by exact class equality.
 */
class ViewModelInitializer<T: x1_2>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
