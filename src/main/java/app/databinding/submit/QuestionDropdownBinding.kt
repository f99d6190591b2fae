/*
 * Shows a dropdown question's header line: the chosen option, a count of selected choices, or a
 * prompt. executeBindings builds a LiveData from the view model's questionsFlow and the question
 * text, registers it as local field 0, and reads its current QuestionChoiceUI to pick the text.
 * When that LiveData changes, onFieldChange sets bit 0x1 so the next rebind reads it again.
 * setText sets bit 0x2 and invalidateAll sets 0x8, and any set bit redoes the whole update.
 */
package app.databinding.submit

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import app.assessments.domain.QuestionType
import com.branelor.palmsc.R
import flows.MappedFlow
import livedata.FlowLiveData
import ui.questions.QuestionChoiceUI

class QuestionDropdownBinding private constructor(view: View, bindings: Array<out Any?>) :
    SubmitQuestionTextBinding(view, null) {
    var dirtyFlags: Long = -1

    /**
     * The only bound view, taken from slot 0 of the mapped bindings.
     */
    val selectedCountView: AppCompatTextView

    /** The question's text (the base binding's [text]) the header shows the answer of. */
    private var mText: String?
        get() = text
        set(value) {
            text = value
        }

    /**
     * One slot and no id table, so only the root view is mapped.
     */
    constructor(view: View) : this(view, mapBindings(
        view, 1, null, null))

    override fun setText(text: String?) {
        mText = text
        synchronized(this) {
            // Bit 0x2 marks the text as changed. It falls inside the 0xf mask, so the LiveData is
            // rebuilt for the new text.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(29)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var viewModelQuestionChoice: LiveData<*>? = null
        var viewModelQuestionChoiceLiveData: QuestionChoiceUI? = null
        val questionDropdownViewModel = viewModel
        val mTextJava = mText
        // Mask 0xf covers every bit, so any change rebuilds the LiveData and rewrites the view.
        if (dirtyFlagsLocal and 0xfL != 0L) {
            // A new LiveData is made on every pass. The text must be non-null here or !! throws.
            if (questionDropdownViewModel != null) {
                // read questionDropdownViewModel.questionsFlow
                viewModelQuestionChoice =
                    FlowLiveData.toLiveData(MappedFlow(12, questionDropdownViewModel.questionsFlow,
                        (mTextJava!!)), null, 3)
            }
            // Registering under id 0 replaces the previous registration, so changes to this
            // LiveData reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelQuestionChoice)

            viewModelQuestionChoiceLiveData = viewModelQuestionChoice?.value as QuestionChoiceUI?
        }
        if (dirtyFlagsLocal and 0xfL != 0L) {
            val view = this.selectedCountView
            // Expects a view model and a LiveData that already holds a QuestionChoiceUI. If either
            // is missing, !! throws.
            val dropdownQuestion = viewModelQuestionChoiceLiveData!!
            val selectedCount = dropdownQuestion.choices.count { it.isSelected }
            // A single-choice question shows the picked option itself instead of a count
            val text: CharSequence = if (selectedCount > 0) {
                // Take choices A, B and C. In a single-choice question with B selected, the view
                // shows B's text. In another type with A and C selected, it shows
                // choices_selected_text formatted with 2. With none selected, it shows
                // select_an_option.
                if (dropdownQuestion.type == QuestionType.MULTIPLE_CHOICE_SINGLE) {
                    dropdownQuestion.choices.first { it.isSelected }.text
                } else {
                    view.resources.getString(R.string.choices_selected_text, selectedCount)
                }
            } else {
                view.resources.getText(R.string.select_an_option)
            }
            view.setText(text)
            // The same text serves as the content description, so screen readers announce the
            // current value.
            view.setContentDescription(text)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside the 0xf mask, so the full update runs.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Only local field 0, the LiveData registered in executeBindings, is observed.
                // Other ids fall through to false.
                return onChangeViewModelQuestionsFlow(`object` as LiveData<*>?,
                    fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelQuestionsFlow(viewModelQuestionsFlow: LiveData<*>?,
                                               fieldId: Int): Boolean {
        // Only fieldId 0 marks the binding dirty. Any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    init {
        this.selectedCountView = bindings[0] as AppCompatTextView
        this.selectedCountView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
