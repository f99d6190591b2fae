package com.branelor.core.ui.customviews

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * Text that shows its first lines and opens to the whole text: toggle() switches between the
 * two, and the listener given with the text hears of each change.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialTextView(context, attrs) {

    var isExpanded: Boolean = false
        private set

    val expanded: Boolean get() = isExpanded

    private var onExpandChanged: ((ExpandableTextView, Boolean) -> Unit)? = null

    init {
        applyState()
    }

    /**
     * Sets the text; html renders it as HTML, collapsible lets a tap toggle it, expanded opens it.
     */
    @JvmOverloads
    fun setExpandableText(
        text: CharSequence?,
        html: Boolean = false,
        collapsible: Boolean = true,
        expanded: Boolean = false,
        onExpandChanged: ((ExpandableTextView, Boolean) -> Unit)? = null
    ) {
        this.onExpandChanged = onExpandChanged
        setText(if (html && text != null) Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY).trim() else text)
        isExpanded = expanded || !collapsible
        applyState()
    }

    /**
     * The same, with a callback told the number of lines once the text is laid out.
     */
    fun setExpandableText(
        text: CharSequence?,
        html: Boolean,
        collapsible: Boolean,
        expanded: Boolean,
        onLineCount: (Any?) -> Any?
    ) {
        setExpandableText(text, html, collapsible, expanded, null as ((ExpandableTextView, Boolean) -> Unit)?)
        post { onLineCount(layout?.lineCount ?: lineCount) }
    }

    /**
     * Switches between folded and open.
     */
    fun collapse() = toggle()

    fun toggle() {
        isExpanded = !isExpanded
        applyState()
        onExpandChanged?.invoke(this, isExpanded)
    }

    private fun applyState() {
        maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
        ellipsize = if (isExpanded) null else TextUtils.TruncateAt.END
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
