package i2

/** The scrambled name the loading image's animation callbacks use for the library's animated vector. */
typealias f_2 = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
