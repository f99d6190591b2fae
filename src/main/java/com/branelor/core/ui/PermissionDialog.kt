package com.branelor.core.ui

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.common.PermissionDialogCallbackLambda
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Explains why a permission is wanted before it is asked for: [onPositiveClick] runs when the user
 * agrees, [onNegativeClick] when the user declines; either closes the dialog.
 */
class PermissionDialog : DialogFragment() {

    var title: String? = null
    var message: String? = null
    var image: Drawable? = null
    var allowText: String? = null
    var declineText: String? = null
    var onPositiveClick: () -> Unit = {}
    var onNegativeClick: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setIcon(image)
            .setPositiveButton(allowText) { _, _ -> PermissionDialogCallbackLambda(0, this)() }
            .setNegativeButton(declineText) { _, _ -> PermissionDialogCallbackLambda(1, this)() }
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
            it.onPositiveClick = onAllow
            it.show(fragmentManager, "PermissionDialog")
        }
    }
}
