/*
 * Binds one CombinedFeed entry to a profile card. The title line is the entry's time-ago text, a
 * middle dot and its status parsed from HTML, styled in two parts. An avatar image is shown only
 * when the entry has one, with rounded corners.
 */
package app.home.feed

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.common.dpToPx
import app.databinding.ProfileCardBinding
import app.prefs.unboxInt
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import feed.CombinedFeed

class ValsaLinViewHolder(val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {

    @Suppress("DEPRECATION")
    fun bind(valsaLin: CombinedFeed) {
        binding.profile = valsaLin
        // API 24 and above use the legacy HTML mode. Older versions use the one-argument form,
        // which is why deprecation is suppressed.
        val statusFromHtml: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(valsaLin.status, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(valsaLin.status)
        }
        val statusSpannable = SpannableString(
            valsaLin.timeAgo + " " + binding.root.context.getString(R.string.middle_dot) + " " + statusFromHtml
        )
        val calloutValue = TypedValue()
        // resolveAttribute with resolveRefs set to true gives the style resource id of the theme's
        // callout text appearance.
        binding.root.context.theme.resolveAttribute(R.attr.textAppearanceCallout, calloutValue, true)
        val timeTextSpan =
            TextAppearanceSpan(
                binding.root.context,
                calloutValue.resourceId
            )
        val bodyValue = TypedValue()
        binding.root.context.theme.resolveAttribute(R.attr.textAppearanceBody1, bodyValue, true)
        val timeTextSpanBlack =
            TextAppearanceSpan(
                binding.root.context,
                bodyValue.resourceId
            )
        // The spans split at this length. For a timeAgo of 5m (length 2), the callout style, dark
        // gray color and baseline shift cover indices 0 to 2. The body style covers index 2 to the
        // end, including the middle dot and the status.
        val timeAgoLength = valsaLin.timeAgo.length
        statusSpannable.setSpan(
            timeTextSpan,
            0,
            (timeAgoLength).unboxInt(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        statusSpannable.setSpan(
            ForegroundColorSpan(
                binding.root.context.resources.getColor(
                    R.color.darkGray,
                    null
                )
            ), 0, (timeAgoLength).unboxInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        statusSpannable.setSpan(
            timeTextSpanBlack,
            (timeAgoLength).unboxInt(),
            statusSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        statusSpannable.setSpan(BaselineShiftSpan(), 0, (timeAgoLength).unboxInt(), 0)
        binding.titleView.text = statusSpannable
        // Visibility is set in both branches because a recycled holder keeps the state of the last
        // item bound to it.
        if (valsaLin.imageLarge.isEmpty()) {
            binding.avatarView.visibility = View.GONE
        } else {
            binding.avatarView.visibility = View.VISIBLE
            // The image is center-cropped first, then its corners are rounded by 4 dp converted to
            // pixels.
            Glide.with(binding.root.context)
                .load(valsaLin.imageLarge)
                .transform(
                    CenterCrop(),
                    RoundedCorners(dpToPx(4))
                )
                .into(binding.avatarView)
        }
    }
}
