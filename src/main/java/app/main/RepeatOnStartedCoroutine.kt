package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.app.main.activity.MainActivity

suspend fun MainActivity.repeatOnStartedCoroutine() {
    // Collection stops below STARTED and starts again on return, so the search fragment is touched
    // only while visible.
    this@repeatOnStartedCoroutine.repeatOnLifecycle(Lifecycle.State.STARTED) {
        mainViewModel.searchEvents.collect { event ->
            when (event) {
                is OnShowSearchBar -> {
                    mainGssFragment.showSearch()
                }

                is OnHideSearchBar -> {
                    mainGssFragment.hideSearch()
                }

                else -> return@collect
            }
        }
    }
}
