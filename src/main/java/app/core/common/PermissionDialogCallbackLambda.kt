/*
 * One callback shared by a permission dialog's buttons. Index 0 runs the positive handler, and any
 * other index runs the negative one. Both then dismiss the dialog.
 */
package app.core.common

import com.branelor.core.ui.PermissionDialog

class PermissionDialogCallbackLambda(
    private val index: Int,
    private val dialog: PermissionDialog
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                dialog.onPositiveClick.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.onNegativeClick.invoke()
                dialog.dismiss()
            }
        }
    }
}
