package app.forms.details

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.attachments.AttachmentDialogs
import com.branelor.media.sytalix.details.models.QuestionUI
import com.google.android.material.timepicker.MaterialTimePicker
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Either confirms a picked time (id HOUR_INT) or opens the picker (any other id).
 */
class TimePickerClickListener(val picker: MaterialTimePicker, val holder:TimeQuestionViewHolder, val id:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            HOUR_INT -> {
                val formattedTime =
                    AttachmentDialogs.formatTime(picker.hour, picker.minute)
                with(holder.binding) {
                    // A chosen time clears the required-question error styling.
                    if (divider.isVisible) {
                        divider.visibility = View.GONE
                        rootLayout.background = null
                    }
                    inputLayout.error = null
                    inputEdit.setText(formattedTime)
                    (state as QuestionUI.DateTimeQuestion).timeText = formattedTime
                }
            }
            else -> {
                // Assumes the view context is a Hilt fragment wrapper around a FragmentActivity;
                // any other context makes the casts throw.
                val context = holder.binding.root.context as ViewComponentManager.FragmentContextWrapper
                picker.show(
                    (context.baseContext as FragmentActivity).supportFragmentManager,
                    null
                )
            }
        }
    }

    companion object{
        const val HOUR_INT = 0
    }
}
