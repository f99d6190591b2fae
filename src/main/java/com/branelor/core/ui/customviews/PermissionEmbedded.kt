package com.branelor.core.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * A card asking for a permission (notifications): an optional large picture, a title, a subtitle
 * and an accept and a "not now" button. The small form leaves the picture out.
 */
class PermissionEmbedded @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    private val image = ImageView(context).apply { isVisible = false }
    private val title = TextView(context).apply { setTextAppearance(R.style.TextAppearance_Branelor_Subtitle2) }
    private val subtitle = TextView(context).apply { setTextAppearance(R.style.TextAppearance_Branelor_Body1) }
    private val cancelButton = MaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle)
    private val acceptButton = MaterialButton(context)

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        val buttons = LinearLayout(context).apply {
            gravity = Gravity.END
            addView(cancelButton)
            addView(acceptButton)
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(title)
            addView(subtitle)
            addView(buttons, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        })
        title.setText(R.string.allow_notifications_text)
        subtitle.setText(R.string.receive_important_updates_text)
        cancelButton.setText(R.string.not_now)
        acceptButton.setText(R.string.turn_on)
    }

    fun setTitleText(text: String) {
        title.text = text
    }

    fun setSubtitleText(text: String) {
        subtitle.text = text
    }

    fun setAcceptButton(text: String) {
        acceptButton.text = text
    }

    /** Shows [drawable] as the large picture of the full form. */
    fun setLargeDrawable(drawable: Drawable?) {
        image.setImageDrawable(drawable)
        image.isVisible = drawable != null
    }

    /** The small form shows no picture. */
    fun setSmallDialog(small: Boolean) {
        image.isVisible = !small && image.drawable != null
    }

    fun setOnAcceptClickListener(listener: () -> Unit) {
        acceptButton.setOnClickListener { listener() }
    }

    fun setOnCancelClickListener(listener: () -> Unit) {
        cancelButton.setOnClickListener { listener() }
    }
}
