/*
 * Customizes one of several bottom sheet fragments once its dialog is shown, choosing the work by
 * kind. Kind 0 and the default case inflate a done button bound to the fragment's view model into
 * the sheet's coordinator. Kinds 1 and 2 lock the sheet against dragging. Each branch casts
 * fragment to a specific dialog class, so kind must match the fragment passed in or the cast
 * throws.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.FrameButtonBinding
import app.ui.binding2.MaterialButtonBinding
import app.ui.click.ClickDispatcher
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import runnables.BindingPostAction
import app.selection.binding.SelectionClickListener
import app.selection.binding.SelectionQueryListener
import app.databinding.views.SelectionBarBinding
import app.databinding.views.SelectionBarBindingImpl
import sheets.SheetDialog

class BottomSheetShowListener(
    dialog: SheetDialog,
    val fragment: BottomSheetDialogFragment,
    val kind: Int
) : DialogInterface.OnShowListener {
    /**
     * Kept as a plain Dialog; kinds 1 and 2 cast it back to SheetDialog.
     */
    val dialog: Dialog = dialog

    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                val shownDialog = dialog
                val filtersDialog = fragment as FiltersBottomSheetDialog
                val group = shownDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                val inflater = LayoutInflater.from(filtersDialog.requireContext())
                // Inflated without attaching so that the root can be added to the coordinator
                // explicitly below.
                val doneBinding = DataBindingUtil.inflate<MaterialButtonBinding>(
                    inflater, R.layout.filters_dialog_done_button, group, false, null
                )
                val state = filtersDialog.viewModel
                val bindingImpl = doneBinding as FrameButtonBinding
                // Sets the view model on the binding, marks its dirty bit 1, notifies property id
                // 46 and schedules a rebind so the button binds to that model.
                bindingImpl.viewModel = state
                synchronized(bindingImpl) {
                    bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
                }
                bindingImpl.notifyPropertyChanged(46)
                bindingImpl.requestRebind()
                group.addView(doneBinding.root)
                // Posted to the root's message queue, so it runs on the UI thread after this
                // listener returns.
                doneBinding.root.post(BindingPostAction(14, filtersDialog, doneBinding))
                return
            }

            1 -> {
                val shownDialog = dialog as SheetDialog
                val flagDialog = fragment as RemoveMessageFlagBottomSheetDialog
                // If the sheet view is missing, nothing changes. BottomSheetBehavior.from throws
                // if the view's CoordinatorLayout params carry no BottomSheetBehavior.
                val view = shownDialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    val behavior = (BottomSheetBehavior.from(view))
                    // With dragging disabled, the user cannot drag the sheet; the fragment view is
                    // then asked to lay out again.
                    behavior.isDraggable = false
                    val fragmentView = flagDialog.view
                    fragmentView?.requestLayout()
                }
                return
            }

            2 -> {
                val shownDialog = dialog as SheetDialog
                val documentsDialog = fragment as DocumentsBottomSheetDialog
                val view = shownDialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    val behavior = (BottomSheetBehavior.from(view))
                    behavior.isDraggable = false
                    val fragmentView = documentsDialog.view
                    fragmentView?.requestLayout()
                }
                return
            }
            else -> {
                setupDoneButton()
            }
        }
    }

    /**
     * Same pattern as kind 0, applied to a SelectionBottomSheetDialog, plus wiring of the dialog's
     * own controls.
     */
    private fun setupDoneButton() {
        val shownDialog = dialog
        val selectionDialog = fragment as SelectionBottomSheetDialog<*>
        val coordinator = shownDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
        val inflater = LayoutInflater.from(selectionDialog.requireContext())
        val doneButtonBinding = DataBindingUtil.inflate<SelectionBarBinding>(
            inflater, R.layout.selection_dialog_done_button, coordinator, false, null
        )
        val state = selectionDialog.viewModel
        val bindingImpl = doneButtonBinding as SelectionBarBindingImpl
        bindingImpl.viewModel = state
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.notifyPropertyChanged(46)
        bindingImpl.requestRebind()
        // Stored on the dialog before the post and the selectionMode check, both of which read it
        // back through selectionDialog.doneBinding.
        selectionDialog.doneBinding = doneButtonBinding
        coordinator.addView(doneButtonBinding.root)

        selectionDialog.doneBinding.root.post(androidx.activity.b_2(21, selectionDialog))
        // In selection mode, the done bar's cancelButton shows the save string instead.
        if (selectionDialog.viewModel.selectionMode.value) {
            selectionDialog.doneBinding.cancelButton.text = selectionDialog.getString(R.string.save)
        }
        // Listeners on the dialog's main binding for cancel, search open, search close and query
        // text changes.
        selectionDialog.binding.cancelButton.setOnClickListener(SelectionClickListener(0, selectionDialog))
        selectionDialog.binding.filterEditText.setOnSearchClickListener(ClickDispatcher(24, shownDialog, selectionDialog))
        selectionDialog.binding.filterEditText.setOnCloseListener(androidx.fragment.app.f0_2(16, selectionDialog))
        selectionDialog.binding.filterEditText.setOnQueryTextListener(SelectionQueryListener(selectionDialog))
    }
}
