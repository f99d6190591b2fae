package app.core.common

import androidx.lifecycle.ViewModel
import com.bumptech.glide.c_2
import kj.o_2
import kotlinx.coroutines.launch
import app.navigation.state.k0_2

abstract class NavigationViewModel : ViewModel() {

    val navigationChannel = o_2.b(0, null, 7)

    fun navigate(direction: k0_2) {
        c_2.m(this).launch {
            navigationChannel.a(NavigateTo(directions = direction))
        }
    }

    fun navigateBack() {
        c_2.m(this).launch {
            navigationChannel.a(AppDefaults)
        }
    }
}
