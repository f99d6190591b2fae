/*
 * Adds data binding's Observable contract to the navigation base view model. Callbacks are kept in
 * a PropertyChangeRegistry that is created on first use, and both methods are final, so subclasses
 * cannot route around it.
 */
package app.core.common

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.databinding.Observable.OnPropertyChangedCallback

abstract class ObservableBaseViewModel : NavigationViewModel(), Observable {

    private val registry by lazy { PropertyChangeRegistry() }

    final override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        registry.add(callback)
    }

    final override fun removeOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        registry.remove(callback)
    }

}
