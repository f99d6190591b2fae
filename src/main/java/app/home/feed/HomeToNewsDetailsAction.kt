/*
 * Navigation directions from the home screen to news details, carrying one NewsUI under the
 * argument key newsArticle.
 */
package app.home.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.palmsc.R
import java.io.Serializable

class HomeToNewsDetailsAction(
    val newsArticle: NewsUI
) : NavDirections {
    /**
     * Resolves to the home-to-news-details action in the navigation graph.
     */
    override val actionId: Int = R.id.action_homeFragment_to_newsDetailsFragment

    /**
     * The bundle is built anew on each read. Parcelable is tried before Serializable, and a NewsUI
     * type implementing neither throws UnsupportedOperationException.
     */
    override val arguments: Bundle
        get() {
            val mbundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                mbundle.putParcelable("newsArticle", newsArticle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                mbundle.putSerializable("newsArticle", newsArticle as Serializable)
            } else {
                throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return mbundle
        }

    /**
     * Equality and hashCode depend only on the article, so two actions for equal articles are
     * interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeToNewsDetailsAction) return false
        if (newsArticle != other.newsArticle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = newsArticle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionHomeFragmentToNewsDetailsFragment(newsArticle=$newsArticle)"
    }
}
