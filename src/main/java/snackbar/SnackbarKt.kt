package snackbar

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.Snackbar

/**
 * A long snackbar on [anchor] with [message] in [textColor] on [drawableColor], led by the
 * [drawableRes] icon; [actionListener], when given, becomes its action.
 */
fun createSnackbar(
    anchor: View,
    message: String,
    actionListener: View.OnClickListener?,
    @DrawableRes drawableRes: Int,
    @ColorInt drawableColor: Int,
    @ColorInt textColor: Int,
): Snackbar? {
    val snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG)
    snackbar.setBackgroundTint(drawableColor)
    snackbar.setTextColor(textColor)
    if (actionListener != null) {
        snackbar.setAction(android.R.string.ok, actionListener)
        snackbar.setActionTextColor(textColor)
    }
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    val icon = ContextCompat.getDrawable(anchor.context, drawableRes)?.mutate()
    if (textView != null && icon != null) {
        DrawableCompat.setTint(icon, textColor)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        textView.compoundDrawablePadding = textView.resources.getDimensionPixelOffset(
            com.google.android.material.R.dimen.design_snackbar_padding_horizontal
        )
    }
    return snackbar
}
