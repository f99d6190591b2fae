/*
 * Forwards clicks from an assignment row's views to its holder, and every kind value calls
 * onToggleExpand.
 */
package app.classwork.list

import android.view.View

internal class AssignmentClickListener(private val kind: Int, private val owner: AssignmentViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) { 0 -> owner.onToggleExpand(); 1 -> owner.onToggleExpand(); 2 -> owner.onToggleExpand(); else -> owner.onToggleExpand() }
    }
}
