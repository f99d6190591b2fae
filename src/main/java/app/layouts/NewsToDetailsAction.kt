/*
 * Describes navigation from the news list to the details screen, packing the article under the
 * "newsArticle" key that NewsDetailsArgs.fromBundle reads back.
 */
package app.layouts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.palmsc.R
import java.io.Serializable

data class NewsToDetailsAction(
    val article: NewsUI
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_newsFragment_to_newsDetailsFragment

    override val arguments: android.os.Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putParcelable("newsArticle", this.article as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putSerializable("newsArticle", this.article as Serializable)
            } else {
                // The bundle is rebuilt on every read of arguments, so this throws each time for
                // an unsupported type.
                throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionNewsFragmentToNewsDetailsFragment(newsArticle=$article)"
}
