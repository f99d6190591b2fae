package com.branelor.core.ui.customviews

import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * A text that shows its first lines (android:maxLines, else 2) until it is expanded; [toggle]
 * switches between the two. The line-count callback tells the callers, once the text is laid out,
 * whether there is more to see.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private val collapsedLines = maxLines.takeIf { it in 1 until Int.MAX_VALUE } ?: 2

    /**
     * True while the text is folded to its first lines, with more to see (the rows then offer
     * "See more"); false once [toggle] has unfolded it.
     */
    var isExpanded = true
        private set

    init {
        maxLines = collapsedLines
    }

    /**
     * Shows [text]: [collapse] starts it collapsed, [linkify] makes its web links tappable and
     * [html] reads it as HTML. [onLineCount] gets the full number of lines after layout.
     */
    @JvmOverloads
    fun setExpandableText(
        text: String?,
        collapse: Boolean = true,
        linkify: Boolean = true,
        html: Boolean = false,
        onLineCount: ((Int) -> Any?)? = null,
    ) {
        if (collapse) collapse()
        setText(if (html && text != null) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT) else text.orEmpty())
        if (linkify) Linkify.addLinks(this, Linkify.WEB_URLS)
        if (onLineCount != null) post { onLineCount(lineCount) }
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) collapsedLines else Int.MAX_VALUE
    }

    fun collapse() {
        isExpanded = true
        maxLines = collapsedLines
    }

    /** Back to the folded text. */
    fun reset() = collapse()
}
