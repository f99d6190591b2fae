/*
 * A dialog with an optional title, an HTML message and up to two buttons. The caller sets the
 * public properties before it is shown, and onCreateView reads them once to fill the views. A null
 * or empty title hides the title, and a null button text hides that button. The window background
 * is made transparent, so only the inflated layout is drawn. The show helper sets only the title,
 * the message and the cancel callback, so its dialogs never show the action button.
 */
package com.branelor.core.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import base.InstructionDialogClickListener
import com.branelor.palmsc.R
import app.databinding3.ConfirmDialogBinding

class InstructionDialog : DialogFragment() {

    private lateinit var binding: ConfirmDialogBinding

    /**
     * A string resource id. Null, the default, hides the action button.
     */
    var actionButtonText: Int? = null
    var title: String? = null
    var message: String? = null
    /**
     * Both default to doing nothing, so the callbacks are never null.
     */
    var onCancelClick: () -> Unit = {}
    var onActionClick: () -> Unit = {}
    /**
     * Defaults to R.string.got_it, so the cancel button shows unless this is set to null.
     */
    var cancelButtonText: Int? = R.string.got_it

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.instructions_dialog, group, false)

        binding.titleView.text = title ?: ""
        // Both a null title and an empty title end up as empty text and hide the view.
        binding.titleView.visibility = if (binding.titleView.text.isEmpty()) View.GONE else View.VISIBLE

        // Copied into a local value so the null check smart-casts the mutable property.
        val cancelText = cancelButtonText
        if (cancelText != null) {
            binding.cancelButton.setText(cancelText)
            binding.cancelButton.visibility = View.VISIBLE
        } else {
            binding.cancelButton.visibility = View.GONE
        }

        val actionText = actionButtonText
        if (actionText != null) {
            binding.actionButton.setText(actionText)
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }

        // A null message gives empty text. On API 24 and above the flags form of fromHtml is used,
        // and older versions use the single-argument Html.fromHtml.
        binding.messageView.text = message?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, 63)
            } else {
                Html.fromHtml(it)
            }
        } ?: ""
        // Lets a long message scroll inside its text view.
        binding.messageView.movementMethod = ScrollingMovementMethod()
        binding.cancelButton.setOnClickListener(InstructionDialogClickListener(this, 0))
        binding.actionButton.setOnClickListener(InstructionDialogClickListener(this, 1))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is null-checked, and a dialog without one keeps its default background.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    companion object {
        /** Shows the dialog with [title] and the HTML text [htmlContent]; [onClose] runs when its button closes it. */
        fun show(fragmentManager: FragmentManager, title: String?, htmlContent: String?, onClose: () -> Unit) {
            InstructionDialog().apply {
                this.title = title
                message = htmlContent
                onCancelClick = onClose
            }.show(fragmentManager, InstructionDialog::class.simpleName)
        }
    }
}
