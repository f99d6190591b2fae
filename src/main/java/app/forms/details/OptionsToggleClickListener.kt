/*
 * Click listener that toggles a multi-select holder's nested option list between visible and gone.
 * clickMode 0 also clears the input layout error first; any other value only toggles.
 */
package app.forms.details

import android.view.View

class OptionsToggleClickListener(
    private val owner: MultiSelectQuestionViewHolder,
    private val clickMode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickMode) {
            0 -> {
                owner.binding.inputLayout.error = null
                val listVisible = owner.binding.list.visibility == View.VISIBLE
                owner.binding.list.visibility = if (!listVisible) View.VISIBLE else View.GONE
            }
            else -> {
                val listVisible = owner.binding.list.visibility == View.VISIBLE
                owner.binding.list.visibility = if (!listVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
