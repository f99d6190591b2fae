package com.branelor.chat.ui.header

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.chat.ui.models.ThreadUI

/**
 * The thread screen's header: the thread's title, or its participants' names when it has none.
 */
class ChatHeaderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var threadUI: ThreadUI? = null
        set(value) {
            field = value
            text = value?.title?.takeIf { it.isNotBlank() } ?: value?.threadName().orEmpty()
        }
}
