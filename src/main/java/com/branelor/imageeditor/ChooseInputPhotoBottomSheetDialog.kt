/*
 * Bottom sheet that offers two image sources and reports the choice through listener: gallery
 * passes 1 and camera passes 0. Each tap dismisses the sheet before calling back, and a null
 * listener only dismisses it. binding is set in onCreateDialog, so reading it before the dialog
 * exists throws UninitializedPropertyAccessException.
 */
package com.branelor.imageeditor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import editorbinding.FragmentChooseInputPhotoBinding

class ChooseInputPhotoBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var binding: FragmentChooseInputPhotoBinding

    var listener: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modalBottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = LayoutInflater.from(requireContext())
        // Inflated with a null parent because the view becomes the dialog's content rather than a
        // child of a container.
        binding = FragmentChooseInputPhotoBinding.inflate(inflater, null, false)
        modalBottomSheetDialog.setContentView(binding.root)
        binding.galleryTextView.setOnClickListener {
            dismiss()
            listener?.invoke(1)
        }
        binding.cameraTextView.setOnClickListener {
            dismiss()
            listener?.invoke(0)
        }
        return modalBottomSheetDialog
    }
}
