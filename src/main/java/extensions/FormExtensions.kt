package extensions

import android.graphics.Color

fun Int?.isPositive(): Boolean = (this ?: 0) > 0

/** True for a colour text Color.parseColor reads, e.g. "#1A73E8". */
fun String?.isValidColor(): Boolean =
    !isNullOrEmpty() && runCatching { Color.parseColor(this) }.isSuccess

fun Int?.isZero(): Boolean = (this ?: 0) == 0

fun Int?.unboxInt(): Int = this ?: 0
