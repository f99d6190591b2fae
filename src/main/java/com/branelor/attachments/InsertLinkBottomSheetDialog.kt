/*
 * Shows a bottom sheet for entering a link. It works like the Google Drive link sheet but uses its
 * own layout. Add stays disabled while the field is blank, and clicks go to ClickHandler with code
 * 4 and this sheet.
 */
package com.branelor.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.home.feed.ClickHandler
import com.branelor.palmsc.R
import app.ui.attachments.LinkFormBinding

class InsertLinkBottomSheetDialog : Hilt_InsertLinkBottomSheetDialog() {

    var viewModelFactory: ((Bundle?) -> AttachmentsDialogViewModel)? = null
    /** Receives the entered link when it is accepted. */
    var onLinkInserted: (String) -> Unit = {}
    lateinit var binding: LinkFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Branelor_BottomSheetDialog_NoResize)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the sheet's own context; the layout is not attached to container.
        val inflater = LayoutInflater.from(requireContext())
        binding = LinkFormBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button follows the text, so blank input turns add off.
        binding.linkInput.doAfterTextChanged { text ->
            binding.addButton.isEnabled = !text.isNullOrBlank()
        }

        binding.addButton.setOnClickListener {
            // A fresh handler is made for every click, with code 4 and this sheet.
            ClickHandler(4, this).onClick(it)
        }
    }

}
