/*
 * Binds one LiveFeed item into the tabbed feed layout. It sets the binding's item and a
 * ConfigHolder carrying the item action, sizes the image pager from the first image's aspect
 * ratio, and loads the author's avatar. The pager's 12 dp page transformer is set once per holder,
 * not on each bind.
 */
package app.livefeed.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ConfigHolder
import app.core.common.dpToPx
import app.core.common.loadAvatar
import app.databinding.TabbedFeedBindingBase
import app.livefeed.model.LiveFeed
import com.branelor.app.pager.PageMarginTransformer
import com.branelor.app.ui.base.FeedItemAction

class LiveFeedViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    val binding: TabbedFeedBindingBase =
        TabbedFeedBindingBase.bind(parent)
    init {
        binding.pager.setPageTransformer(PageMarginTransformer(12.dpToPx))
    }

    fun bind(item: LiveFeed, itemHandler: FeedItemAction) {
        binding.item = item
        binding.uiState = ConfigHolder().apply { onClick = itemHandler }
        if (item.liveFeedImages.isNotEmpty()) {
            val image = item.liveFeedImages.first()
            // This uses the full display width, not the width of the parent view.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // Height of the image when scaled to the full screen width
            val imageHeight = (screenWidth.toFloat() / image.width * image.height).toInt()
            // The height is clamped to the 160 to 400 dp range. An Int.MAX_VALUE height becomes
            // the 400 dp cap.
            val viewHeight = when {
                imageHeight > 400.dpToPx -> {
                    400.dpToPx
                }
                imageHeight < 160.dpToPx -> {
                    160.dpToPx
                }
                else -> {
                    imageHeight
                }
            }
            binding.pager.layoutParams =
                binding.pager.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = viewHeight.toInt() }
        }
        // The avatar is loaded from item.avatar, and item.author is passed along with it.
        binding.iconView.loadAvatar(item.avatar, item.author)
    }
}
