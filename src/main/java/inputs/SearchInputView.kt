package inputs

import android.widget.EditText

/** A search field's clear icon: the field it empties and the icon state it refreshes after. */
interface SearchInputView {
    val editText: EditText?

    fun refreshState()
}
