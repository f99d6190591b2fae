/*
 * Routes taps from an assessment row to its holder, and every kind collapses the description
 * through resetExpandText.
 */
package app.classwork.list

import android.view.View

internal class ToggleClickListener(private val kind: Int, private val holder: AssessmentViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) { 0 -> holder.resetExpandText(); else -> holder.resetExpandText() }
    }
}
