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
import app.databinding.submit.DualButtonBinding

/**
 * Asks for confirmation before saving a draft and leaving. The callback runs only from the first
 * button; the second button only closes the dialog.
 */
class SaveAndExitDialog(private val onSaveAndExitPressed: () -> Unit) : DialogFragment() {

    /**
     * The form the fragment framework restores the dialog with after a configuration change; the
     * screen's action does not survive it, so the restored dialog's buttons only close it.
     */
    constructor() : this({})

    private lateinit var binding: DualButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the window background transparent so the layout's own background and shape show,
        // not the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.save_and_exit_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val widthDialog = ViewGroup.LayoutParams.MATCH_PARENT
        val heightDialog = ViewGroup.LayoutParams.WRAP_CONTENT
        // Width and height are applied in onStart because the dialog window is sized only once the
        // dialog is shown; setting them earlier would not take effect.
        dialog?.window?.setLayout(widthDialog, heightDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback runs before dismiss so the draft save starts even though the dialog then
        // closes.
        binding.firstButton.setOnClickListener {
            onSaveAndExitPressed.invoke()
            dismiss()
        }
        binding.secondButton.setOnClickListener { dismiss() }
    }

    /** The confirm action, as the dialog's save button runs it. */
    fun onSaveAndExitPressed() = onSaveAndExitPressed.invoke()

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }
}
