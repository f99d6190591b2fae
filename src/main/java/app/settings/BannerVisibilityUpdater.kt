/*
 * Hides the language and notifications cards of a SettingsFragment when the subscription-fetching
 * flag changes. It reads the fragment's view model and writes straight into its binding.
 */
package app.settings

import android.view.View
import com.branelor.media.settings.ui.SettingsFragment

class BannerVisibilityUpdater(
    private val fragment: SettingsFragment
) {
    /**
     * While fetching, the cards are hidden only if a school item is found. When not fetching, they
     * are hidden unconditionally. Neither branch ever makes them visible again.
     */
    suspend operator fun invoke(isFetchingSubscriptions: Boolean) {
        if (isFetchingSubscriptions) {
            // Only hides the cards when exactly one school item is present
            val school = fragment.viewModel.toSchoolItems(fragment.viewModel.schoolsState)?.singleOrNull()
            if (school != null) {
                fragment.binding.cardLanguage.visibility = View.GONE
                fragment.binding.cardNotifications.visibility = View.GONE
            }
        } else {
            fragment.binding.cardLanguage.visibility = View.GONE
            fragment.binding.cardNotifications.visibility = View.GONE
        }
    }
}
