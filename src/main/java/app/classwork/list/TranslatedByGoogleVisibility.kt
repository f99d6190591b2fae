/*
 * Shows or hides the fragment's translated-by-Google badge. It uses GONE rather than INVISIBLE, so
 * the hidden badge takes no layout space.
 */
package app.classwork.list

import android.view.View
import app.classwork.binding.ClassworkListBinding
import com.branelor.classwork.ui.ClassworkListFragment

fun ClassworkListFragment.setTranslatedByGoogleVisibility(visible: Boolean) {
    (requireBinding() as ClassworkListBinding).ivTranslatedByGoogle.visibility = if (visible) View.VISIBLE else View.GONE
}
