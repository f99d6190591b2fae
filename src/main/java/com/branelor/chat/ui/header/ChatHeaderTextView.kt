package com.branelor.chat.ui.header

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.chat.ui.models.ThreadUI

/**
 * The title of a chat thread in the toolbar: the thread's title, or its participants' names when
 * it has none, with the wards on a second line.
 */
class ChatHeaderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var threadUI: ThreadUI? = null
        set(value) {
            field = value
            val title = value?.title?.takeIf { it.isNotBlank() }
                ?: value?.participants?.joinToString { it.getFullName() }.orEmpty()
            text = if (value?.wards.isNullOrBlank()) title else "$title\n${value?.wards}"
        }
}
