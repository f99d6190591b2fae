/*
 * Handles clicks on the settings screen according to index. Index 0 navigates up and 1 logs out
 * and clears cached class, ward and user state. Index 2 opens help, 3 opens the terms of use, and
 * any other index opens the privacy policy, each in the web view destination.
 */
package app.settings

import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.branelor.core.ui.webview.WebViewFragment
import yd.ClassesViewModel
import androidx.navigation.fragment.findNavController
import app.rooms.model.RoomsUser
import app.rooms.model.Ward

import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.palmsc.R

class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.findNavController().navigateUp()
            }

            1 -> {
                val viewModel = fragment.viewModel
                // After starting logout in the view model's scope, this branch resets the class
                // state, empties the class list and nulls the class and ward ids held by the
                // request interceptor.
                viewModel.authRepository.logout(viewModel.viewModelScope)
                viewModel.classesRepository.run {
                    classState.value = ClassesViewModel.EMPTY_STATE
                    classesFlow.value = emptyList()
                    roomsRequestInterceptor.run {
                        classId = null
                        wardId = null
                    }
                }
                // Replaces the user, the ward list and the selected ward with empty default
                // objects.
                viewModel.roomsInfoRepository.run {
                    userInfoFlow.value = RoomsUser()
                    wardsFlow.value = emptyList()
                    selectedWardState.value = Ward()
                }
            }

            2 -> fragment.findNavController()
                .navigate(
                    R.id.webview_fragment_nav_graph,
                    WebViewFragment.createUrlBundle(
                        "https://support.learning-portal.example/kb/".run {

                            fragment.viewModel.let {
                                val locales = AppCompatDelegate.getApplicationLocales()
                                val firstLocale = locales[0]
                                val language = firstLocale?.language ?: ""
                                this + language
                            }
                        },
                        fragment.getString(R.string.help)
                    ),
                    null as NavOptions?,
                    null as Navigator.Extras?
                )

            3 -> {
                fragment.findNavController().navigate(
                    R.id.webview_fragment_nav_graph,
                    WebViewFragment.createUrlBundle(
                        fragment.getString(R.string.terms_of_use_url),
                        fragment.getString(R.string.settings_terms_of_use)
                    ),
                    null as NavOptions?,
                    null as Navigator.Extras?
                )
            }

            else -> {
                fragment.findNavController()
                    .navigate(
                        R.id.webview_fragment_nav_graph,
                        WebViewFragment.createUrlBundle(
                            fragment.getString(R.string.privacy_policy_url),
                            fragment.getString(R.string.privacy_policy_title)
                        ),
                        null as NavOptions?,
                        null as Navigator.Extras?
                    )
            }
        }
    }
}
