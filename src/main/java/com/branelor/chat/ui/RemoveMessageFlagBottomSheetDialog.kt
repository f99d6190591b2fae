/*
 * Shows a fully expanded bottom sheet with one button that asks the caller's
 * MessagesThreadViewModel to remove the flag from the given message. The sheet closes itself once
 * that view model reports messageFlagged as true. The caller must set viewModel before the view is
 * created and message before the button is tapped.
 */
package com.branelor.chat.ui

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.RemoveFlagBinding
import com.branelor.chat.ui.models.MessageUI
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemoveMessageFlagBottomSheetDialog :
    Hilt_RemoveMessageFlagBottomSheetDialog() {

    private lateinit var binding: RemoveFlagBinding
    /**
     * Not injected here; onViewCreated reads it, so it must be assigned before the sheet is shown.
     */
    lateinit var viewModel: MessagesThreadViewModel

    var message: MessageUI? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DataBindingUtil.inflate<RemoveFlagBinding>(
            layoutInflater,
            R.layout.fragment_remove_message_flag_bottom_sheet_dialog,
            container,
            false
        ).let {
            binding = it
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(true)
        binding.apply {
            removeFlagButton.setOnClickListener {
                // message!! throws if the caller never set it.
                viewModel.removeFlagFromMessage(message!!)
            }
        }
        // Only a true value dismisses; false leaves the sheet open.
        viewModel.messageFlagged.observe(viewLifecycleOwner, Observer {
            if (it)
                dismiss()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // On show, expands the sheet and skips the collapsed state, so dragging it down hides it
        // instead of stopping at a partial height.
        dialog.setOnShowListener { dia ->
            val dialogInstance = dia as? BottomSheetDialog ?: return@setOnShowListener
            val sheet =
                dialogInstance.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
        // Back on key-up dismisses directly and consumes the event; other keys pass through.
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

}
