package app.main

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.app.main.activity.MainActivity

suspend fun MainActivity.repeatOnStartedCoroutine() {
    // Collection stops below STARTED and starts again on return, so the fragments container is
    // touched only while visible.
    this@repeatOnStartedCoroutine.repeatOnLifecycle(Lifecycle.State.STARTED) {
        mainViewModel.searchEvents.collect { event ->
            when (event) {
                is ClassworkEvent -> {
                    binding.contentFrame.visibility = View.VISIBLE
                }

                is StreamEvent -> {
                    binding.contentFrame.visibility = View.GONE
                }

                else -> return@collect
            }
        }
    }
}
