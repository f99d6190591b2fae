package com.branelor.selectionbottomdialog

import androidx.fragment.app.FragmentManager
import app.attachments.AttachmentDialogs
import items.SchoolItem

/**
 * The settings screens open the selection dialog under these names; both go through
 * AttachmentDialogs.showSelectionDialog. A dialog that reports each click picks one item; one that
 * does not dismiss on a pick stays open while the choice is saved.
 */
fun SelectionBottomSheetDialog.Companion.showSelectionDialog(
    manager: FragmentManager,
    title: String,
    items: Array<out SchoolItem>,
    selectedItems: Array<out SchoolItem>,
    onlySingleSelection: Boolean = false,
    singleSelectAutoDismiss: Boolean = false,
    notifyItemClick: Boolean = false,
    onItemSelected: (SchoolItem?) -> Unit = {},
    onItemsSelected: (List<SchoolItem>) -> Unit = {}
): SelectionBottomSheetDialog<SchoolItem> {
    val dialog = AttachmentDialogs.INSTANCE.showSelectionDialog(
        manager,
        title,
        items,
        selectedItems,
        singleSelection = onlySingleSelection || notifyItemClick,
        isSavingActive = !singleSelectAutoDismiss
    )
    dialog.onSingleSelectionResult = onItemSelected
    dialog.onMultipleSelectionResult = onItemsSelected
    return dialog
}

/** Groups listed under their schools' headers, several may be picked; the dialog stays open while they are saved. */
fun SelectionBottomSheetDialog.Companion.showMultiSelectionDialog(
    fragmentManager: FragmentManager,
    title: String,
    items: Array<out SchoolItem>,
    preSelectedItems: Array<out SchoolItem>
): SelectionBottomSheetDialog<SchoolItem> =
    AttachmentDialogs.INSTANCE.showSelectionDialog(fragmentManager, title, items, preSelectedItems)
