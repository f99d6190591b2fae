package com.branelor.app.image

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

typealias ImageRequestOptions = com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Rounds an image's corners by [radius] pixels. */
fun ImageTransformation(radius: Int) = RoundedCorners(radius)
