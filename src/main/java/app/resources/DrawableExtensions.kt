package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable [id] for this context's theme. */
fun Context.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
