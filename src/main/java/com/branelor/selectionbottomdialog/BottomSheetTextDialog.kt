/*
 * Bottom sheet that shows a title, a message and accept and cancel buttons, with all text taken
 * from its arguments. onCreate reads the arguments, falling back to empty strings or to the
 * default accept and cancel strings. onViewCreated finds the views and binds them. Accept runs the
 * optional callback and then dismisses; cancel only dismisses.
 */
package com.branelor.selectionbottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetTextDialog : BottomSheetDialogFragment() {

    /**
     * Not kept in the arguments, so after recreation it is null unless the owner sets it again,
     * and accept then only dismisses.
     */
    var onAcceptClicked: (() -> Unit)? = null

    private lateinit var titleTV: TextView
    private lateinit var messageTV: TextView
    private lateinit var acceptButton: Button
    private lateinit var cancelButton: Button

    private var title = ""
    private var message = ""
    private var acceptText = ""
    private var cancelText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was created without arguments.
        title = requireArguments().getString("title", "")
        message = requireArguments().getString("message", "")
        acceptText = requireArguments().getString(
            "accept_text",
            requireContext().getString(R.string.accept_dialog)
        )
        // Read under the key cancel_button; the default string applies when that key is missing or
        // null.
        cancelText = requireArguments().getString(
            "cancel_button",
            requireContext().getString(R.string.cancel_dialog)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.dialog_text,
        container,
        false
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        titleTV = view.findViewById(
            R.id.tv_title
        )
        messageTV = view.findViewById(
            R.id.tv_message
        )
        acceptButton = view.findViewById(
            R.id.continue_selection_button
        )
        cancelButton = view.findViewById(
            R.id.cancel_selection_button
        )
        titleTV.text = title
        messageTV.text = message
        acceptButton.text = acceptText
        cancelButton.text = cancelText
        acceptButton.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onAcceptClicked?.invoke()
            dismiss()
        }

        cancelButton.setOnClickListener { dismiss() }
    }
}
