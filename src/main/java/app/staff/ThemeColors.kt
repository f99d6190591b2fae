package app.staff

import android.content.Context
import app.core.common.resolveThemeColor

/** Theme colour of [attr] in [context]; the call form the staff files use. */
internal fun resolveThemeColor(context: Context, attr: Int): Int = context.resolveThemeColor(attr)
