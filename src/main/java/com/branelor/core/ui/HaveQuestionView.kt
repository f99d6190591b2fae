/*
 * A card with a text input that lets the user send a question from an assignment screen, and that
 * expands and collapses. The constructor inflates the layout into the card, starts it collapsed
 * and disabled, resets the binding's counter and wires the icon, label, submit and text listeners.
 * setOnSendMessageClickListener must be called before sendQuestion, which routes the text to the
 * owning screen's view model and then clears the input and toggles the card.
 */
package com.branelor.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import base.OnSendMessageClickListener
import base.QuestionViewClickListener
import chatinput.SendMessageListener
import com.branelor.palmsc.R
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.ViewAssignmentFragment
import com.google.android.material.card.MaterialCardView
import app.databinding3.CharCounterInputBinding
import app.databinding3.CharCounterInputBindingImpl
import app.attachments.dialog.SwitchingTextWatcher

class HaveQuestionView : MaterialCardView {
    /**
     * Starts false, so the card starts collapsed, and only toggleExpanded changes it.
     */
    private var isExpanded = false
    private lateinit var onSendMessageOnClickListener: OnSendMessageClickListener
    val binding: CharCounterInputBinding

    private val questionText: String
        get() = binding.textInput.text.toString()

    /**
     * Passes null attributes so that cards created in code go through the same setup as inflated
     * ones.
     */
    constructor(context: Context) : this(context, null)

    fun sendQuestion() {
        // Reading this lateinit listener before setOnSendMessageClickListener has been called
        // throws.
        val listener = onSendMessageOnClickListener
        val text = questionText
        // The listener must be a SendMessageListener. Kind 0 sends through SubmitAssignmentFragment,
        // and any other kind sends through ViewAssignmentFragment.
        val callback = listener as SendMessageListener
        val fragment = callback.fragment
        // The callback kind tells which assignment screen owns this view
        when (callback.kind) {
            0 -> (fragment as SubmitAssignmentFragment).viewModel.postMessage(text)
            else -> (fragment as ViewAssignmentFragment).viewModel.postMessage(text)
        }
        // The text was already read into text above, so clearing the input here does not affect
        // the message sent.
        binding.textInput.text?.clear()
        // This flips the state, so a card that was expanded when the question was sent collapses.
        toggleExpanded()
    }

    /**
     * Each branch changes the enabled state, the icon and its description together. The
     * description names the action a tap will perform, so an expanded card reads "collapse".
     */
    fun toggleExpanded() {
        if (isExpanded) {
            binding.setEnabled(false)
            isExpanded = false
            binding.iconView.setBackgroundResource(R.drawable.ic_dropdown_arrow_black)
            binding.iconView.contentDescription = context.getString(R.string.expand_content)
        } else {
            binding.setEnabled(true)
            isExpanded = true
            binding.iconView.setBackgroundResource(R.drawable.ic_dropdown_black_expanded)
            binding.iconView.contentDescription = context.getString(R.string.collapse_content)
        }
    }

    fun setOnSendMessageClickListener(onSendMessageClickListener: OnSendMessageClickListener) {
        onSendMessageOnClickListener = onSendMessageClickListener
    }

    fun setTeacherHint(teacherFullName: String) {
        // An empty name falls back to the generic hint. For example, "" gives
        // send_message_hint_generic, while any other name is put into the teacher hint.
        if (teacherFullName.isNotEmpty()) {
            binding.textInput.hint =
                resources.getString(R.string.send_message_hint_teacher, teacherFullName)
        } else {
            binding.textInput.hint = resources.getString(R.string.send_message_hint_generic)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.materialCardViewStyle
    ) {
        // attachToParent is true, so the inflated layout becomes a child of this card.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.have_question_view, this, true)
        // isExpanded is still false here, so the input starts disabled.
        binding.setEnabled(isExpanded)

        // Resets the binding's counter variable and requests a rebind
        val bindingImpl = binding as CharCounterInputBindingImpl
        bindingImpl.limit = 0
        // The flag bit is set while holding the binding's lock, so other updates to dirtyFlags are
        // not lost.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(22)
        bindingImpl.requestRebind()

        // Applies the requested rebind now, before the listeners below are attached, instead of
        // waiting for the next frame.
        binding.executePendingBindings()

        binding.iconView.setOnClickListener(QuestionViewClickListener(this, 0))
        binding.labelView.setOnClickListener(QuestionViewClickListener(this, 1))
        binding.submitButton.setOnClickListener(QuestionViewClickListener(this, 2))

        binding.textInput.addTextChangedListener(SwitchingTextWatcher(5, this))
    }
}
