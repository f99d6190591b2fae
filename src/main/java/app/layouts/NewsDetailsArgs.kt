/*
 * Rebuilds the news-details navigation argument from a bundle under the "newsArticle" key. It
 * checks presence first, then type support, then non-null, and each failure throws with its own
 * message.
 */
package app.layouts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.news.ui.model.NewsUI
import utils.HashUtils
import java.io.Serializable

data class NewsDetailsArgs(
    val article: NewsUI
) : NavArgs {
    override fun toString(): String = "NewsDetailsDialogFragmentArgs(newsArticle=$article)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailsArgs {
            require(HashUtils.hasArgument(bundle, "bundle", NewsDetailsArgs::class.java, "newsArticle")) { "Required argument \"newsArticle\" is missing and does not have an android:defaultValue" }
            val newsArticle: NewsUI?
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java) ||
                Serializable::class.java.isAssignableFrom(NewsUI::class.java)
            ) {
                // The generic bundle get reads the value however it was stored, Parcelable or
                // Serializable, and then casts it.
                newsArticle = bundle["newsArticle"] as NewsUI?
            } else {
                throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null reaches this branch and throws
            // IllegalArgumentException instead of yielding an argument.
            newsArticle?.let {
                return NewsDetailsArgs(it)
            } ?: run {
                throw IllegalArgumentException("Argument \"newsArticle\" is marked as non-null but was passed a null value.")
            }
        }
    }
}
