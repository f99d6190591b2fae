package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.common.StyleableIds
import app.ui.widgets.DownloadProgressRunnable
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton

/**
 * A download button that turns into a progress wheel while the download runs and shows a check
 * when it succeeded or a warning when it failed. Every state change is applied by a posted update.
 */
class DownloadButtonProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class State { INITIAL, LOADING, ERROR, SUCCESS }

    var state: State = State.INITIAL
        private set

    /** Whether a tap in the initial state starts [onClick]. */
    @JvmField
    var clickable = false

    var onClick: () -> Unit = {}

    private val button: MaterialButton
    private val progressLoading: ProgressBar
    private val initialIcon: Int
    private val successIcon: Int
    private val errorIcon: Int

    init {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.download_progress_button, this, true)
        button = binding.root.findViewById(R.id.download_button)
        progressLoading = binding.root.findViewById(R.id.progress_loading)
        // Taps go to this view, not to the inner button.
        button.isClickable = false
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.DownloadProgressButton)
        initialIcon = attributes.getResourceId(0, R.drawable.ic_attachment)
        successIcon = attributes.getResourceId(1, R.drawable.ic_success)
        errorIcon = attributes.getResourceId(2, R.drawable.ic_error)
        attributes.recycle()
        runPostedUpdate(this)
        // A tap runs the click action in the initial state (ClickHandler 15).
        setOnClickListener(app.home.feed.ClickHandler(15, this))
    }

    /** Clicks in the initial state run [listener]. */
    fun setInitLoadingClick(listener: () -> Unit) {
        onClick = listener
        clickable = true
        post(DownloadProgressRunnable(this, 1))
    }

    fun setInitial() = setState(State.INITIAL)

    fun setLoading() = setState(State.LOADING)

    fun setError() = setState(State.ERROR)

    fun setSuccess() = setState(State.SUCCESS)

    private fun setState(newState: State) {
        state = newState
        post(DownloadProgressRunnable(this, 0))
    }

    companion object {
        /** Shows the current state: the wheel while loading, else the button with the state's icon. */
        @JvmStatic
        fun runPostedUpdate(view: DownloadButtonProgress) {
            view.progressLoading.isVisible = view.state == State.LOADING
            view.button.isVisible = view.state != State.LOADING
            view.button.icon = ContextCompat.getDrawable(
                view.context,
                when (view.state) {
                    State.SUCCESS -> view.successIcon
                    State.ERROR -> view.errorIcon
                    else -> view.initialIcon
                }
            )
            runPostedRefresh(view)
        }

        /** The button takes taps only while a click action is set. */
        @JvmStatic
        fun runPostedRefresh(view: DownloadButtonProgress) {
            view.button.isEnabled = view.clickable
        }
    }
}
