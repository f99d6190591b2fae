package app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

// Shared lambda: even kinds 0, 2 and 4 yield the factory, all others the store
class ViewModelLambda(
    val activity: ComponentActivity,
    val switch: Int,
) : Function0<Any> {
    fun factory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun store(): ViewModelStore {
        return activity.viewModelStore
    }

    /**
     * Callers must cast the result; kinds 0, 2 and 4 return the factory, any other value,
     * negatives included, returns the store.
     */
    override fun invoke(): Any {
        return when (switch) {
            0, 2, 4 -> factory()
            else -> store()
        }
    }
}
