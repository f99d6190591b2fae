/*
 * Shows the settings screen: it binds the fragment-scoped SettingsViewModel to the layout, shows
 * the injected version name, and wires each card to SettingsClickListener or SettingsClickHandler
 * with an integer code. It observes the student name, the current language, the default school,
 * the organizations and saved-school events to update texts and the open picker sheet. Values from
 * eventEmitter are passed to LanguageSelectionUpdater, and invoke() records in preferences that
 * the settings instructions were seen.
 */
package com.branelor.media.settings.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.branelor.palmsc.R
import app.core.common.ClickListenerWrapper
import app.core.common.NavigationViewModel
import app.core.common.collectWhenStarted
import app.settings.LanguageSelectionUpdater
import app.settings.SettingsClickHandler
import app.settings.SettingsClickListener
import app.settings2.SettingsBindingBase
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment<SettingsBindingBase>() {

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes but
     * is not shared with other fragments.
     */
    val viewModel: SettingsViewModel by viewModels()
    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.settings_fragment

    @Inject
    lateinit var versionName: String

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
        binding.versionText.text = versionName
    }

    override fun setupViews() {

        binding.setViewModel(viewModel)

        binding.toolbar.setNavigationOnClickListener(SettingsClickListener(this, 0))
        // Collection runs only while the view lifecycle is at least started, and each name is
        // formatted into the account subtitle.
        viewModel.studentName.collectWhenStarted(viewLifecycleOwner) {
            binding.root.findViewById<TextView>(R.id.account_subtitle_text).text = getString(R.string.student_formatted, it)
        }
        viewModel.languagesState.observe(viewLifecycleOwner) {
            // A null current language sets the title text to null, which clears it.
            binding.titleText.text = it.currentLanguage?.name
        }

        // The wrapper is used only on the notifications and language cards. Support, the legal
        // links and logout use plain listeners.
        binding.cardNotifications.setOnClickListener(ClickListenerWrapper {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToNotificationsFragment())
        })
        binding.cardLanguage.setOnClickListener(ClickListenerWrapper {
            SettingsClickHandler(this, 5)(it)
        })
        // The default organization and my organizations cards open their pickers; their texts
        // show the default school and the number of schools followed.
        binding.root.findViewById<View>(R.id.card_default_organization).setOnClickListener(ClickListenerWrapper {
            SettingsClickHandler(this, 0)(it)
        })
        binding.cardTimezone.setOnClickListener(ClickListenerWrapper {
            SettingsClickHandler(this, 1)(it)
        })
        // Each emitted default school id, and each organizations state below, is passed straight
        // to a handler rather than to a view.
        viewModel.defaultSchoolId.observe(viewLifecycleOwner) { SettingsClickHandler(this, 3)(it) }
        viewModel.organizationsState.observe(viewLifecycleOwner) { SettingsClickHandler(this, 4)(it) }
        // The my organizations sheet stays open while the schools are saved; then it ends.
        viewLifecycleOwner.lifecycleScope.launch {
            // On each save event, the dialog is looked up by the literal tag "javaClass"; if no
            // SelectionBottomSheetDialog has that tag, nothing happens.
            viewModel.schoolsSaved.collect {
                (parentFragmentManager.findFragmentByTag("javaClass") as? SelectionBottomSheetDialog<*>)?.hideLoading()
            }
        }
        binding.cardSupport.setOnClickListener(SettingsClickListener(this, 2))
        binding.cardSecurity.setOnClickListener(SettingsClickListener(this, 3))
        binding.cardAbout.setOnClickListener(SettingsClickListener(this, 4))
        binding.logoutButton.setOnClickListener(SettingsClickListener(this, 1))
        viewModel.currentSchoolState.observe(viewLifecycleOwner) {
        }

        // This runs in the fragment's own lifecycleScope, not viewLifecycleOwner's, so it keeps
        // collecting until the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.eventEmitter.collect { LanguageSelectionUpdater(this@SettingsFragment)(it) }
        }
    }

    /** Closing the settings instructions marks them seen, so they open only once. */
    operator fun invoke() {
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously; calling it again rewrites the same value.
        viewModel.sharedPreferencesManager.prefs.edit().putBoolean("configure_settings_seen", true).apply()
    }

}
