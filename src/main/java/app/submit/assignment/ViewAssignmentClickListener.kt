/*
 * Click listener holding a ViewAssignmentFragment and an int. Both when branches call close() on
 * the fragment, so every click closes it whatever limitItemCount holds.
 */
package app.submit.assignment

import android.view.View
import com.branelor.submit.assignment.ViewAssignmentFragment

class ViewAssignmentClickListener constructor(
  listener: ViewAssignmentFragment,
  limitItemCount: Int
) : View.OnClickListener {
  private val limitItemCount: Int = limitItemCount

  private val listener: ViewAssignmentFragment = listener

  override fun onClick(view: View): Unit {
    when (this.limitItemCount) {
      0 -> {
        this.listener.close()
      }
      else -> {
        this.listener.close()
      }
    }
  }
}
