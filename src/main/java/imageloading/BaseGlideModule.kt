package imageloading

import com.bumptech.glide.module.AppGlideModule

/** Base of the app's Glide module; Glide's defaults apply. */
open class BaseGlideModule : AppGlideModule()
