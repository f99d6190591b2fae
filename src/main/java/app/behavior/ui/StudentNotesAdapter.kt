/*
 * Lists a student's notes as collapsible rows, and an expanded row lets the user type and send a
 * reply. A row never changes its own state. Expanding, collapsing and cancelling send an
 * UpdateNote action to the view model, carrying a copy of the row with isExpanded changed, and
 * sending calls sendNoteMessage. The row is redrawn only from the list the adapter receives next.
 * DIFF_CALLBACK matches rows by id.
 */
package app.behavior.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.branelor.pbis.behavior.BehaviorViewModel
import dd.NoteUI
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.BaseViewHolder
import ed.StudentNoteListItemBinding
import app.core.common.DebouncedClickListener

class StudentNotesAdapter(val viewModel: BehaviorViewModel) :
    BaseListAdapter<NoteUI, StudentNotesAdapter.StudentNoteViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: StudentNoteViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun createHolder(parent: RecyclerView, viewType: Int): StudentNoteViewHolder {
        val binding = StudentNoteListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StudentNoteViewHolder(binding)
    }

    /**
     * The holder is declared inner so that its click handlers can reach the adapter's viewModel.
     */
    inner class StudentNoteViewHolder(val binding: StudentNoteListItemBinding) : BaseViewHolder(binding) {

        fun bind(noteUI: NoteUI) {
            with(binding) {
                tvTeachersNoteDate.text = noteUI.date
                tvTeachersNoteText.text = noteUI.message
                // The message section is only shown for the expanded note
                ivExpandCollapse.isVisible = !noteUI.isExpanded
                clTeachersNoteWrapper.isVisible = noteUI.isExpanded
                noteMessageSeparator.isVisible = noteUI.isExpanded
                tvSendMessage.isVisible = noteUI.isExpanded
                tvCharactersCount.isVisible = noteUI.isExpanded
                tilMessageWrapper.isVisible = noteUI.isExpanded
                btnCancelMessage.isVisible = noteUI.isExpanded
                btnSendMessage.isVisible = noteUI.isExpanded
                // The date is bold only while the note is expanded.
                tvTeachersNoteDate.typeface = if (noteUI.isExpanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                // Tapping the date collapses the note and tapping the icon expands it. The icon is
                // hidden while the note is expanded, so from there the date or cancel are the ways
                // to collapse it.
                tvTeachersNoteDate.setOnClickListener {
                    viewModel.onAction(UpdateNote(noteUI.copy(isExpanded = false)))
                }
                ivExpandCollapse.setOnClickListener {
                    viewModel.onAction(UpdateNote(noteUI.copy(isExpanded = true)))
                }
                etMessageText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // The counter shows the current text length, or 0 when the text is null.
                        // For "Hello" it shows 5.
                        tvCharactersCount.text = (s?.length ?: 0).toString()
                    }
                })
                // The message is read from the field when the click fires, and it is sent with the
                // noteUI captured at this bind.
                btnSendMessage.setOnClickListener(DebouncedClickListener {
                    viewModel.sendNoteMessage(noteUI, etMessageText.text.toString())
                })
                // Cancel collapses the note the same way that tapping the date does.
                btnCancelMessage.setOnClickListener(DebouncedClickListener {
                    viewModel.onAction(UpdateNote(noteUI.copy(isExpanded = false)))
                })
                // Applies pending data binding changes at once, so the row holds the new values
                // before it is laid out.
                executePendingBindings()
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NoteUI>() {
            // Rows match by id, so a note whose expanded flag or text changes is rebound in place
            // rather than removed and reinserted. Full equality then decides whether it needs
            // rebinding at all.
            override fun areItemsTheSame(oldItem: NoteUI, newItem: NoteUI): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NoteUI, newItem: NoteUI): Boolean = oldItem == newItem
        }
    }
}
