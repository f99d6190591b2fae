/*
 * Extension functions load the selected student's notes into the behavior view model state, send a
 * reply to a note, and connect the notes fragment to that view model. loadStudentNotes sets the
 * state to Loading and fetches notes for the selected class and ward on the IO dispatcher. It then
 * maps them into NoteUI rows with a formatted date. sendNoteMessage posts a reply and emits an
 * event that opens the resulting chat thread. The fragment starts the load first and then collects
 * events, and viewModelOwner returns its parent fragment, which throws if there is none.
 */
package app.behavior.ui

import app.chat.actions.toThreadUI
import androidx.fragment.app.Fragment
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.viewModelScope
import ar.currentDateConfig
import com.branelor.pbis.behavior.BehaviorViewModel
import com.branelor.pbis.behavior.StudentNotesFragment
import app.audio.Loading
import dd.NoteAuthorUI
import dd.NoteUI
import app.pbis.PbisAuthor
import app.pbis.StudentNote
import app.behavior.MessageFailure
import app.behavior.MessageSent
import app.behavior.NotesError
import app.behavior.NotesLoaded
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.isZero
import app.prefs.orFalse
import app.core.common.formatDate

fun BehaviorViewModel.loadStudentNotes() {
    uiState.update { it.copy(loadState = Loading) }
    // The repository call runs on the IO dispatcher, and the state is changed only through update,
    // which applies each change atomically.
    viewModelScope.launch(dispatchers.io) {
        val result = notesRepository.getStudentNotes(
            classesRepository.selectedClass.value.data.id,
            wardsRepository.selectedWard.value.id
        )
        // On NotesError nothing is changed, so loadState keeps the Loading value set above.
        when (result) {
            is NotesLoaded -> uiState.update { state ->
                state.copy(
                    loadState = RoomSQLiteQuery,
                    notes = result.notes.map { note ->
                        val dateTime = formatDate(note.createdAt, currentDateConfig().pattern)
                        // Lower-case the last two characters and capitalize the first one
                        val date = dateTime.replaceRange(
                            dateTime.length - 2,
                            dateTime.length,
                            dateTime.substring(dateTime.length - 2, dateTime.length).lowercase(Locale.ROOT)
                        ).replaceFirstChar { it.uppercase(Locale.ROOT) }
                        // The sixth argument is true only when indexOf finds this note at position
                        // 0, so with three notes the flags come out true, false, false.
                        NoteUI(
                            note.id,
                            note.title,
                            NoteAuthorUI(note.author.id),
                            note.message,
                            date,
                            result.notes.indexOf(note).isZero(),
                            note.canReply
                        )
                    },
                    canReply = result.notes.firstOrNull()?.canReply.orFalse()
                )
            }
            is NotesError -> Unit
        }
    }
}

/**
 * This runs on viewModelScope's main dispatcher, not dispatchers.io. studentId falls back to an
 * empty string when no student is selected.
 */
fun BehaviorViewModel.sendNoteMessage(noteUI: NoteUI, message: String) {
    viewModelScope.launch {
        val classId = classesRepository.selectedClass.value.data.id
        val studentId = uiState.value.selectedStudent?.id.orEmpty()
        // The note is rebuilt from the UI row, with an empty string and false for the two fields
        // that NoteUI does not carry here.
        val note = StudentNote(noteUI.id, noteUI.title, noteUI.message, PbisAuthor(noteUI.author.id), "", false)
        // On MessageSent the returned thread is converted and emitted as an OpenChatThread event,
        // and a MessageFailure emits nothing.
        when (val result = noteMessageRepository.sendMessage(classId, studentId, note, message)) {
            is MessageFailure -> Unit
            is MessageSent -> sendEvent(OpenChatThread(result.thread.toThreadUI()))
        }
    }
}

/**
 * events.collect never returns, which the Nothing return type requires. The load starts first, and
 * collecting ends only when the calling coroutine is cancelled.
 */
suspend fun StudentNotesFragment.observeStudentNotes(): Nothing {
    viewModel.loadStudentNotes()
    viewModel.events.collect { event -> handleEvent(event) }
}

/**
 * Each call builds a new adapter bound to the fragment's view model, so every row sends its
 * actions to that model.
 */
fun StudentNotesFragment.createNotesAdapter(): StudentNotesAdapter = StudentNotesAdapter(viewModel)

fun StudentNotesFragment.viewModelOwner(): Fragment = requireParentFragment()
