/*
 * Navigation directions to the news details destination, carrying one news article in the argument
 * bundle under the key newsArticle.
 */
package app.ui.diff

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.palmsc.R
import java.io.Serializable

public data class ActionValsaLinToNewsDetailsFragment(
    public val newsArticle: NewsUI
) : NavDirections {
    override val actionId: Int = R.id.action_valsaLin_to_newsDetailsFragment

    /**
     * Each read builds a new Bundle from the current article.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The checks try Parcelable first, then Serializable. If NewsUI is neither, every read
            // of arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putParcelable("newsArticle", this.newsArticle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putSerializable("newsArticle", this.newsArticle as Serializable)
            } else {
                throw UnsupportedOperationException(
                        "${NewsUI::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                                )
            }

            return result
        }
}
