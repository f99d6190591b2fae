/*
 * A bottom sheet of actions for one document. Before it is shown, the caller must set
 * documentOptions and documentClickListener, and should set isPreviewFlow and canShowPreview.
 * onCreateView binds the document. onViewCreated hides options based on the flow and attaches a
 * BottomSheetClickListener, with a mode number, to each option. When the storage permission
 * request is granted, the sheet dismisses itself and sends DownloadDocument for the same document.
 */
package com.branelor.materials.documents.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.documents.binding.DocumentsInteractionDialogBindingBase
import app.files.PermissionsManagerImpl
import app.documents.binding2.BottomSheetClickListener
import app.documents.events.DocumentOptionsEvent
import app.documents.events.DownloadDocument
import app.ui.dialogs.BottomSheetShowListener
import app.chat.actions.DialogKeyListener
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class DocumentsBottomSheetDialog : Hilt_DocumentsBottomSheetDialog() {

    private lateinit var binding: DocumentsInteractionDialogBindingBase
    /**
     * onCreateView reads this, so it must be assigned before the dialog's view is created.
     * Otherwise the lateinit access throws.
     */
    lateinit var documentOptions: DocumentOptions

    /**
     * This is invoked from the permission result. If it was never set, a grant would throw.
     */
    lateinit var documentClickListener: (DocumentOptionsEvent) -> Unit
    var isPreviewFlow = false
    var canShowPreview = false

    lateinit var permissionsManager: PermissionsManagerImpl

    /**
     * Registered in a property initializer, which runs during construction. That satisfies the
     * rule that registerForActivityResult is called before the fragment is created.
     */
    val activityLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // With the storage permission the download goes ahead, as on API 30 and up.
            if (granted) {
                // On denial nothing happens, and the sheet stays open.
                dialog?.dismiss()
                documentClickListener.invoke(DownloadDocument(documentOptions))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent and attach set to false, so the dialog attaches the
        // returned root itself.
        val binding =
            DocumentsInteractionDialogBindingBase.inflate(
                inflater,
                null,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setDocumentOptions(this@DocumentsBottomSheetDialog.documentOptions)
        // The binding is stored for onViewCreated, which runs after this method returns.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Example: with isPreviewFlow true, canShowPreview true and a DocumentPreviewFragment
        // parent, the preview option is hidden because that document is already on screen. A
        // folder or link in this flow also loses the download option.
        if (isPreviewFlow) {
            binding.previewOption.visibility =
                if (canShowPreview && parentFragment !is DocumentPreviewFragment) View.VISIBLE else View.GONE
            binding.listOnlyOption.visibility = View.GONE
            binding.secondaryListOption.visibility = View.GONE
            if (documentOptions.isFolder() || documentOptions.isLink()) {
                binding.downloadOption.visibility = View.GONE
            }
        } else {
            // Outside the preview flow, only the preview-flow option is hidden.
            binding.previewFlowOption.visibility = View.GONE
        }
        // Listeners are attached whether or not an option is visible. Mode 1 is shared by
        // previewFlowOption and listOnlyOption.
        binding.downloadOption.setOnClickListener(BottomSheetClickListener(this, 0))
        binding.previewFlowOption.setOnClickListener(BottomSheetClickListener(this, 1))
        binding.secondaryListOption.setOnClickListener(BottomSheetClickListener(this, 4))
        binding.previewOption.setOnClickListener(BottomSheetClickListener(this, 3))
        binding.listOnlyOption.setOnClickListener(BottomSheetClickListener(this, 1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Both listeners receive the dialog or fragment together with mode 2.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 2))
        dialog.setOnKeyListener(DialogKeyListener(this, 2))
        return dialog
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
