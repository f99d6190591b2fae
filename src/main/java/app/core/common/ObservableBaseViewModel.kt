package app.core.common

import androidx.databinding.h_2
import androidx.databinding.l_2
import androidx.databinding.q_2

abstract class ObservableBaseViewModel : NavigationViewModel(), h_2 {

    private val registry by lazy { l_2() }

    final override fun b(callback: q_2) {
        registry.f(callback)
    }

    final override fun c(callback: q_2) {
        registry.a(callback)
    }

}
