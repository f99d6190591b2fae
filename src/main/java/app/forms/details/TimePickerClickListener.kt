/*
 * Writes a picked time back into a question row. The picker's hour and minute are formatted once,
 * then put in the row's field and in the bound DateQuestion's timeText, and the row's error state
 * is cleared. Opening the picker needs the row's context to be a Hilt FragmentContextWrapper whose
 * base context is a FragmentActivity; either cast throws ClassCastException otherwise.
 */
package app.forms.details

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentDialogs
import com.google.android.material.timepicker.MaterialTimePicker
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.model.DateQuestion

/**
 * Either confirms a picked time (id HOUR_INT) or opens the picker (any other id); the holder is a
 * time question's or a date-and-time question's.
 */
class TimePickerClickListener(val picker: MaterialTimePicker, val holder: RecyclerView.ViewHolder, val id: Int) : View.OnClickListener {

    /**
     * Both secondary constructors only widen the holder type, so onClick chooses its branch by the
     * holder's runtime type.
     */
    constructor(picker: MaterialTimePicker, holder: TimeQuestionViewHolder, id: Int) : this(picker, holder as RecyclerView.ViewHolder, id)

    constructor(timePicker: MaterialTimePicker, viewHolder: DateTimeQuestionViewHolder, callbackType: Int) :
        this(timePicker, viewHolder as RecyclerView.ViewHolder, callbackType)

    override fun onClick(v: View?) {
        when (id) {
            HOUR_INT -> {
                val formattedTime =
                    AttachmentDialogs.formatTime(picker.hour, picker.minute)
                // A holder of any other type gets nothing written.
                when (holder) {
                    is TimeQuestionViewHolder -> with(holder.binding) {
                        // Only a time row has its divider and error border reset; a date-and-time
                        // row only has its field error cleared.
                        if (divider.isVisible) {
                            divider.visibility = View.GONE
                            rootLayout.background = null
                        }
                        inputLayout.error = null
                        inputEdit.setText(formattedTime)
                        (state as DateQuestion).timeText = formattedTime
                    }
                    is DateTimeQuestionViewHolder -> holder.binding.apply {
                        timeInputLayout.error = null
                        timeInput.setText(formattedTime)
                        (viewModel as DateQuestion).timeText = formattedTime
                    }
                }
            }
            else -> {
                val context = holder.itemView.context as ViewComponentManager.FragmentContextWrapper
                // The picker is shown on the activity's fragment manager with a null tag.
                picker.show(
                    (context.baseContext as FragmentActivity).supportFragmentManager,
                    null
                )
            }
        }
    }

    companion object{
        /**
         * Any id other than 0 makes onClick open the picker.
         */
        const val HOUR_INT = 0
    }
}
