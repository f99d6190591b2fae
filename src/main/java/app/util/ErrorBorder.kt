package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The border drawable [id] a question row shows while it is marked as unanswered. */
fun Context.errorBorder(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
