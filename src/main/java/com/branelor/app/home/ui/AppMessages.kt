package com.branelor.app.home.ui

import android.content.Context
import com.branelor.palmsc.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The home screen's dialogs.
 */
object AppMessages {

    /** Asks the user to turn notifications on; the positive button runs [onAllow]. */
    fun showNotificationsRequestDialog(context: Context, onAllow: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.receive_important_updates_text)
            .setPositiveButton(R.string.allow_notifications_text) { _, _ -> onAllow() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
