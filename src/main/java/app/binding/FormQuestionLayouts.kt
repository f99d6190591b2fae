package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branelor.palmsc.R

/*
 * The form question rows' layouts, named as the question adapter inflates them; each inflates its
 * layout into the binding class the project has for it.
 */

private fun inflateRow(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean): View {
    val root = inflater.inflate(layout, parent, false)
    if (attachToParent) parent?.addView(root)
    return root
}

/** Layout form_section_element_item: a section element. */
object FormSectionElementItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FormV2HeaderBindingImpl(inflateRow(inflater, R.layout.form_section_element_item, parent, attachToParent))
}

/** Layout form_question_text_item: a short-answer question. */
object FormQuestionTextItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        AnswerInputBindingImpl(inflateRow(inflater, R.layout.form_question_text_item, parent, attachToParent))
}

/** Layout form_question_single_option_item: a single-option question. */
object FormQuestionSingleOptionItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        DropdownQuestionBindingImpl(inflateRow(inflater, R.layout.form_question_single_option_item, parent, attachToParent))
}

/** Layout form_question_multiple_option_item: a multi-select dropdown question. */
object FormQuestionMultipleOptionItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        DropdownMenuBinding(inflateRow(inflater, R.layout.form_question_multiple_option_item, parent, attachToParent))
}

/** Layout form_question_single_select_item: a single-select (radio) question. */
object FormQuestionSingleSelectItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        RadioQuestionBindingImpl(inflateRow(inflater, R.layout.form_question_single_select_item, parent, attachToParent))
}

/** Layout form_question_multiple_select_item: a multiple-selection question. */
object FormQuestionMultipleSelectItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        MultipleSelectBinding(inflateRow(inflater, R.layout.form_question_multiple_select_item, parent, attachToParent))
}

/** Layout form_question_scale_option_item: a scale question. */
object FormQuestionScaleOptionItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ScaleOptionBinding(inflateRow(inflater, R.layout.form_question_scale_option_item, parent, attachToParent))
}

/** Layout form_empty_item: the empty row at the end of the list. */
object FormEmptyItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        RootBindingImpl(inflateRow(inflater, R.layout.form_empty_item, parent, attachToParent))
}

/** Layout form_question_phone_item: a phone-number question. */
object FormQuestionPhoneItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        PhoneInputBinding(inflateRow(inflater, R.layout.form_question_phone_item, parent, attachToParent))
}

/** Layout form_question_email_item: an e-mail question. */
object FormQuestionEmailItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        TextInputQuestionBinding(inflateRow(inflater, R.layout.form_question_email_item, parent, attachToParent))
}

/** Layout form_question_date_time_item: a date-and-time question. */
object FormQuestionDateTimeItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        DateTimeQuestionBindingImpl(inflateRow(inflater, R.layout.form_question_date_time_item, parent, attachToParent))
}

/** Layout form_question_date_item: a date question. */
object FormQuestionDateItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        DateQuestionBindingImpl(inflateRow(inflater, R.layout.form_question_date_item, parent, attachToParent))
}

/** Layout form_question_time_item: a time question. */
object FormQuestionTimeItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        TimeInputBindingImpl(inflateRow(inflater, R.layout.form_question_time_item, parent, attachToParent))
}

/** Layout form_question_esignature_item: an e-signature question. */
object FormQuestionEsignatureItemBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ButtonFormBinding(inflateRow(inflater, R.layout.form_question_esignature_item, parent, attachToParent))
}

/** Layout form_question_file_upload: a file-upload question. */
object FormQuestionFileUploadBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        RecyclerAttachmentBinding(inflateRow(inflater, R.layout.form_question_file_upload, parent, attachToParent))
}
