/*
 * Handles the first status value a LiveData emits: loading starts an animated drawable, while any
 * other status fades from the primary colour to a success or error colour, schedules a delayed
 * step on the main thread, stops the drawable and unregisters syncTool's animation callback.
 */
package app.forms.observers

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import com.branelor.media.forms.ui.FormsFragment
import com.branelor.palmsc.R
import listeners.StatusColorUpdateListener
import runnables.DelayedRunnable

class FormsStatusObserver(
    val originalFile: MutableLiveData<*>,
    val target: AnimatedVectorDrawable,
    val selectedPath: FormsFragment,
    val syncTool: MessagesListArgs
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // An emitted value that is not a Resource throws ClassCastException here, before the
        // observer is detached.
        val resource = value as Resource<*>
        // Observe only once: detach before handling the status.
        originalFile.removeObserver(this@FormsStatusObserver)
        if(resource is LoadingState) {
            target.start()
        }
        else{
            with(selectedPath) {
                val mainColor = resources.getColor(R.color.colorPrimary, null)
                // Only SuccessState picks colorSuccess; every other non-loading status, error or
                // otherwise, gets colorError.
                val accendColor = resources.getColor(
                    if (resource is SuccessState)
                        R.color.colorSuccess
                    else
                        R.color.colorError, null
                )

                ValueAnimator().apply {
                    setIntValues(mainColor, accendColor)
                    // ArgbEvaluator blends each colour channel, so the frames run from
                    // colorPrimary toward, say, colorSuccess over the 300 ms duration.
                    setEvaluator(ArgbEvaluator())
                    addUpdateListener(StatusColorUpdateListener(1, this@with, resource))
                    duration = 300L
                }.start()
                Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(16, resource, this), 1000L)
                target.stop()
                target.unregisterAnimationCallback(syncTool.callback)
            }
        }
    }
}
