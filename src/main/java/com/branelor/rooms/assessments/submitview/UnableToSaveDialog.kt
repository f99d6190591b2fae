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
import app.databinding.submit.ExitReturnBaseBinding

/**
 * Shown after a draft save fails. Return only closes the dialog; exit runs the callback, which
 * leaves without saving.
 */
class UnableToSaveDialog(private val onExitPressed: () -> Unit) : DialogFragment() {

    /**
     * The form the fragment framework restores the dialog with after a configuration change; the
     * screen's action does not survive it, so the restored dialog's buttons only close it.
     */
    constructor() : this({})

    private lateinit var binding: ExitReturnBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Transparent window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.unable_to_save_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val widthDialog = ViewGroup.LayoutParams.MATCH_PARENT
        val heightDialog = ViewGroup.LayoutParams.WRAP_CONTENT
        // Sized in onStart, after the window exists, so the dialog is full width and wraps its
        // height.
        dialog?.window?.setLayout(widthDialog, heightDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.returnButton.setOnClickListener { dismiss() }
        // The exit callback runs before dismiss so the exit event is sent from this click.
        binding.exitButton.setOnClickListener {
            onExitPressed.invoke()
            dismiss()
        }
    }

    /** The exit action, as the dialog's exit button runs it. */
    fun onExitPressed() = onExitPressed.invoke()

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }
}
