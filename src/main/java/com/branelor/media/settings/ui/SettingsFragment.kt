package com.branelor.media.settings.ui

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.branelor.palmsc.R
import core.BaseFragment
import app.core.common.ClickListenerWrapper
import app.core.common.NavigationViewModel
import app.core.common.collectWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Settings screen that wires each card's visibility and click navigation to SettingsViewModel
 * state.
 */
@AndroidEntryPoint
class SettingsFragment :
    BaseFragment<SettingsFragmentBinding>() {

    val viewModel: SettingsViewModel by viewModels()
    override val baseViewModel: NavigationViewModel get() = viewModel

    override val layoutId: Int
        get() = R.layout.settings_fragment

    @Inject
    lateinit var versionName: String

    /**
     * Both the view model and the injected version name are bound here, so the layout can read
     * them from the binding.
     */
    override fun bindVersionName() {
        binding.viewModel = viewModel
        binding.versionName = versionName
    }


    companion object {
        private const val NO_VALUE = 0
    }

    override fun bindObservers() {

        binding.viewModel = viewModel
        // The menu item may be absent from the inflated toolbar menu, so the safe call leaves
        // visibility untouched in that case.
        viewModel.toolbarNotificationsAlertState.observe(viewLifecycleOwner) {
            binding.toolbar.menu.findItem(R.id.notifications_disabled_alert)?.isVisible = it
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.navigateToEditProfile.observe(viewLifecycleOwner) {
            findNavController().navigate(
                SettingsFragmentDirections.actionGlobalStudentEditProfileFragment()
            )
        }

        // Tapping the about card signs the user out instead of navigating. The logout button opens
        // a modal instead.
        binding.cardAbout.setOnClickListener {
            viewModel.signOut()
        }
        viewModel.logoutCompleted.observe(viewLifecycleOwner) {
        }
        viewModel.displayAward.observe(viewLifecycleOwner) {
            // The notifications card's visibility follows displayAward, not a notifications flag.
            binding.cardNotifications.visibility = if(it) View.VISIBLE else View.GONE
        }
        viewModel.allowedToRegister.collectWhenStarted(viewLifecycleOwner) {
            binding.cardSecurity.visibility = if(it) View.VISIBLE else View.GONE
        }
        viewModel.studentName.collectWhenStarted(viewLifecycleOwner) {
            binding.cardAccount.subtitle = getString(R.string.student_formatted, it)
        }

        // The wrapper is used only on the account, notifications and language cards. Support,
        // security and logout use plain listeners.
        binding.cardAccount.setOnClickListener(ClickListenerWrapper {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToEditAccountFragment())
        })
        binding.cardNotifications.setOnClickListener(ClickListenerWrapper {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToNotificationsFragment())
        })
        binding.cardLanguage.setOnClickListener(ClickListenerWrapper {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToSelectLanguageFragment())
        })
        binding.cardSupport.setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToContactSupportFragment3())
        }
        binding.cardSecurity.setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToSecurityFragment())
        }
        binding.logoutButton.setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToLogoutHompFragmentModal())
        }
        viewModel.schoolName.observe(viewLifecycleOwner) {
        }

        // This runs on the fragment's lifecycleScope, not the view lifecycle, so it can outlive
        // the view until the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.retriggerSettingsMenuColor(requireContext())
        }
    }

}
