package com.launchdarkly.sdk.android

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.common.loadAvatar
import app.ui.widgets.TextDrawableBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The app's data-binding adapters, called by the generated binding classes.
 */
object i0_2 {

    /** Shows the view when [visible] is true, else removes it from the layout. */
    @JvmStatic
    fun k(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** Removes the view from the layout when [gone] is true, else shows it. */
    @JvmStatic
    fun i(view: View, gone: Boolean?) {
        view.visibility = if (gone == true) View.GONE else View.VISIBLE
    }

    /** Marks the view selected, so its state-list styling shows the current choice. */
    @JvmStatic
    fun j(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }

    @JvmStatic
    fun s(layout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener?) {
        layout.setOnRefreshListener(listener)
    }

    /** Loads the image at [url] into the view. */
    @JvmStatic
    fun q(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).into(view)
    }

    /** Loads the image at [url] into the view, cropped to a circle. */
    @JvmStatic
    fun p(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }

    /**
     * Loads the avatar at [url], cropped to a circle; until then (or without a url) the initials of
     * [name] show on a circle of the [backgroundColorRes] colour in the [fontColorRes] colour.
     */
    @JvmStatic
    fun n(view: ImageView, url: String?, name: String?, ignored: Any?, backgroundColorRes: Int?, fontColorRes: Int?) {
        if (backgroundColorRes == null || backgroundColorRes == 0 || fontColorRes == null || fontColorRes == 0) {
            view.loadAvatar(url, name)
            return
        }
        o(view, url, name, backgroundColorRes, fontColorRes)
    }

    @JvmStatic
    fun o(view: ImageView, url: String?, name: String?, backgroundColorRes: Int?, fontColorRes: Int?) {
        if (backgroundColorRes == null || backgroundColorRes == 0 || fontColorRes == null || fontColorRes == 0) {
            view.loadAvatar(url, name)
            return
        }
        val context = view.context
        val initials = name.orEmpty().split(" ").take(2)
            .joinToString("") { it.firstOrNull()?.toString().orEmpty() }
            .uppercase()
        val placeholder = TextDrawableBuilder()
            .apply { textColor = ContextCompat.getColor(context, fontColorRes) }
            .build(ContextCompat.getColor(context, backgroundColorRes), initials)
        Glide.with(context).load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(placeholder)
            .into(view)
    }
}
