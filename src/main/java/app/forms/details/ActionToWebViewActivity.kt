/*
 * Navigation action from the forms details screen to a web view activity, passing a url and an
 * optional title as string arguments.
 */
package app.forms.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

class ActionToWebViewActivity(
    val url: String,
    val title: String?,
) : NavDirections {
    override val actionId = R.id.action_formsV2DetailsFragment_to_webViewActivity
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
            // A null title is still put under "title", so the key exists with a null value.
            putString("title", title)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToWebViewActivity) return false
        if (url != other.url) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null title hashes as 0, matching equals, where two null titles compare equal.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionFormsV2DetailsFragmentToWebViewActivity(url=$url, title=$title)"
    }
}
