package com.branelor.chat.ui.attachments

import android.widget.TextView
import app.ui.binding.ContentTextBinding
import com.google.android.material.textview.MaterialTextView

/** The options sheet's flag buttons under their layout ids (btn_remove_flag, btn_report_attachment...). */
val ContentTextBinding.btnRemoveFlag: TextView get() = countText

val ContentTextBinding.btnReportAttachment: MaterialTextView get() = subtitleText

val ContentTextBinding.btnReportAttachmentDisabled: MaterialTextView get() = badgeText
