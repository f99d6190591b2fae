package dialogs

import android.content.Context
import com.branelor.palmsc.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows an informational dialog with a single "Got it" button; [onAcknowledged] runs only when
 * that button is tapped.
 */
fun Context.showInfoDialog(title: String?, message: String?, onAcknowledged: () -> Unit) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(getString(R.string.got_it)) { _, _ -> onAcknowledged() }
        .create()
        .show()
}
