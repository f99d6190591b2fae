/*
 * Backs a spinner-style dropdown for one question. The closed view is always a header showing the
 * question text, whatever the position. Each open row is a choice whose checked state follows the
 * view model's LiveData for that choice. Views are reused through holders kept in the root view's
 * tag.
 */
package rd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import app.assessments.domain.QuestionType
import app.databinding.submit.SubmitItemCheckBinding
import app.databinding.submit.SubmitQuestionTextBinding
import com.branelor.palmsc.R
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import ui.questions.AnswerChoiceUI
import ui.questions.QuestionItem

class DropdownChoicesAdapter(
    private val viewModel: SubmitAssessmentViewModel
) : BaseAdapter() {
    /**
     * getCount and getItem read this directly; callers fill it and must notify the adapter
     * themselves.
     */
    val items = arrayListOf<AnswerChoiceUI>()
    /**
     * Must be set before any view is inflated, since both view methods read it.
     */
    lateinit var question: QuestionItem

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: HeaderViewHolder
        if (convertView == null) {
            val binding: SubmitQuestionTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent!!.context),
                R.layout.dropdown_header_item,
                parent,
                false
            )
            binding.viewModel = viewModel
            // Bound only when the view is inflated, so a reused header keeps this text.
            binding.text = question.text
            holder = HeaderViewHolder(binding)
            holder.rootView.tag = holder
        } else {
            holder = convertView.tag as HeaderViewHolder
        }

        return holder.rootView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Clears the list's own choice mode, so a row's checked look comes only from this binding.
        if (parent is ListView && parent.choiceMode != ListView.CHOICE_MODE_NONE) {
            parent.choiceMode = ListView.CHOICE_MODE_NONE
        }

        val holder: DropdownChoiceViewHolder
        if (convertView == null) {
            val binding: SubmitItemCheckBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent!!.context),
                R.layout.dropdown_choice_item,
                parent,
                false
            )
            binding.viewModel = viewModel
            // Starting value until the observer delivers one: checked for single-choice questions,
            // unchecked otherwise.
            binding.checked = question.type == QuestionType.MULTIPLE_CHOICE_SINGLE
            holder = DropdownChoiceViewHolder(binding)
            holder.rootView.tag = holder
        } else {
            holder = convertView.tag as DropdownChoiceViewHolder
        }

        val item = items[position]
        holder.binding.item = item
        holder.binding.viewModel?.observeAnswerChoice(item)?.observe(holder) {
            // A recycled holder keeps observers from items it showed before, and this check skips
            // their updates. Example: a holder bound to A is reused for B, and a later change to A
            // is ignored because binding.item is now B.
            if (holder.binding.item === item) {
                holder.binding.checked = it
            }
        }

        return holder.rootView
    }
}
