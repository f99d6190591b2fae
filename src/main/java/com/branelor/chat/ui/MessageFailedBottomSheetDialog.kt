/*
 * Bottom sheet offering two actions on a failed message, resend and delete. Each action runs a
 * callback set by the caller and then closes the sheet. Callers assign the callbacks before
 * showing it. The view is inflated in onCreateView, and the click listeners are attached in
 * onViewCreated, which runs after the binding exists.
 */
package com.branelor.chat.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import androidx.databinding.DataBindingUtil
import app.ui.binding.CardActionsBinding
import com.branelor.palmsc.R

class MessageFailedBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Nullable stores behind the two properties below; while one is null, its card only dismisses
     * the sheet.
     */
    var resendCallback: (() -> Unit)? = null
    var deleteCallback: (() -> Unit)? = null

    /** The two callbacks under the names the thread screen and the buttons' listener use; unset, they do nothing. */
    var onResendMessageSelected: () -> Unit
        get() = resendCallback ?: {}
        set(value) {
            resendCallback = value
        }
    var onDeleteMessageSelected: () -> Unit
        get() = deleteCallback ?: {}
        set(value) {
            deleteCallback = value
        }

    /**
     * Assigned in onCreateView; it is lateinit, so reading it before that throws.
     */
    private lateinit var binding: CardActionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.message_failed_bottom_sheet_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.resendCard.setOnClickListener {
            resendCallback?.let { it() }
            // Dismissed after the callback runs, whether or not a callback was set.
            dismiss()
        }
        binding.deleteCard.setOnClickListener {
            deleteCallback?.let { it() }
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
