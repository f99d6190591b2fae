package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.branelor.palmsc.R

/**
 * A prompt inside a screen asking the reader to turn notifications on, with an accept and a
 * dismiss button; the small form leaves out the explanation.
 */
class PermissionEmbedded @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val message = TextView(context).apply { setText(R.string.receive_important_updates_text) }
    private val acceptButton = Button(context).apply { setText(R.string.allow_notifications_text) }
    private val cancelButton = Button(context).apply { setText(R.string.not_now) }

    init {
        orientation = VERTICAL
        addView(message)
        addView(acceptButton)
        addView(cancelButton)
    }

    fun setSmallDialog(small: Boolean) {
        message.visibility = if (small) View.GONE else View.VISIBLE
    }

    fun setOnAcceptClickListener(listener: View.OnClickListener?) {
        acceptButton.setOnClickListener(listener)
    }

    fun setOnCancelClickListener(listener: View.OnClickListener?) {
        cancelButton.setOnClickListener(listener)
    }
}
