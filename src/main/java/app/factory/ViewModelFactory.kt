package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle.ViewModelFactoryDefaults
import app.shared.SharedViewModel

/**
 * A [ViewModelProvider.Factory] that creates one of two argument-less ViewModels,
 * chosen by [kind]: 0 creates a [DefaultViewModel], any other value a [SharedViewModel].
 */
class ViewModelFactory(
    val kind: Int,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so a modelClass that does not match the ViewModel chosen by kind
     * fails only where the caller uses the result, with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> DefaultViewModel()
            else -> SharedViewModel()
        } as T

    /**
     * Delegates to the shared default, which is expected to route back to the single-argument
     * create above.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        ViewModelFactoryDefaults.create(this, modelClass, extras)
}
