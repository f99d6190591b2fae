/*
 * Exposes BaseGlideModule to Glide's annotation processing through the @GlideModule marker.
 */
package com.branelor.core.ui.glide

import com.bumptech.glide.annotation.GlideModule
import imageloading.BaseGlideModule

@GlideModule
class MyGlideModule : BaseGlideModule()
