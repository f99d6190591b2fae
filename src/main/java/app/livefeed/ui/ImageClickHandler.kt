/*
 * A click callback that passes all carousel image URLs, in list order, with the tapped position to
 * the adapter's onClick.
 */
package app.livefeed.ui

import android.view.View

class ImageClickHandler(private val adapter: ImageCarouselAdapter, private val position: Int) : Function1<View, Unit> { override fun invoke(it: View): Unit = ((adapter.clickFunction.onClick) as Function2<Array<String>, Int, Unit>).invoke(adapter.images.map { it.url }.toTypedArray(), position)
}
