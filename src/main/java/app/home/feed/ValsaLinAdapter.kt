/*
 * Lists combined feed entries. Entries whose source is "article" use the news layout; all others
 * use the live-feed layout through the profile card binding. News rows are bound here: the title
 * gets one spannable string of time ago, a dot and the title. The time part is styled as a gray,
 * shifted caption and the rest as body text. The cover image shows only for a non-empty URL. Other
 * rows hand the entry to their holder's bind.
 */
package app.home.feed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBinding as HomeFeedListLiveFeedItemBinding
import app.databinding.HomeFeedListNewsItemBinding
import app.prefs.orZero
import app.core.common.dpToPx
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import feed.CombinedFeed

class ValsaLinAdapter(
    private val homeViewModel: HomeViewModel,
    private val feeds: List<CombinedFeed>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = feeds.size

    override fun getItemViewType(position: Int): Int {
        // Any other source, including an empty one, maps to the live-feed layout.
        return if (feeds[position].source == "article") {
            R.layout.home_feed_list_news_item
        } else {
            R.layout.home_feed_list_live_feed_item
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SimpleViewHolder) {
            holder.binding.also {
                val feed = feeds[position]
                it.item = feed

                // With timeAgo "5m", the first 2 characters are the time, and the body span covers
                // everything from index 2, including the separator and title.
                val span = SpannableString("${feed.timeAgo} ${holder.binding.root.context.getString(R.string.middle_dot)} ${feed.title}")

                val typedCaption = TypedValue()
                // Passing true resolves references, so resourceId names the text appearance style
                // itself.
                holder.binding.root.context.theme.resolveAttribute(R.attr.textAppearanceCallout, typedCaption, true)
                val caption = TextAppearanceSpan(holder.binding.root.context, typedCaption.resourceId)

                val typeBody = TypedValue()
                holder.binding.root.context.theme.resolveAttribute(R.attr.textAppearanceBody1, typeBody, true)
                val body = TextAppearanceSpan(holder.binding.root.context, typeBody.resourceId)

                val spanLength = feed.timeAgo.length

                // The caption style, the gray color and the baseline shift cover only the timeAgo
                // prefix.
                span.setSpan(caption, 0, spanLength.orZero(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(ForegroundColorSpan(holder.binding.root.context.resources.getColor(R.color.darkGray, null)), 0, spanLength.orZero(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(body, spanLength.orZero(), span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(BaselineShiftSpan(), 0, spanLength.orZero(), 0)

                it.titleView.text = span

                // An empty URL hides the image; otherwise Glide loads it center-cropped with 4 dp
                // rounded corners.
                if (feed.coverImage.isEmpty()) {
                    it.coverImage.visibility = View.GONE
                } else {
                    // Setting VISIBLE again matters because a recycled row may have been hidden
                    // for an earlier entry.
                    it.coverImage.visibility = View.VISIBLE

                    Glide
                        .with(holder.binding.root.context)
                        .load(feed.coverImage)
                        .transform(CenterCrop(), RoundedCorners(4.dpToPx()))
                        .into(it.coverImage)
                }
                // Applies the pending binding now, so the row holds its data before RecyclerView
                // measures it.
                it.executePendingBindings()
            }
        } else if (holder is ValsaLinViewHolder) {
            holder.bind(feeds[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.home_feed_list_news_item -> SimpleViewHolder(
                HomeFeedListNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    viewModel = homeViewModel
                }
            )
            else -> ValsaLinViewHolder(
                HomeFeedListLiveFeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    viewModel = homeViewModel
                }
            )
        }
    }
}
