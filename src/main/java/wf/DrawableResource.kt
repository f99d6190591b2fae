package wf

import android.graphics.drawable.Drawable

typealias RecyclableBufferedInputStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

/** A decoded drawable (an animated image). */
class DrawableResource(val kind: Int, val drawable: Drawable)
