package com.branelor.core.ui

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Explains why a permission is wanted before it is asked for: [onAllow] runs when the user agrees;
 * declining only closes the dialog.
 */
class PermissionDialog : DialogFragment() {

    var title: String? = null
    var message: String? = null
    var image: Drawable? = null
    var allowText: String? = null
    var declineText: String? = null
    var onAllow: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setIcon(image)
            .setPositiveButton(allowText) { _, _ -> onAllow() }
            .setNegativeButton(declineText) { _, _ -> dismiss() }
            .create()

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            image: Drawable?,
            allowText: String,
            declineText: String,
            onAllow: () -> Unit,
        ): PermissionDialog = PermissionDialog().also {
            it.title = title
            it.message = message
            it.image = image
            it.allowText = allowText
            it.declineText = declineText
            it.onAllow = onAllow
            it.show(fragmentManager, "PermissionDialog")
        }
    }
}
