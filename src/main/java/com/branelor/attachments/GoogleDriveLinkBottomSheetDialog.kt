/*
 * Shows a bottom sheet with one link field and an add button. The button is enabled only while the
 * field holds non-blank text. Each click goes to a new ClickHandler built with code 3 and this
 * sheet.
 */
package com.branelor.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.home.feed.ClickHandler
import com.branelor.palmsc.R
import app.ui.attachments.GoogleDriveLinkFormBinding

/**
 * Takes a Google Drive link: add hands a valid one to onLinkInserted and closes the sheet.
 */
class GoogleDriveLinkBottomSheetDialog : Hilt_GoogleDriveLinkBottomSheetDialog() {

    var viewModelFactory: ((Bundle?) -> AttachmentsDialogViewModel)? = null
    /** Receives the entered link when it is accepted. */
    var onLinkInserted: (String) -> Unit = {}
    lateinit var binding: GoogleDriveLinkFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Branelor_BottomSheetDialog_NoResize)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the sheet's own context rather than the passed inflater. The layout is not
        // attached here; the returned root becomes the fragment's view.
        val inflater = LayoutInflater.from(requireContext())
        binding = GoogleDriveLinkFormBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blank or cleared text disables add again.
        binding.linkInput.doAfterTextChanged { text ->
            binding.addButton.isEnabled = !text.isNullOrBlank()
        }

        binding.addButton.setOnClickListener {
            // A new handler is built for every click; the plain link sheet passes 4 instead.
            ClickHandler(3, this).onClick(it)
        }
    }

}
