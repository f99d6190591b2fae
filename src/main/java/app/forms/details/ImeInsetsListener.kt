/*
 * Keeps the form details root above the on-screen keyboard by setting its margins to the current
 * IME insets whenever window insets are applied. The insets are read from the root's own window
 * insets, not from the ones passed in.
 */
package app.forms.details

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.branelor.media.sytalix.details.FormV2DetailsFragment

class ImeInsetsListener(val fragment: FormV2DetailsFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {

        // WindowInsets.Type.ime() needs API level 30 or later.
        val imeInsets = fragment.binding.root.rootWindowInsets.getInsets(WindowInsets.Type.ime())
        val params = fragment.binding.root.layoutParams as ViewGroup.MarginLayoutParams

        // When the keyboard is hidden, the IME insets are zero and the margins return to zero.
        params.setMargins(imeInsets.left, imeInsets.top, imeInsets.right, imeInsets.bottom)

        fragment.binding.root.layoutParams = params

        // A fresh builder carries only the IME inset, so other inset types are not passed on.
        return WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), imeInsets).build()
    }
}
