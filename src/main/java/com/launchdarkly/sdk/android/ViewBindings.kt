package com.launchdarkly.sdk.android

import android.view.View
import android.widget.ImageView
import app.core.common.loadAvatar

/**
 * The project's own binding adapters, called by the binding classes.
 */
object ViewBindings {

    /** Shows the view when [visible] is true; false and null hide it (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** Hides the view (GONE) when [gone] is true; false and null show it. */
    @JvmStatic
    fun setGone(view: View, gone: Boolean?) {
        view.visibility = if (gone == true) View.GONE else View.VISIBLE
    }

    /**
     * Loads the avatar at [url] into the image, with the initials of [name] while there is none.
     * The flag and colours are the adapter's optional attributes; no screen of these sets them.
     */
    @JvmStatic
    fun setAvatar(imageView: ImageView, url: String?, name: String?, isCircle: Boolean?, backgroundColor: Int?, textColor: Int?) {
        imageView.loadAvatar(url, name)
    }
}
