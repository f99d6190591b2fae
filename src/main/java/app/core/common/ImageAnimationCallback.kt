package app.core.common

/** The loading image's loop callback (AppUtilsKt.showLoadingAnimation) under the name its caller uses. */
typealias ImageAnimationCallback = ImageViewTarget
