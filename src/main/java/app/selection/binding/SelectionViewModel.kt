package app.selection.binding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.prefs.Event
import items.SchoolItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * State of the selection dialog: the picked items, single or multiple choice, whether the owner
 * saves the selection itself (selectionActive) and the events the dialog reacts to.
 */
class SelectionViewModel : ViewModel() {

    val isSingleSelection = MutableLiveData(false)
    val isMinOneSelected = MutableLiveData(false)
    @JvmField
    val selectedItems = MutableLiveData<MutableList<SchoolItem>>(mutableListOf())
    @JvmField
    val isLoading = MutableLiveData(false)
    @JvmField
    val selectionActive = MutableStateFlow(false)
    /** The selection dialog's bar reads these: saving mode, the picked items and whether none is picked; nothing here fails. */
    @JvmField
    val hasSelection: StateFlow<Boolean> = selectionActive
    @JvmField
    val messagesLive: LiveData<MutableList<SchoolItem>> = selectedItems
    @JvmField
    val emptyLive: LiveData<Boolean> = selectedItems.map { it.isEmpty() }
    @JvmField
    val errorLive: LiveData<Boolean> = MutableLiveData(false)
    /** Saving is active: the done button saves the selection. */
    val selectionMode get() = selectionActive
    val saveResult = MutableLiveData<List<SchoolItem>?>()
    /** With saving active: the picked items the owner saves while the dialog stays open. */
    val savingResult = MutableLiveData<List<SchoolItem>?>()
    val dismissEvent = MutableSharedFlow<Unit>()

    val _textDialogEvent = MutableSharedFlow<Event<Pair<Int, Int>>>()
    val textDialogEvent = _textDialogEvent.asSharedFlow()

    /** The same flag: with saving active the dialog stays open while the owner saves. */
    val keepOpenWhileSaving get() = selectionActive

    fun updateSelectedItems(items: Array<SchoolItem>) {
        selectedItems.value = items.toMutableList()
    }

    fun loadDebouncedApi(isSavingActive: Boolean) {
        selectionActive.value = isSavingActive
    }

    /** With saving active the owner saves and hides the loading; otherwise the result closes the dialog. */
    fun setItems(items: List<SchoolItem>) {
        if (selectionActive.value) {
            isLoading.value = true
            savingResult.value = items
        } else saveResult.value = items
    }
}
