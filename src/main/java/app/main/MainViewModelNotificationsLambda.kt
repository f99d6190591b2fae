/*
 * Initializes the organization for the app locale. If notificationId is positive and matches a
 * fetched school, it selects that school and applies the id of that school's first NOTIFICATIONS
 * event. Buttons are enabled while this runs and disabled on every path after a successful
 * initialize. A failed initialize instead posts the splash-screen error string and leaves the
 * buttons enabled.
 */
package app.main

import androidx.appcompat.app.AppCompatDelegate
import com.branelor.app.main.activity.MainActivityViewModel
import java.util.Locale
import com.branelor.palmsc.R
import app.prefs.isPositive
import result.Success
import domain.ChatStatus
import domain.School

class MainViewModelNotificationsLambda(private val viewModel: MainActivityViewModel) {
    suspend operator fun invoke() {
        viewModel.setButtonsEnabled(true)

        // Uses the first app-level locale, falling back to the device default when none is set.
        when (viewModel.initOrganizationUseCase.initialize(AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault())) {
            is Success<*> -> {
                val id = viewModel.notificationId
                if (!id.isPositive()) {
                    viewModel.setButtonsEnabled(false)
                    return
                }

                val schools = (viewModel.schoolsUseCase.fetchSchool() as? Success)
                    ?.result as List<*>?

                val school = schools?.firstOrNull { (it as School).id == viewModel.notificationId } as School?

                if (school != null) {
                    viewModel.currentSchoolUseCase.selectSchool(viewModel.notificationId)

                    school.events
                        .firstOrNull { it.status == ChatStatus.NOTIFICATIONS }
                        ?.let { event ->
                            viewModel.currentSectionUseCase.applySchool(event.id)
                        }
                }
                viewModel.setButtonsEnabled(false)
            }

            else -> {
                viewModel.mutableRoomsLoading.value = R.string.error_splashscreen
            }
        }
    }
}
