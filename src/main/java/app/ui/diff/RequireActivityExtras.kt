/*
 * Supplies the host activity's default view-model creation extras as a function.
 */
package app.ui.diff

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class RequireActivityExtras(
    private val fragment: Fragment,
    private val id: Int
) : Function0<CreationExtras> {
    /**
     * Both branches return the same extras, so id does not change the result. requireActivity
     * throws if the fragment is not attached.
     */
    override operator fun invoke(): CreationExtras = when (id) {
        0, 1, 2, 3, 4, 5 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
