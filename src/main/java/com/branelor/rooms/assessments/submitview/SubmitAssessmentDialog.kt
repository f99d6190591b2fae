/*
 * Shows a confirm dialog for sending an assessment, with progress built from a question count and
 * an answered count, and runs the screen's submit action from its primary button. The counts and
 * the action come only through the constructor, so they stay fixed for the life of the dialog.
 */
package com.branelor.rooms.assessments.submitview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.branelor.palmsc.R
import app.databinding.submit.AssessmentProgressBinding

class SubmitAssessmentDialog(
    private val questionCount: Int,
    private val answeredCount: Int,
    private val onSubmitPressed: () -> Unit
) : DialogFragment() {

    private lateinit var binding: AssessmentProgressBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window's own background is cleared so only the layout's shape shows; the safe call
        // covers a dialog that has no window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.submit_assessment_dialog,
            container,
            false
        )
        // progressValue takes the total and progress the answered part, so 10 questions with 4
        // answered bind 10 and 4.
        binding.progressValue = questionCount
        binding.progress = answeredCount
        return binding.root
    }

    /**
     * Runs on each start, once the window exists, widening it to the full screen while the height
     * follows the content.
     */
    override fun onStart() {
        super.onStart()
        val widthDialog = ViewGroup.LayoutParams.MATCH_PARENT
        val heightDialog = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(widthDialog, heightDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The action runs before dismissal, so the submit still starts though the dialog closes at
        // once.
        binding.primaryButton.setOnClickListener {
            onSubmitPressed.invoke()
            dismiss()
        }
        binding.secondaryButton.setOnClickListener { dismiss() }
    }

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }
}
